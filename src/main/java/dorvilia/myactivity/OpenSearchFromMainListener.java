/*
 * On click, opens Search4spot from MainActivity with an explicit intent, then sets zoom_enter and
 * zoom_exit as the transition animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class OpenSearchFromMainListener implements View.OnClickListener {
	final MainActivity activity;

	OpenSearchFromMainListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, Search4spot.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_exit);
	} 
}
