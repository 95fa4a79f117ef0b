/*
 * Opens MyLocation from Nav_view with the zoom transition.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class OpenMyLocationFromNavListener implements View.OnClickListener
{
	final Nav_view activity;
	
	OpenMyLocationFromNavListener(Nav_view nav_view)
	{
		activity = nav_view;
	}
	
	/**
	 * Opens MyLocation with the zoom animation. This screen stays in the back stack.
	 */
	public final void onClick(View view) 
	{
		// An explicit intent naming the target class, with no extras.
		Intent i = new Intent();
		i.setClass(activity, MyLocation.class);
		activity.startActivity(i);
		// Follows startActivity so the zoom pair applies to this launch.
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}
}
