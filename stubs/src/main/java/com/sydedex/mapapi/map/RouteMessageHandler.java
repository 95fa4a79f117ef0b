// Stand-in for the map SDK (which can't be had here): RouteOverlay reports taps on its nodes and drags of them here.
package com.sydedex.mapapi.map;

import com.sydedex.mapapi.core.GeoPoint;

public interface RouteMessageHandler {

	/**
	 * false lets the overlay do its default for the event.
	 */
	boolean onRouteEvent(MapView mapView, RouteOverlay overlay, int index, int event);

	void onDragBegin(MapView mapView, RouteOverlay overlay, int index, GeoPoint point);

	void onDrag(MapView mapView, RouteOverlay overlay, int index, GeoPoint point);

	void onDragEnd(MapView mapView, RouteOverlay overlay, int index, GeoPoint point);
}
