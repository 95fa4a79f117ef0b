/*
 * Opens a MyMenuDialog that lists options2 with searchImages under a fixed title. The chosen index
 * is reported through the owner's group1Listener, which fills in the region.
 */
package dorvilia.myactivity;

import android.view.View;
import android.view.View.OnClickListener;

import app.spotmap.myclass.MyMenuDialog;

class ShowSpotRegionDialogListener implements OnClickListener{

	final Arrangements4travel father;

	ShowSpotRegionDialogListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		new MyMenuDialog(father,father.options2,father.searchImages,father.group1Listener,"请选择景点所在区域").show();
	}
}
