/*
 * Stores the date chosen in a DatePickerDialog in the owner's picked fields, then calls
 * updateDateText. DatePicker reports the month zero-based, with January as 0, and it is stored
 * unchanged.
 */
package dorvilia.myactivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class SetTripDateListener implements DatePickerDialog.OnDateSetListener{

	final Arrangements4travel father;

	SetTripDateListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		father.pickedYear = year;
		father.pickedMonth = month;
		father.pickedDay = dayOfMonth;
		father.updateDateText();
	}
}
