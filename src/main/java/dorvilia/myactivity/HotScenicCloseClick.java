package dorvilia.myactivity;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the full-screen picture dialog that HotScenicItemClick opens.
 */
final class HotScenicCloseClick implements View.OnClickListener {
	final HotScenicItemClick overlay;
	private final Dialog dialog;

	HotScenicCloseClick(HotScenicItemClick overlay,Dialog dialog) {
		this.overlay = overlay;
		this.dialog=dialog;
	}

	public final void onClick(View arg0) {
		dialog.dismiss();
	}

}
