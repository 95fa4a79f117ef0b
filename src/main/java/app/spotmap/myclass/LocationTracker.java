/*
 * Holds the latest coordinates for a context. startLocating registers a GpsListener that stores
 * each fix and queries the server, then LocationHandler replaces the fix with the server's values,
 * and the getters return whatever was written last (0 before any fix).
 */
package app.spotmap.myclass;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;

public final class LocationTracker {

	public static LocationTracker instance;
	
	double latitude = 0;
	double longitude = 0;
	
	/* 定位管理器 */
	private LocationManager locationManager;
	/* 位置监听 */
	private final LocationListener locationListener = new GpsListener(this);
	
	/* 上下文 */
	Context context = null;
	
	// server response
	String serverResponse = null;
	/**
	 * It is built without a Looper argument, so it binds to the constructing thread's Looper, and
	 * that thread must have one.
	 */
	final Handler handler = new LocationHandler(this);
	
	public LocationTracker(Context context) {
		this.context = context;
	}
	
	public final void startLocating() {
		locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
		// Requests fixes at most every 1000 ms with no minimum distance; stopLocating relies on
		// the locationManager assigned here.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
	}

	/**
	 * Removes the GPS listener that startLocating registered; startLocating registers it again.
	 */
	public final void stopLocating() {
		locationManager.removeUpdates(locationListener);
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}
	
	

}
