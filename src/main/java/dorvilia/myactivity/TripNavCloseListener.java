/*
 * Click listener that finishes the TripNav activity it was built with whenever its view is
 * clicked.
 */
package dorvilia.myactivity;

import android.view.View;

final class TripNavCloseListener implements View.OnClickListener {
	final TripNav tripNav;

	/**
	 * 退出TripNav
	 *
	 */
	TripNavCloseListener(TripNav nav) {
		tripNav = nav;
	}
	
	@Override
	public final void onClick(View view) {
		// Closes the TripNav activity; nothing is saved here.
		tripNav.finish();
	}

	
}
