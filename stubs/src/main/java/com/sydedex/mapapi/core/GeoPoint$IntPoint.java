// Stand-in for the map SDK (which can't be had here): a pixel offset.
package com.sydedex.mapapi.core;

public class GeoPoint$IntPoint {
	public int x;
	public int y;

	public GeoPoint$IntPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
