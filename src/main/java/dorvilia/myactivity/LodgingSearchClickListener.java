/*
 * Starts a type-3 POI search from Search4spot, using the typed text as the keyword or a fixed
 * default when the box is empty.
 */
package dorvilia.myactivity;

import android.view.View;

final class LodgingSearchClickListener implements View.OnClickListener {
    final Search4spot activity;

	LodgingSearchClickListener(Search4spot activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		activity.searchingDialog.show();
		activity.isSearchMode=true;
		activity.isAutoCenter=true;
		// The check uses the raw length, so a box holding only spaces skips the default and
		// searches those spaces.
		if(activity.searchEdit.getText().length()==0)
			Search4spot.startSearch(activity, "住宿", 3);
		else
			Search4spot.startSearch(activity, activity.searchEdit.getText().toString(), 3);
	}
}
