/*
 * Click handler that flips the MyLocation map between satellite and normal view, showing a toast
 * that names the new state.
 */
package dorvilia.myactivity;

import android.view.View;

final class SatelliteToggleListener implements View.OnClickListener
{
	final MyLocation activity;
	
	SatelliteToggleListener(MyLocation mylocation)
	{
		activity = mylocation;
	}

	public final void onClick(View view) {
		   if (activity.mapView.isSatellite()) {
				 activity.showToast("关闭了卫星图。");
				 activity.mapView.setSatellite(false);
			   }
			   else {
				 activity.showToast("打开了卫星图。");
				 activity.mapView.setSatellite(true);
			   }
	}
}
