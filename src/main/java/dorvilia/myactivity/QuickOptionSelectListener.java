/*
 * Handles a choice from the quick-option menu. It toasts the chosen name, then runs a keyword
 * search by category name for indexes 0 to 6, or makes the search box focusable for index 7.
 */
package dorvilia.myactivity;

import app.spotmap.myclass.IndexCallback;

final class QuickOptionSelectListener implements IndexCallback {
    final Search4spot activity;

	QuickOptionSelectListener(Search4spot activity) {
        this.activity = activity;
    }

    @Override
    public final void onIndexSelected(int which) {
		// The toast runs before the switch, so nearbyCategoryNames needs an entry for every index
		// the menu can pass.
		activity.showToast(activity.nearbyCategoryNames[which]);
		switch(which){
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			activity.searchingDialog.show();
			activity.isSearchMode=true;
			activity.isAutoCenter=true;
			// These searches use type 6, whose query has an empty category, so
			// categoryNames[which] is the only filter.
			Search4spot.startSearch(activity, activity.categoryNames[which], 6);
			break;
		// Other indexes get the toast and nothing else.
		case 7:
			activity.searchEdit.setFocusable(true);
			break;
		}
	}
}
