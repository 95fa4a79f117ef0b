/*
 * Stores the hour (0 to 23) and the minute chosen in a TimePickerDialog in the owner's picked
 * fields, then calls updateTimeText so the label shows them.
 */
package dorvilia.myactivity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class SetTripTimeListener implements TimePickerDialog.OnTimeSetListener{

	final Arrangements4travel father;

	SetTripTimeListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		father.pickedHour = hourOfDay;
		father.pickedMinute = minute;
		father.updateTimeText();
	}
}
