/*
 * Opens the Spotsbyclass screen from HotExistedStaticLine on click and replaces the default
 * transition with the zoom enter and exit animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class HotExistedSpotsClick implements View.OnClickListener {
	final HotExistedStaticLine activity;

	HotExistedSpotsClick(HotExistedStaticLine activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent spotIntent = new Intent();
		spotIntent.setClass(activity, Spotsbyclass.class);
		activity.startActivity(spotIntent);
		// Called right after startActivity so that it applies to the transition just started.
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
