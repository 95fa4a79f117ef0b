/*
 * Starts a type-4 POI search from Search4spot for parking near the typed text.
 */
package dorvilia.myactivity;

import android.view.View;

final class ParkingSearchClickListener implements View.OnClickListener {
    final Search4spot activity;

	ParkingSearchClickListener(Search4spot activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		activity.searchingDialog.show();
		activity.isSearchMode=true;
		activity.isAutoCenter=true;
		// The suffix is always appended, so an empty box searches the suffix alone, and typed text
		// is searched with the suffix after it.
		Search4spot.startSearch(activity, activity.searchEdit.getText().toString()+"停车场", 4);
	}
}
