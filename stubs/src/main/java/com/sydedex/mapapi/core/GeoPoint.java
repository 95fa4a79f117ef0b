// Stand-in for the map SDK (which can't be had here): a point in microdegrees, latitude first.
package com.sydedex.mapapi.core;

public class GeoPoint {
	private int latitudeE6;
	private int longitudeE6;

	protected GeoPoint() {
	}

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}

	@Override
	public String toString() {
		return getLatitudeE6() + "," + getLongitudeE6();
	}
}
