package dorvilia.myactivity;

import android.view.View;

final class Day3ClickListener implements View.OnClickListener {
	final TripNav nav;

	Day3ClickListener(TripNav tripNav) {
		nav = tripNav;
	}

	/**
	 * Only the map points change; the day labels keep their previous text. A day with no spots
	 * gets no route.
	 */
	public final void onClick(View v) {
		TripNav.showSpotMarkers(nav, nav.pointsType3);
		if (nav.pointsType3.size() > 0)
			TripNav.searchRoutes(nav, nav.pointsType3);
	}
}
