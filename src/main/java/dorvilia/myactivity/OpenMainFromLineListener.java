/*
 * On click, returns from LinebyType to MainActivity. FLAG_ACTIVITY_CLEAR_TOP brings an existing
 * MainActivity in the task to the top and clears the activities above it.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class OpenMainFromLineListener implements View.OnClickListener {
	final LinebyType activity;

	OpenMainFromLineListener(LinebyType activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity,
				MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_exit);
	}
}
