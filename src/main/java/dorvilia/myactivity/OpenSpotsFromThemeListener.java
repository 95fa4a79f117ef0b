/*
 * On click, opens Spotsbyclass from the Linebytheme screen with an explicit intent, then applies
 * the zoom enter and exit animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class OpenSpotsFromThemeListener implements View.OnClickListener {
	final Linebytheme theme;

	OpenSpotsFromThemeListener(Linebytheme theme) {
		this.theme=theme;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(theme, Spotsbyclass.class);
		theme.startActivity(intent);
		theme.overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_exit);
	}
}
