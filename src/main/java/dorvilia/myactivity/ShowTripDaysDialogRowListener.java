/*
 * Builds and shows a new trip-days MyMenuDialog over Arrangements4travel on every click.
 */
package dorvilia.myactivity;

import android.view.View;
import android.view.View.OnClickListener;

import app.spotmap.myclass.MyMenuDialog;

class ShowTripDaysDialogRowListener implements OnClickListener{

	/**
	 * Supplies options4, dayLineImages and group3Listener. These fields are read at each click, so
	 * changes to them show in the next dialog.
	 */
	final Arrangements4travel father;

	ShowTripDaysDialogRowListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		// Same dialog as ShowTripDaysDialogListener: options4 entries, dayLineImages, with the
		// picked index going to group3Listener.
		new MyMenuDialog(father,father.options4,father.dayLineImages,father.group3Listener,"请选择出行天数").show();
	}

}
