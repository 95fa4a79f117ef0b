/*
 * Starts a type-1 POI search from Search4spot, using the typed text as the keyword or a fixed
 * default when the box is empty.
 */
package dorvilia.myactivity;

import android.view.View;

final class MallSearchClickListener implements View.OnClickListener {
    final Search4spot activity;

	MallSearchClickListener(Search4spot activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		activity.searchingDialog.show();
		activity.isSearchMode=true;
		activity.isAutoCenter=true;
		// The default keyword is used only for a zero-length box; any other text, spaces included,
		// is searched as typed.
		if(activity.searchEdit.getText().length()==0)
			Search4spot.startSearch(activity, "商场", 1);
		else
			Search4spot.startSearch(activity, activity.searchEdit.getText().toString(), 1);
	}
}
