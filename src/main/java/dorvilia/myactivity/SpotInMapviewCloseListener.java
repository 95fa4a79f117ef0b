/*
 * Closes the SpotInMapview screen when clicked.
 */
package dorvilia.myactivity;

import android.view.View;

final class SpotInMapviewCloseListener implements View.OnClickListener {
    /**
     * The activity that this listener finishes; nothing else is read from it.
     */
    final SpotInMapview activity;

	SpotInMapviewCloseListener(SpotInMapview activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		// Only finishes SpotInMapview and starts nothing in its place.
		activity.finish();
	}
}
