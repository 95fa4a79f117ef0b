/*
 * Dismisses the full-screen picture dialog that HotScenicItemClick builds when that dialog's close
 * button is clicked.
 */
package dorvilia.myactivity;

import android.app.Dialog;
import android.view.View;

final class HotScenicCloseClick implements View.OnClickListener {
	final HotScenicItemClick owner;
	private final Dialog dialog;

	HotScenicCloseClick(HotScenicItemClick owner,Dialog dialog) {
		this.owner = owner;
		this.dialog=dialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();
	}

}
