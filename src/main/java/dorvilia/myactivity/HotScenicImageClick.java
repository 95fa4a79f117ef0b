package dorvilia.myactivity;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the full-screen picture dialog when the picture itself is tapped.
 */
final class HotScenicImageClick implements View.OnClickListener {
	final HotScenicItemClick overlay;
	private final Dialog dialog;

	HotScenicImageClick(HotScenicItemClick overlay,Dialog dialog) {
		this.overlay = overlay;
		this.dialog=dialog;
	}

	public final void onClick(View arg0) {
		dialog.dismiss();
	}

}
