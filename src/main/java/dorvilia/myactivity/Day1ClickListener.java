package dorvilia.myactivity;

import android.view.View;

import app.spotmap.myclass.TripDay;
import app.spotmap.myclass.TripSpot;

final class Day1ClickListener implements View.OnClickListener {
	final TripNav nav;

	Day1ClickListener(TripNav tripNav) {
		nav = tripNav;
	}

	/**
	 * The spot's time must contain ':', or the lookups below throw. A day with no spots, or
	 * missing from dayGroups, gets no route and keeps the previous first-spot labels.
	 */
	public final void onClick(View v) {
		TripNav.showSpotMarkers(nav, nav.pointsType1);
		boolean hasSpots = nav.dayGroups.size() > 0
				&& ((TripDay) nav.dayGroups.get(0)).getSpots().size() > 0;
		if (hasSpots)
			TripNav.searchRoutes(nav, nav.pointsType1);
		nav.day1Item1View.setText("第1天");
		nav.day1Item3View.setText(String.valueOf(nav.pointsType1.size())
				+ "个");
		if (!hasSpots)
			return;
		nav.day2Item2View.setText(((TripSpot) ((TripDay) nav.dayGroups.get(0)).getSpots().get(0)).getSpotName());
		// Joins the first two ':' parts of the time, so "08:30" is shown as "0830".
		nav.day3Item2View.setText(((TripSpot) ((TripDay) nav.dayGroups.get(0)).getSpots()
				.get(0)).getTimeRange().split(":")[0]
				+ ((TripSpot) ((TripDay) nav.dayGroups.get(0)).getSpots().get(0)).getTimeRange()
						.split(":")[1]);
		nav.day3Item4View.setText(((TripSpot) ((TripDay) nav.dayGroups.get(0)).getSpots()
				.get(0)).getDurationMinutes()
				+ "分钟");
	}
}
