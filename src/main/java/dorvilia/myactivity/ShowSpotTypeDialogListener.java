/*
 * Opens a MyMenuDialog that lists options1 with lineImages under a fixed title. The chosen index
 * is reported through the owner's group0Listener.
 */
package dorvilia.myactivity;

import android.view.View;
import android.view.View.OnClickListener;

import app.spotmap.myclass.MyMenuDialog;

class ShowSpotTypeDialogListener implements OnClickListener{
	final Arrangements4travel father;

	ShowSpotTypeDialogListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		new MyMenuDialog(father,father.options1,father.lineImages,father.group0Listener,"请选择景点类型").show();
	}
}
