/*
 * Builds and shows a new spot-type MyMenuDialog over Arrangements4travel on every click.
 */
package dorvilia.myactivity;

import android.view.View;
import android.view.View.OnClickListener;

import app.spotmap.myclass.MyMenuDialog;

class ShowSpotTypeDialogRowListener implements OnClickListener{

	/**
	 * Supplies options1, lineImages and group0Listener. These fields are read at each click, so
	 * changes to them show in the next dialog.
	 */
	final Arrangements4travel father;

	ShowSpotTypeDialogRowListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		// Same dialog as ShowSpotTypeDialogListener: options1 entries, lineImages, with the picked
		// index going to group0Listener.
		new MyMenuDialog(father,father.options1,father.lineImages,father.group0Listener,"请选择景点类型").show();
	}
}
