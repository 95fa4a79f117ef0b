/*
 * Switches Trip_editview into remove mode. It swaps which operate button is visible, recolors the
 * add and delete tabs, sets defaultTab to 1 and redraws the current tab through that tab's select
 * method.
 */
package dorvilia.myactivity;

import android.graphics.Color;

import android.view.View;

final class RemoveModeClickListener implements View.OnClickListener {
	final Trip_editview editView;

	/**
	 * 移出行程按钮
	 *
	 */
	RemoveModeClickListener(Trip_editview trip_editview) {
		editView = trip_editview;
	}
	
	@Override
	public final void onClick(View v) {
		// Switches to remove mode, the mirror of AddModeClickListener.
		editView.operateAddButton.setVisibility(View.GONE);
		editView.operateDeleteButton.setVisibility(View.VISIBLE);
		// A gray add tab and a green delete tab with white text mark remove as the active mode.
		editView.addButton.setBackgroundDrawable(editView.getResources().getDrawable(R.drawable.gray));
		editView.deleteButton.setBackgroundDrawable(editView.getResources().getDrawable(R.drawable.green));
		editView.addButton.setTextColor(Color.BLACK);
		editView.deleteButton.setTextColor(Color.WHITE);
		// defaultTab 1 makes the EditMode listeners show the chosen list instead of fetching.
		editView.defaultTab = 1;
		// Tab 7 or any other value shows nothing new.
		switch (editView.currentTab) {
		// Mapping: 1 morning, 2 afternoon, 3 evening, 4 lunch, 5 dinner, 6 lodging; defaultTab is
		// already 1 when these methods run.
		case 1:
			editView.selectMorningTab();
			break;
		case 2:
			editView.selectAfternoonTab();
			break;
		case 3:
			editView.selectEveningTab();
			break;
		case 4:
			editView.selectLunchTab();
			break;
		case 5:
			editView.selectDinnerTab();
			break;
		case 6:
			editView.selectLodgingTab();
			break;
		}
	}
}
