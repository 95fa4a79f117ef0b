/*
 * Builds and shows a new spot-region MyMenuDialog over Arrangements4travel on every click.
 */
package dorvilia.myactivity;

import android.view.View;
import android.view.View.OnClickListener;

import app.spotmap.myclass.MyMenuDialog;

class ShowSpotRegionDialogRowListener implements OnClickListener{
	/**
	 * Supplies options2, searchImages and group1Listener. These fields are read at each click, so
	 * changes to them show in the next dialog.
	 */
	final Arrangements4travel father;

	ShowSpotRegionDialogRowListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		// Same dialog as ShowSpotRegionDialogListener: options2 entries, searchImages, with the
		// picked index going to group1Listener.
		new MyMenuDialog(father,father.options2,father.searchImages,father.group1Listener,"请选择景点所在区域").show();
	}
}
