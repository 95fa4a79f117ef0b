/*
 * On message 10001, creates the shared LocationTracker on first use, gives it to the activity and
 * starts locating. It then stores the tracker's current position in MainActivity.currentPoint as a
 * GeoPoint.
 */
package dorvilia.myactivity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.sydedex.mapapi.core.GeoPoint;

import app.spotmap.myclass.LocationTracker;

final class LocationUpdateHandler extends Handler {
	final MainActivity activity;
	
	LocationUpdateHandler(MainActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10001:
			Context applicationContext = activity.getApplicationContext();
			// 共享的定位实例，首次使用时创建
			if (LocationTracker.instance == null) {
				LocationTracker.instance = new LocationTracker(applicationContext);
			}
			activity.locationTracker = LocationTracker.instance;
			activity.locationTracker.startLocating();
			// GeoPoint takes microdegrees, so each value in degrees is multiplied by 1E6 and
			// truncated. For example, 32.5 becomes 32500000.
			MainActivity.currentPoint = new GeoPoint((int) (activity.locationTracker
					.getLatitude() * 1E6),
					(int) (activity.locationTracker.getLongitude() * 1E6));
			break;
		}
	}
	
}
