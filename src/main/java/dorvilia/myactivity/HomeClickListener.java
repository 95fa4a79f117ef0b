/*
 * Returns from SpotInMapview to MainActivity with the zoom enter and exit animations when clicked.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class HomeClickListener implements View.OnClickListener {
    final SpotInMapview activity;

	HomeClickListener(SpotInMapview activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		Intent intent=new Intent(activity,MainActivity.class);
		// CLEAR_TOP closes the activities above an existing MainActivity in the task rather than
		// stacking another one on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
	}
}
