/*
 * Click handler that toggles the traffic layer on the MyLocation map, announcing the change with a
 * toast before applying it.
 */
package dorvilia.myactivity;

import android.view.View;

final class TrafficToggleListener implements View.OnClickListener
{
	final MyLocation activity;
	
	TrafficToggleListener(MyLocation mylocation)
	{
		activity = mylocation;
	}

	public final void onClick(View view) {
		if (activity.mapView.isTraffic()) {
					activity.showToast("关闭了交通图。");
					activity.mapView.setTraffic(false);
				}
				else {
					activity.showToast("打开了交通图。");
					activity.mapView.setTraffic(true);
				}
	}
}
