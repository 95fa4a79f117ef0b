/*
 * Finishes the LinebyType screen when the view that carries this listener is clicked.
 */
package dorvilia.myactivity;

import android.view.View;

//关闭界面事件监听器
final class LinebyTypeCloseListener implements View.OnClickListener {
	final LinebyType activity;

	LinebyTypeCloseListener(LinebyType activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
