/*
 * Starts a type-5 POI search from Search4spot. The typed text is the keyword, or a fixed default
 * keyword when the search box is empty.
 */
package dorvilia.myactivity;

import android.view.View;

final class EntertainmentSearchClickListener implements View.OnClickListener {
    final Search4spot activity;

	EntertainmentSearchClickListener(Search4spot activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.searchingDialog.show();
        // Both flags are read later: PoiSearchRunnable searches only while isSearchMode is true,
        // and PoiResultDisplayHandler shows results only while isAutoCenter is true.
        activity.isSearchMode=true;
        activity.isAutoCenter=true;
        if(activity.searchEdit.getText().length()==0)
            Search4spot.startSearch(activity, "娱乐", 5);
        else
            Search4spot.startSearch(activity, activity.searchEdit.getText().toString(), 5);
    }
}
