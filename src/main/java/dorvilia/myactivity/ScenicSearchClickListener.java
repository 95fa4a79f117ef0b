/*
 * Starts a type-0 POI search from Search4spot, using the typed text as the keyword or a fixed
 * default when the box is blank.
 */
package dorvilia.myactivity;

import android.view.View;

final class ScenicSearchClickListener implements View.OnClickListener {
    final Search4spot activity;

	ScenicSearchClickListener(Search4spot activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		activity.searchingDialog.show();
		activity.isSearchMode=true;
		activity.isAutoCenter=true;
		// Unlike the other category listeners, this one trims first, so a box of only spaces also
		// gets the default keyword.
		if(activity.searchEdit.getText().toString().trim().length()==0)
			Search4spot.startSearch(activity, "景点", 0);
		else
			Search4spot.startSearch(activity, activity.searchEdit.getText().toString(), 0);
	}
}
