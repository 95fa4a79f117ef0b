/*
 * Opens MyLocation from the HotExistedStaticLine screen on click and replaces the default
 * transition with the zoom enter and exit animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class HotExistedLocationClick implements View.OnClickListener {
	final HotExistedStaticLine activity;

	HotExistedLocationClick(HotExistedStaticLine activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent locationIntent = new Intent();
		locationIntent.setClass(activity, MyLocation.class);
		activity.startActivity(locationIntent);
		// Called right after startActivity so that it applies to the transition just started.
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
