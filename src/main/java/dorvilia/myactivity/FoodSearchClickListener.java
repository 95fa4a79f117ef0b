/*
 * Starts a type-2 POI search from Search4spot, using the typed text as the keyword or a fixed
 * default when the box is empty.
 */
package dorvilia.myactivity;

import android.view.View;

final class FoodSearchClickListener implements View.OnClickListener {
    final Search4spot activity;

	FoodSearchClickListener(Search4spot activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		activity.searchingDialog.show();
		activity.isSearchMode=true;
		activity.isAutoCenter=true;
		// Only a box of length zero falls back to the default; text made only of spaces is sent as
		// the keyword.
		if(activity.searchEdit.getText().length()==0)
			Search4spot.startSearch(activity, "餐饮", 2);
		else
			Search4spot.startSearch(activity, activity.searchEdit.getText().toString(), 2);
	}
}
