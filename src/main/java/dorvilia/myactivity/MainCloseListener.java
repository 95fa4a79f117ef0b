/*
 * Closes MainActivity when the view that carries this listener is clicked.
 */
package dorvilia.myactivity;

import android.view.View;

final class MainCloseListener implements View.OnClickListener {
	final MainActivity activity;

	MainCloseListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
