/*
 * Closes the Search4spot screen when clicked.
 */
package dorvilia.myactivity;

import android.view.View;

final class Search4spotCloseListener implements View.OnClickListener {
    /**
     * The activity that this listener finishes.
     */
    final Search4spot activity;

	Search4spotCloseListener(Search4spot activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		// Ends Search4spot without setting any result first.
		activity.finish();
	}
}
