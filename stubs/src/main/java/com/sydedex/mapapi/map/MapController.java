// Stand-in for the map SDK (which can't be had here): moves and zooms its MapView.
package com.sydedex.mapapi.map;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.minimap.map.vmap.TileSystem;

public class MapController {
	private static final int MIN_ZOOM = 1;
	private static final int MAX_ZOOM = 20;
	private final MapView mapView;
	/** A span asked for before the view had a size: {latSpanE6, lonSpanE6}. */
	int[] pendingSpan;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		if (point == null) {
			return;
		}
		PointXY pixel = TileSystem.latLongToPixelXY(point.getLatitudeE6() / 1E6, point.getLongitudeE6() / 1E6);
		mapView.centreX = pixel.x;
		mapView.centreY = pixel.y;
		mapView.moved();
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	public void setZoom(int level) {
		mapView.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, level));
		mapView.moved();
	}

	/** The finest zoom at which the span around the current centre fits the view. */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		int width = mapView.getWidth();
		int height = mapView.getHeight();
		if (width == 0 || height == 0) {
			pendingSpan = new int[] { latSpanE6, lonSpanE6 };
			return;
		}
		pendingSpan = null;
		GeoPoint centre = mapView.getProjection().fromPixels(width / 2, height / 2);
		PointXY topLeft = TileSystem.latLongToPixelXY((centre.getLatitudeE6() + latSpanE6 / 2) / 1E6, (centre.getLongitudeE6() - lonSpanE6 / 2) / 1E6);
		PointXY bottomRight = TileSystem.latLongToPixelXY((centre.getLatitudeE6() - latSpanE6 / 2) / 1E6, (centre.getLongitudeE6() + lonSpanE6 / 2) / 1E6);
		int level = MAX_ZOOM;
		while (level > MIN_ZOOM && ((bottomRight.x - topLeft.x) >> (20 - level) > width
				|| (bottomRight.y - topLeft.y) >> (20 - level) > height)) {
			level--;
		}
		setZoom(level);
	}
}
