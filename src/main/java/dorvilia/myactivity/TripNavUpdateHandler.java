/*
 * Handles message 1002 by refreshing the trip map. It centres on the user's location and reloads
 * spots, then shows one to three day buttons by dayGroups size and draws markers for pointsType1.
 * It searches routes when the first day has spots and fills the summary labels from that day's
 * first spot. Every other message code is ignored.
 */
package dorvilia.myactivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.spotmap.myclass.TripDay;
import app.spotmap.myclass.TripSpot;

final class TripNavUpdateHandler extends Handler {
	final TripNav tripNav;

	TripNavUpdateHandler(TripNav nav) {
		tripNav = nav;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 1002) {
			tripNav.mapController.animateTo(tripNav.myLocationOverlay.getMyLocation());
			// Called before dayGroups and pointsType1 are read below.
			tripNav.loadSpots();
			// One day hides all three buttons and two days show the first two; any other size,
			// including 0, shows all three.
			if (tripNav.dayGroups.size() == 1) {
				tripNav.day1Button.setVisibility(View.GONE);
				tripNav.day2Button.setVisibility(View.GONE);
				tripNav.day3Button.setVisibility(View.GONE);
			}else if(tripNav.dayGroups.size() == 2){
				tripNav.day1Button.setVisibility(View.VISIBLE);
				tripNav.day2Button.setVisibility(View.VISIBLE);
				tripNav.day3Button.setVisibility(View.GONE);
			} else {
				tripNav.day1Button.setVisibility(View.VISIBLE);
				tripNav.day2Button.setVisibility(View.VISIBLE);
				tripNav.day3Button.setVisibility(View.VISIBLE);
			}
			TripNav.showSpotMarkers(tripNav, tripNav.pointsType1);
			// A trip without day groups, or whose first day has no spots, gets no route and no
			// first-spot labels.
			boolean hasSpots = tripNav.dayGroups.size() > 0
					&& ((TripDay) tripNav.dayGroups.get(0)).getSpots().size() > 0;
			if (hasSpots)
				TripNav.searchRoutes(tripNav, tripNav.pointsType1);
			tripNav.day1Item1View.setText("第1天");
			// The count is read after showSpotMarkers, so five points show as "5个".
			tripNav.day1Item3View.setText((new StringBuilder(String.valueOf(String
					.valueOf(tripNav.pointsType1.size())))).append("个").toString());
			if (!hasSpots)
				return;
			tripNav.day2Item2View.setText(((TripSpot) ((TripDay) tripNav.dayGroups.get(0))
					.getSpots().get(0)).getSpotName());
			// Joins the first two colon-separated parts of the time range with nothing between, so
			// "08:30" becomes "0830"; the range needs at least one colon or index 1 fails.
			tripNav.day3Item2View
					.setText(new StringBuilder(String
							.valueOf((((TripSpot) ((TripDay) tripNav.dayGroups.get(0))
									.getSpots().get(0)).getTimeRange().split(":"))[0]))
							.append(((TripSpot) ((TripDay) tripNav.dayGroups.get(0))
									.getSpots().get(0)).getTimeRange().split(":")[1])
							.toString());
			// Duration in minutes plus 分钟, so 45 gives "45分钟".
			tripNav.day3Item4View.setText((new StringBuilder(String.valueOf(String
					.valueOf(((TripSpot) ((TripDay) tripNav.dayGroups.get(0)).getSpots()
							.get(0)).getDurationMinutes()))))
					.append("分钟").toString());
		}
	}

}
