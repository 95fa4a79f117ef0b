/*
 * Builds and shows a new line-mode MyMenuDialog over Arrangements4travel on every click.
 */
package dorvilia.myactivity;

import android.view.View;
import android.view.View.OnClickListener;

import app.spotmap.myclass.MyMenuDialog;

class ShowLineModeDialogRowListener implements OnClickListener{
	/**
	 * Supplies options3, cityImages and group2Listener. These fields are read at each click, so
	 * changes to them show in the next dialog.
	 */
	final Arrangements4travel father;

	ShowLineModeDialogRowListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		// Same dialog as ShowLineModeDialogListener: options3 entries, cityImages, with the picked
		// index going to group2Listener.
		new MyMenuDialog(father,father.options3,father.cityImages,father.group2Listener,"请选择线路的模式").show();
	}

}
