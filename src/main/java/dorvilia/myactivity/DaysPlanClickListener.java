/*
 * Click handler that toggles TripNav between its map and a text list of the day-by-day plan,
 * rebuilding that list each time the text view opens.
 */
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
		if (tripNav.wordContainer.getVisibility() == View.VISIBLE) {
			tripNav.mapContainer.setVisibility(View.VISIBLE);
			tripNav.wordContainer.setVisibility(View.GONE);
			return;
		}
		// A new TripPlanAdapter is built from dayGroups and arrivalStatus on every opening, so the
		// list shows their current contents.
		tripNav.mapContainer.setVisibility(View.GONE);
		tripNav.wordContainer.setVisibility(View.VISIBLE);
		tripNav.daysListView = (ListView) tripNav.findViewById(R.id.daysplan);
		TripPlanAdapter adapter = new TripPlanAdapter(tripNav, tripNav.dayGroups,tripNav.arrivalStatus);
		tripNav.daysListView.setAdapter(adapter);
		tripNav.daysListView.setItemsCanFocus(false);
		// Multiple choice mode lets several plan rows be checked at once.
		tripNav.daysListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

	}
}
