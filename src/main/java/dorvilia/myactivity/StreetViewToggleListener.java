/*
 * Click handler that toggles street view on the MyLocation map, reading the current state first
 * and toasting which way it switched.
 */
package dorvilia.myactivity;

import android.view.View;

final class StreetViewToggleListener implements View.OnClickListener
{
	final MyLocation activity;
	
	StreetViewToggleListener(MyLocation mylocation)
	{
		activity = mylocation;
	}

	public final void onClick(View view) {
		if (activity.mapView.isStreetView()) {
					activity.showToast("关闭了街景。");
					activity.mapView.setStreetView(false);
				}
				else {
					activity.showToast("打开了街景。");
					activity.mapView.setStreetView(true);
				}
	}
}
