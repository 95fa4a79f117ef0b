/*
 * Closes the Addclassic screen when the view that carries this listener is clicked.
 */
package dorvilia.myactivity;

import android.view.View;

final class AddclassicCloseListener implements View.OnClickListener {
		final Addclassic activity;

		AddclassicCloseListener(Addclassic activity) {
			this.activity = activity;
		}

		public final void onClick(View view) {
			activity.finish();
		}
	}
