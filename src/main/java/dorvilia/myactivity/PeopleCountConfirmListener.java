/*
 * Confirm-button listener for the people-count dialog. It shows a toast and keeps the dialog open
 * when et_selpeopole is empty or zero; otherwise it closes the dialog and writes the count into
 * the host activity's d2Text.
 */
package dorvilia.myactivity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class PeopleCountConfirmListener implements View.OnClickListener{
	final PeopleCountClickListener parentDialogHost;
	private final Dialog dialog;
	private final View peopleView;
	PeopleCountConfirmListener(PeopleCountClickListener parent, View peopleView, Dialog dialog){
		parentDialogHost = parent;
		this.peopleView = peopleView;
		this.dialog = dialog;
	}
	//覆盖 View.OnClickListener里的onClick()方法
	@Override
	public final void onClick(View v) {
		if((String.valueOf((( EditText)peopleView.findViewById(R.id.et_selpeopole)).getText())).length() == 0){
			parentDialogHost.activity.showToast("亲，输入不能为空！");
		}else if(Integer.parseInt(String.valueOf((( EditText)peopleView.findViewById(R.id.et_selpeopole)).getText()))==0){
			parentDialogHost.activity.showToast("亲，出行人数不能为0！");
		}else{
			dialog.cancel();
			// For input "3" the label becomes "3人".
			parentDialogHost.activity.d2Text.setText(String.valueOf((( EditText)peopleView.findViewById(R.id.et_selpeopole)).getText())+"人");
		}		
	}	
}
