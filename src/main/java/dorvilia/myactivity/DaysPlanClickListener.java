package dorvilia.myactivity;

import android.view.View;
import android.widget.ListView;

import app.spotmap.myclass.TripPlanAdapter;

final class DaysPlanClickListener implements View.OnClickListener {
	final TripNav tripNav;

	/**
	 * 显示文本模式的行程安排
	 *
	 */
	DaysPlanClickListener(TripNav nav) {
		tripNav = nav;
	}
	
	@Override
	public final void onClick(View view) {
		// While the text list shows, a click swaps the map back in.
		if (tripNav.wordContainer.getVisibility() == 0) {
			tripNav.mapContainer.setVisibility(0);
			tripNav.wordContainer.setVisibility(8);
			return;
		}
		// Swaps the map view for the text list.
		tripNav.mapContainer.setVisibility(8);
		tripNav.wordContainer.setVisibility(0);
		tripNav.daysListView = (ListView) tripNav.findViewById(R.id.daysplan);
		// A fresh adapter is built on every click from the current dayGroups and arrivalStatus.
		TripPlanAdapter adapter = new TripPlanAdapter(tripNav, tripNav.dayGroups,tripNav.arrivalStatus);
		tripNav.daysListView.setAdapter(adapter);
		tripNav.daysListView.setItemsCanFocus(false);
		// 2 is multiple-choice mode.
		tripNav.daysListView.setChoiceMode(2);

	}
}
