/*
 * Opens a MyMenuDialog that lists options4 with dayLineImages under a fixed title. The chosen
 * index is reported through the owner's group3Listener.
 */
package dorvilia.myactivity;

import android.view.View;
import android.view.View.OnClickListener;

import app.spotmap.myclass.MyMenuDialog;

class ShowTripDaysDialogListener implements OnClickListener{

	final Arrangements4travel father;

	ShowTripDaysDialogListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		new MyMenuDialog(father,father.options4,father.dayLineImages,father.group3Listener,"请选择出行天数").show();
	}
}
