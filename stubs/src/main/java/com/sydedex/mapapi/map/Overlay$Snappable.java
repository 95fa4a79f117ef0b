// Stand-in for the map SDK (which can't be had here): an overlay whose items the map can snap to.
package com.sydedex.mapapi.map;

import android.graphics.Point;

public interface Overlay$Snappable {
	boolean onSnapToItem(int x, int y, Point snapPoint, MapView mapView);
}
