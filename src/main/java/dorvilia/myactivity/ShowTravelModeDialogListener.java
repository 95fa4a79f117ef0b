/*
 * Opens a MyMenuDialog that lists options5 with stepImages under a fixed title. The chosen index
 * is reported through the owner's group4Listener.
 */
package dorvilia.myactivity;

import android.view.View;
import android.view.View.OnClickListener;

import app.spotmap.myclass.MyMenuDialog;

class ShowTravelModeDialogListener implements OnClickListener{

	final Arrangements4travel father;

	ShowTravelModeDialogListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		new MyMenuDialog(father,father.options5,father.stepImages,father.group4Listener,"请选择出行方式").show();
	}

}
