/*
 * Shows the activity's options entry at the selected index as a toast and puts the same text into
 * d1Text.
 */
package dorvilia.myactivity;

import app.spotmap.myclass.IndexCallback;

final class AddclassicItemListener implements IndexCallback {
	final Addclassic activity;

	AddclassicItemListener(Addclassic activity) {
		this.activity = activity;
	}

	@Override
	public final void onIndexSelected(final int index) {
		activity.showToast(activity.options[index]);
		activity.d1Text.setText(activity.options[index]);
	}
}
