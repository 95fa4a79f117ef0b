/*
 * On click, shows a fixed toast text through MainActivity.showToast, and does nothing else.
 */
package dorvilia.myactivity;

import android.view.View;

final class TourTitleClickListener implements View.OnClickListener {
	final MainActivity activity;

	TourTitleClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.showToast("自游南京·行程安排BY示例软件");
	}
}
