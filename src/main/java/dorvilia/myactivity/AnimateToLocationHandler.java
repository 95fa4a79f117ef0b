/*
 * Message handler for Search4spot that ends the locating wait: on code 1002 it closes
 * locatingDialog and pans the map to the overlay's current position.
 */
package dorvilia.myactivity;

import android.os.Handler;
import android.os.Message;

final class AnimateToLocationHandler extends Handler {
    final Search4spot activity;

	AnimateToLocationHandler(Search4spot activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Only 1002 is handled; any other code leaves the locating dialog open.
        if(msg.what==1002){
            activity.locatingDialog.dismiss();
            activity.mapController.animateTo(activity.locationOverlay.getMyLocation());
        }
    }
}
