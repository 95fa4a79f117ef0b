/*
 * Item-click listener for a Spotnews list whose handler body is empty, so tapping any row it is
 * attached to has no effect.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;

final class EmptyItemClickListener implements AdapterView.OnItemClickListener {
    final Spotnews activity;

	EmptyItemClickListener(Spotnews activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
		
	}
}
