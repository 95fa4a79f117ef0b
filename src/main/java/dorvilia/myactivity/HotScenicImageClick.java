/*
 * Dismisses the full-screen picture dialog when the picture itself is tapped, so tapping the image
 * acts the same as the close button.
 */
package dorvilia.myactivity;

import android.app.Dialog;
import android.view.View;

final class HotScenicImageClick implements View.OnClickListener {
	final HotScenicItemClick owner;
	private final Dialog dialog;

	HotScenicImageClick(HotScenicItemClick owner,Dialog dialog) {
		this.owner = owner;
		this.dialog=dialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();
	}

}
