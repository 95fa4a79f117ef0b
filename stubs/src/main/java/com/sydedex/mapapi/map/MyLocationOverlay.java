// Stand-in for the map SDK (which can't be had here): the device's own position from the GPS and
// network providers, drawn as a dot in its accuracy circle.
package com.sydedex.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.sydedex.mapapi.core.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MyLocationOverlay extends Overlay implements LocationListener {
	private final LocationManager locationManager;
	private final MapView mapView;
	private final List<Runnable> firstFixRunnables = new ArrayList<Runnable>();
	private volatile Location lastFix;
	private volatile GeoPoint myLocation;

	public MyLocationOverlay(Context context, MapView mapView) {
		this.mapView = mapView;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/** Listens to each provider that exists; true when one does. */
	public boolean enableMyLocation() {
		boolean enabled = false;
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			try {
				locationManager.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
				enabled = true;
			} catch (IllegalArgumentException e) {
				// no such provider on this device
			}
		}
		return enabled;
	}

	public void disableMyLocation() {
		locationManager.removeUpdates(this);
	}

	/** The stand-in has no compass. */
	public boolean enableCompass() {
		return false;
	}

	public void disableCompass() {
	}

	/** The last fix, or null before the first. */
	public GeoPoint getMyLocation() {
		return myLocation;
	}

	/** Runs the runnable now if there is a fix (and returns true), else once after the first fix. */
	public boolean runOnFirstFix(Runnable runnable) {
		synchronized (firstFixRunnables) {
			if (myLocation == null) {
				firstFixRunnables.add(runnable);
				return false;
			}
		}
		runnable.run();
		return true;
	}

	@Override
	public void onLocationChanged(Location location) {
		lastFix = location;
		myLocation = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
		List<Runnable> queued;
		synchronized (firstFixRunnables) {
			queued = new ArrayList<Runnable>(firstFixRunnables);
			firstFixRunnables.clear();
		}
		for (Runnable runnable : queued) {
			runnable.run();
		}
		mapView.postInvalidate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (!shadow) {
			Location fix = lastFix;
			drawMyLocation(canvas, mapView, fix, myLocation, fix == null ? 0L : fix.getTime());
		}
	}

	protected void drawMyLocation(Canvas canvas, MapView mapView, Location lastFix, GeoPoint myLocation, long when) {
		if (lastFix == null) {
			return;
		}
		Point point = mapView.getProjection().toPixels(myLocation, null);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0x403070E0);
		canvas.drawCircle(point.x, point.y, mapView.getProjection().metersToEquatorPixels(lastFix.getAccuracy()), paint);
		paint.setColor(Color.BLUE);
		canvas.drawCircle(point.x, point.y, 6, paint);
	}
}
