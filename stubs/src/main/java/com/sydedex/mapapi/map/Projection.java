// Stand-in for the map SDK (which can't be had here): Web Mercator between GeoPoints and view pixels
// at the map's current centre and zoom, through the SDK's own level-20 pixel maths in vmap/TileSystem.
package com.sydedex.mapapi.map;

import android.graphics.Point;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.minimap.map.vmap.TileSystem;

public class Projection {
	// The constants of vmap/TileSystem: earth radius, its y factor, and metres per level-20 pixel.
	private static final double RADIUS = 6378137.0;
	private static final double Y_FACTOR = 3.189068E06;
	private static final double METRES_PER_PIXEL = 0.14929107086948487;
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	/** Level-20 pixels per view pixel. */
	private double scale() {
		return 1 << (20 - mapView.zoom);
	}

	public Point toPixels(GeoPoint in, Point out) {
		PointXY pixel = TileSystem.latLongToPixelXY(in.getLatitudeE6() / 1E6, in.getLongitudeE6() / 1E6);
		if (out == null) {
			out = new Point();
		}
		out.x = (int) Math.round((pixel.x - mapView.centreX) / scale()) + mapView.getWidth() / 2;
		out.y = (int) Math.round((pixel.y - mapView.centreY) / scale()) + mapView.getHeight() / 2;
		return out;
	}

	public GeoPoint fromPixels(int x, int y) {
		double pixelX = mapView.centreX + (x - mapView.getWidth() / 2) * scale();
		double pixelY = mapView.centreY + (y - mapView.getHeight() / 2) * scale();
		double longitude = Math.toDegrees((pixelX * METRES_PER_PIXEL - Math.PI * RADIUS) / RADIUS);
		double latitude = Math.toDegrees(Math.asin(Math.tanh((Math.PI * RADIUS - pixelY * METRES_PER_PIXEL)
				/ (2 * Y_FACTOR))));
		return new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
	}

	public float metersToEquatorPixels(float meters) {
		return (float) (meters / METRES_PER_PIXEL / scale());
	}
}
