/*
 * On click, returns from Linebytheme to MainActivity. FLAG_ACTIVITY_CLEAR_TOP brings an existing
 * MainActivity in the task to the top and clears the activities above it.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class OpenMainFromThemeListener implements View.OnClickListener {
	final Linebytheme theme;

	OpenMainFromThemeListener(Linebytheme theme) {
		this.theme=theme;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(theme,
				MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		theme.startActivity(intent);
		theme.overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_exit);
	}
}
