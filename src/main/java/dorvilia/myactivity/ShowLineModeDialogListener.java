/*
 * Opens a MyMenuDialog that lists options3 with cityImages under a fixed title. The chosen index
 * is reported through the owner's group2Listener.
 */
package dorvilia.myactivity;

import android.view.View;
import android.view.View.OnClickListener;

import app.spotmap.myclass.MyMenuDialog;

class ShowLineModeDialogListener implements OnClickListener{

	final Arrangements4travel father;

	ShowLineModeDialogListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		new MyMenuDialog(father,father.options3,father.cityImages, father.group2Listener,"请选择线路的模式").show();
	}

}
