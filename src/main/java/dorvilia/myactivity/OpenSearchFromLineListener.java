/*
 * On click, opens Search4spot from the LinebyType screen with an explicit intent, then sets
 * zoom_enter and zoom_exit as the transition animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class OpenSearchFromLineListener implements View.OnClickListener {
	final LinebyType activity;

	OpenSearchFromLineListener(LinebyType activity) {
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
