/*
 * Click handler for the add button of Trip_editview. It switches the screen into add mode, sets
 * defaultTab to 2 and reloads the spots of the tab currently shown, so the add list starts from
 * freshly fetched data.
 */
package dorvilia.myactivity;

import android.graphics.Color;

import android.view.View;

final class AddModeClickListener implements View.OnClickListener {
	final Trip_editview editView;

	/**
	 * 加入行程按钮
	 *
	 */
	AddModeClickListener(Trip_editview trip_editview) {
		editView = trip_editview;
	}
	
	@Override
	public final void onClick(View v) {
		// Switches to add mode: add controls shown and highlighted, remove controls hidden and
		// greyed.
		editView.operateAddButton.setVisibility(View.VISIBLE);
		editView.operateDeleteButton.setVisibility(View.GONE);
		editView.addButton.setBackgroundDrawable(editView.getResources().getDrawable(R.drawable.green));
		editView.deleteButton.setBackgroundDrawable(editView.getResources().getDrawable(R.drawable.gray));
		editView.addButton.setTextColor(Color.WHITE);
		editView.deleteButton.setTextColor(Color.BLACK);
		// defaultTab 2 makes the EditMode listeners fetch instead of showing the chosen list.
		editView.defaultTab = 2;
		// Tab 7 or any other value loads nothing.
		switch (editView.currentTab) {
		// The tab numbers run 1 morning, 2 afternoon, 3 evening, 4 lunch, 5 dinner, 6 lodging,
		// which is not the order of the day.
		case 1:
			editView.fetchMorningSpots();
			break;
		case 2:
			editView.fetchAfternoonSpots();
			break;
		case 3:
			editView.fetchEveningSpots();
			break;
		case 4:
			editView.fetchLunchSpots();
			break;
		case 5:
			editView.fetchDinnerSpots();
			break;
		case 6:
			editView.fetchLodgingSpots();
			break;
		}
		
	}

	
}
