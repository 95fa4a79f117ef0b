/*
 * Starts Search4spot from the HotExistedStaticLine screen with no extras and the zoom animations.
 * The line screen is not finished, so it stays on the back stack under the search screen.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenSpotSearchFromHotListener implements OnClickListener {

	private final HotExistedStaticLine owner;

	OpenSpotSearchFromHotListener(HotExistedStaticLine a_owner) {
		owner = a_owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(owner, Search4spot.class);
		owner.startActivity(intent);
		owner.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}
}
