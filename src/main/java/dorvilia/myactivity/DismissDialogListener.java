/*
 * Click handler that dismisses the one dialog it was given at construction, such as the
 * full-screen picture dialog built by ShowPictureDialogListener.
 */
package dorvilia.myactivity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogListener implements OnClickListener{

	final ShowPictureDialogListener father;
	private final Dialog dialog;

	DismissDialogListener(ShowPictureDialogListener a_father,Dialog a_dialog){
		father = a_father;
		dialog = a_dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
