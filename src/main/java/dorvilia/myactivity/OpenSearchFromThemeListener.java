/*
 * On click, opens Search4spot from the Linebytheme screen with an explicit intent, then applies
 * the zoom enter and exit animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class OpenSearchFromThemeListener implements View.OnClickListener {
	final Linebytheme theme;

	OpenSearchFromThemeListener(Linebytheme theme) {
		this.theme=theme;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(theme,Search4spot.class);
		theme.startActivity(intent);
		theme.overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_exit);
	}
}
