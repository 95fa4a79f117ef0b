/*
 * Builds and shows a new travel-mode BackKeyMenuDialog over Arrangements4travel on every click.
 */
package dorvilia.myactivity;

import android.view.View;
import android.view.View.OnClickListener;

import app.spotmap.myclass.BackKeyMenuDialog;

class ShowTravelModeDialogRowListener implements OnClickListener{

	/**
	 * Supplies options5, stepImages and group4Listener. These fields are read at each click, so
	 * changes to them show in the next dialog.
	 */
	final Arrangements4travel father;

	ShowTravelModeDialogRowListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		// Uses BackKeyMenuDialog instead of MyMenuDialog for the same options5 list and
		// group4Listener.
		new BackKeyMenuDialog(father,father.options5,father.stepImages,father.group4Listener,"请选择出行方式").show();
	}

}
