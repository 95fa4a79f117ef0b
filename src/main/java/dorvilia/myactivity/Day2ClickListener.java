package dorvilia.myactivity;

import android.view.View;

import app.spotmap.myclass.TripDay;
import app.spotmap.myclass.TripSpot;

final class Day2ClickListener implements View.OnClickListener {
	final TripNav nav;

	Day2ClickListener(TripNav tripNav) {
		nav = tripNav;
	}

	/**
	 * The spot's time must contain ':', or the lookups below throw. A day with no spots, or
	 * missing from dayGroups, gets no route and keeps the previous first-spot labels.
	 */
	public final void onClick(View v) {
		TripNav.showSpotMarkers(nav, nav.pointsType2);
		boolean hasSpots = nav.dayGroups.size() > 1
				&& ((TripDay) nav.dayGroups.get(1)).getSpots().size() > 0;
		if (hasSpots)
			TripNav.searchRoutes(nav, nav.pointsType2);
		nav.day1Item1View.setText("第2天");
		nav.day1Item3View.setText(String.valueOf(nav.pointsType2.size())
				+ "个");
		if (!hasSpots)
			return;
		nav.day2Item2View.setText(((TripSpot) ((TripDay) nav.dayGroups.get(1)).getSpots().get(0)).getSpotName());
		// Joins the first two ':' parts of the time, so "14:05" is shown as "1405".
		nav.day3Item2View.setText(((TripSpot) ((TripDay) nav.dayGroups.get(1)).getSpots()
				.get(0)).getTimeRange().split(":")[0]
				+ ((TripSpot) ((TripDay) nav.dayGroups.get(1)).getSpots().get(0)).getTimeRange()
						.split(":")[1]);
		nav.day3Item4View.setText(((TripSpot) ((TripDay) nav.dayGroups.get(1)).getSpots()
				.get(0)).getDurationMinutes()
				+ "分钟");
	}
}
