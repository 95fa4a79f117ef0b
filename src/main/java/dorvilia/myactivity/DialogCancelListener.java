/*
 * Closes the dialog it was built with through cancel, which also runs that dialog's cancel
 * listener before dismissing it.
 */
package dorvilia.myactivity;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements android.view.View.OnClickListener {
	final PeopleCountClickListener owner;
	private final Dialog dialog;

	DialogCancelListener(PeopleCountClickListener dialogOwner, Dialog d) {
		owner = dialogOwner;
		dialog = d;
	}

	@Override
	public final void onClick(View view) {
		dialog.cancel();
	}
}
