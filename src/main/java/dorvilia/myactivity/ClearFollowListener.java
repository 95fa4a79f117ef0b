/*
 * Click handler that clears the searching flag on MyLocation, so the next 1000 tick in
 * MyLocationHandler recenters the map.
 */
package dorvilia.myactivity;

import android.view.View;

final class ClearFollowListener implements View.OnClickListener
{
	final MyLocation activity;
	
	ClearFollowListener(MyLocation mylocation)
	{
		activity = mylocation;
	}

	public final void onClick(View view) {
		activity.searching = false;
	}

}
