/*
 * Receives GPS fixes for a LocationTracker, stores the raw coordinates on it, sends them to a
 * remote service and passes the reply to the tracker's handler for parsing.
 */
package app.spotmap.myclass;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class GpsListener implements LocationListener {
	final LocationTracker tracker;
	
	GpsListener(LocationTracker tracker) {
		super();
		this.tracker = tracker;
	}

	@Override
	public final void onLocationChanged(Location location) {// 当GPS定位信息发生改变时，更新位置
		String accessUrl;
		if (location == null) return;
		
		tracker.latitude = location.getLatitude();
		tracker.longitude = location.getLongitude();
		// Longitude goes in x1 and latitude in y1, so longitude 116.4 and latitude 39.9 give
		// "&x1=116.4&y1=39.9", followed by the key.
		accessUrl = new StringBuilder(String.valueOf(AppUtils.serviceUrl)).append("&x1=").append(tracker.longitude).append("&y1=").append(tracker.latitude).append(AppUtils.accessKey).toString();
		
		tracker.serverResponse = HttpHelper.request(accessUrl);
		// Message 1 tells LocationHandler to parse serverResponse; the handler does nothing with
		// message 2.
		if (tracker.serverResponse != null) {
			tracker.handler.sendEmptyMessage(1);
		}else {
			tracker.handler.sendEmptyMessage(2);
		}
	}
	@Override
	public final void onProviderDisabled(String provider) {}
	@Override
	public final void onProviderEnabled(String provider) {}
	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {}

}
