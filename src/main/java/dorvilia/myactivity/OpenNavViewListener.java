package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class OpenNavViewListener implements View.OnClickListener {
	final MainActivity activity;

	OpenNavViewListener(MainActivity activityFinal) {
		activity = activityFinal;
	}

	/**
	 * Opens Nav_view above the main screen, which stays in the back stack.
	 */
	public final void onClick(View view) {
		Intent Inent1 = new Intent();
		Inent1.setClass(activity, Nav_view.class);
		activity.startActivity(Inent1);
		// Must follow startActivity so the zoom animation applies.
		activity.overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_exit);
	}
}
