/*
 * Opens the MyLocation screen from Spotnews on click, using the app's zoom enter and exit
 * animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class MyLocationButtonListener implements View.OnClickListener {
    final Spotnews activity;

	MyLocationButtonListener(Spotnews activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		Intent i=new Intent();
		i.setClass(activity, MyLocation.class);
		activity.startActivity(i);
		// Called right after startActivity so this animation pair replaces the default transition.
		activity.overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
	}
}
