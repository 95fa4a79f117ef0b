/*
 * On click, opens a full-screen dialog built from the dialogbytime layout. It then wires the
 * dialog's time picker to a TimeChangedListener and its confirm and cancel buttons to
 * PickerDismissListener and PickerCloseListener. All three are built with this listener, and the
 * two button listeners also receive the dialog.
 */
package dorvilia.myactivity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TimePicker;

/**
 * 时间选择按钮点击事件监听器实现
 */
final class TimePickerClickListener implements OnClickListener {
	
	final Addclassic activity;
	
	TimePickerClickListener( Addclassic activity ) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		//创建视图
		LayoutInflater li = LayoutInflater.from(this.activity);
		View view = li.inflate(R.layout.dialogbytime, null);

		//创建对话框
		final Dialog dialog = new Dialog(this.activity,R.style.dialog_fullscreen);
		// The same inflated view is used for setContentView and for the findViewById lookups
		// below, so the listeners are attached to the widgets the dialog actually shows.
		dialog.setContentView(view);
		//显示对话框
		dialog.show();

		//时间选择器
		TimePicker picker = (TimePicker) view.findViewById(R.id.timePicker1);
		picker.setOnTimeChangedListener(new TimeChangedListener(this));
		Button btn_ensure = (Button) view.findViewById(R.id.btn_time_ensure);
		Button btn_cancle = (Button) view.findViewById(R.id.btn_time_cancle);
		
		//确定按钮点击事件
		btn_ensure.setOnClickListener(new PickerDismissListener( this,dialog));
		
		//取消按钮点击事件
		btn_cancle.setOnClickListener(new PickerCloseListener( this,dialog));
    }
}
