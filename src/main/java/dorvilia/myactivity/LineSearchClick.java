/*
 * Opens the Search4spot screen from LineInMapview on click and replaces the default transition
 * with the zoom enter and exit animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class LineSearchClick implements View.OnClickListener {
	final LineInMapview activity;

	LineSearchClick(LineInMapview activity) {
		this.activity = activity;

	}

	public final void onClick(View v) {
		Intent searchIntent = new Intent();
		searchIntent.setClass(activity, Search4spot.class);
		activity.startActivity(searchIntent);
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
