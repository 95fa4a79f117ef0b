/*
 * Shows a toast, then opens TripNav for the Plan_more screen's trip, passing the trip plan and its
 * day-plan list as serializable extras.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class NavigateClickListener implements View.OnClickListener {
    final Plan_more activity;

	NavigateClickListener(Plan_more activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		activity.showToast("进入导航");	
		Intent intent = new Intent();
		Bundle bundle=new Bundle();
		// The keys mytourtrip and mydylist must match what TripNav reads, and both values must be
		// Serializable to go into the bundle.
		bundle.putSerializable("mytourtrip", activity.tripPlan);
		bundle.putSerializable("mydylist", activity.dayPlanList);
		intent.putExtras(bundle);
		intent.setClass(activity, TripNav.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}
}
