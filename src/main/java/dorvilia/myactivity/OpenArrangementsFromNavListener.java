/*
 * Opens the Arrangements4travel screen from Nav_view with a zoom transition and then closes
 * Nav_view.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class OpenArrangementsFromNavListener implements View.OnClickListener
{
	final Nav_view activity;
	
	OpenArrangementsFromNavListener(Nav_view nav_view)
	{
		activity = nav_view;
	}
	
	/**
	 * Unlike the other navigation listeners, this one also finishes the current screen, so Back
	 * skips it.
	 */
	public final void onClick(View view) {
		Intent i = new Intent();
		i.setClass(activity, Arrangements4travel.class); 
		activity.startActivity(i); 
		// Called right after startActivity so this zoom pair replaces the default transition for
		// the launch.
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		activity.finish();
	}
}
