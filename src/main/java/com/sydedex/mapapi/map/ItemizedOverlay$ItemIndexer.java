/*
 * Snapshots an overlay's items by calling its createItem once per index, and keeps a second list
 * of those indices sorted by descending latitude, then ascending longitude, using itself as the
 * comparator. Tap and long-press handling first project the touched point to pixels. They then
 * take each item's pixel offset from that point, let the overlay's hitTest check the offset
 * against the item's marker, and pick the nearest hit, which drives focus or dragging. getSpanE6
 * also stores the minimum latitude or longitude it saw, which the overlay reads right afterwards
 * when centring the map.
 */
package com.sydedex.mapapi.map;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.GeoPoint$IntPoint;
import com.sydedex.mapapi.core.OverlayItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

class ItemizedOverlay$ItemIndexer implements Comparator {

	/**
	 * Minimum latitude and longitude left by the latest getSpanE6 call for that axis; an empty
	 * item list leaves them unchanged.
	 */
	int minLatE6;
	int minLonE6;
	final ItemizedOverlay overlay;
	private ArrayList items;
	private ArrayList sortedIndices;

	/**
	 * Returns the squared pixel distance, without a square root, from the touched point to the
	 * item's projected point, or -1 when the marker is not hit; an offset of (3, 4) gives 25.
	 */
	private double pixelDistance(final OverlayItem item,
			final Projection projection, final Point point, final int index) {
		if (!isHit(item, projection, point, index)) {
			return -1D;
		} else {
			final GeoPoint$IntPoint pixelOffset = pixelOffset(item, projection,
					point);
			return ((pixelOffset.x * pixelOffset.x) + (pixelOffset.y * pixelOffset.y));
		}
	}

	/**
	 * The offset is touch minus item, so it is relative to the item's anchor point, the same frame
	 * the anchored marker bounds use.
	 */
	private GeoPoint$IntPoint pixelOffset(final OverlayItem item,
			final Projection projection, final Point point) {
		final Point itemPixel = projection.toPixels(item.getPoint(), null);
		return new GeoPoint$IntPoint(point.x - itemPixel.x, point.y
				- itemPixel.y);
	}

	private boolean isHit(final OverlayItem item, final Projection projection,
			final Point point, final int index) {
		final GeoPoint$IntPoint pixelOffset = pixelOffset(item, projection, point);
		// Items without their own marker are tested against the overlay's default marker.
		Drawable marker = item.getmMarker();

		if (marker == null) {
			marker = overlay.marker;
		}
		return overlay.hitTest(item, marker, pixelOffset.x,
				pixelOffset.y);
	}

	public ItemizedOverlay$ItemIndexer(final ItemizedOverlay overlay) {
		this.overlay = overlay;
		final int size = overlay.size();
		this.items = new ArrayList(size);
		sortedIndices = new ArrayList(size);
		for (int i = 0; i < size; i++) {
			sortedIndices.add(Integer.valueOf(i));
			items.add(overlay.createItem(i));
		}
		// Sorting has to wait until every item exists, because compare reads the items through
		// items.get.
		Collections.sort(sortedIndices, this);
	}

	public int size() {
		return items.size();
	}

	/**
	 * Linear scan with equals; returns the first matching position, or -1 for null or for an item
	 * not in the snapshot.
	 */
	public int indexOf(final OverlayItem item) {
		if (item == null) {
			return -1;
		}

		for (int i = 0; i < size(); i++) {
			if (item.equals(items.get(i))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Trace: when a's latitude is greater the result is -1, so a sorts first; equal latitudes fall
	 * through to longitude, where the smaller longitude sorts first, and equal points give 0.
	 * Latitudes 20 and 10 therefore order as 20, 10.
	 */
	public int compareItems(final Integer indexA, final Integer indexB) {
		final GeoPoint point_a = ((OverlayItem) items.get(indexA))
				.getPoint();
		final GeoPoint point_b = ((OverlayItem) items.get(indexB))
				.getPoint();

		return point_a.getLatitudeE6() <= point_b.getLatitudeE6() ? 
				(point_a.getLatitudeE6() >= point_b.getLatitudeE6() ? 
						(point_a.getLongitudeE6() >= point_b.getLongitudeE6() 
						? point_a.getLongitudeE6() <= point_b.getLongitudeE6() ? 0 : 1 
								: -1) : 1)
								: -1;
	}

	/**
	 * Returns max minus min for one axis over all items; latitudes 10, 30 and 20 give 20 and store
	 * 10 in minLatE6. An empty list returns 0 at once.
	 */
	public int getSpanE6(final boolean isLatitude) {
		if (items.size() == 0) {
			return 0;
		}
		int min = Integer.MAX_VALUE;
		int max = Integer.MIN_VALUE;
		for (final Iterator iterator = items.iterator(); iterator
				.hasNext();) {
			final OverlayItem item = (OverlayItem) iterator.next();
			final GeoPoint point = item.getPoint();
			int value = 0;
			if (isLatitude) {
				value = point.getLatitudeE6();
			} else {
				value = point.getLongitudeE6();
			}

			if (value > max) {
				max = value;
			}

			if (value < min) {
				min = value;
			}
		}

		if (isLatitude) {
			minLatE6 = min;
		} else {
			minLonE6 = min;
		}

		return max - min;
	}

	public OverlayItem getItem(final int i) {
		return (OverlayItem) items.get(i);
	}

	/**
	 * Returns the position of the closest hit item, or -1 if none is hit. Misses return -1, which
	 * never equals the running nearestDistance, so they are skipped. On an exact distance tie, the
	 * candidate with the larger getIndex value replaces the current one.
	 */
	private int findNearestIndex(final GeoPoint geopoint, final MapView mapView) {
		final Projection projection = mapView.getProjection();
		final Point point = projection.toPixels(geopoint, null);
		double nearestDistance = Double.MAX_VALUE;
		int nearestZOrder = Integer.MAX_VALUE;
		int nearestIndex = -1;
		for (int i = 0; i < size(); i++) {

			final double distance = pixelDistance(
					(OverlayItem) items.get(i), projection, point, i);
			if ((distance >= 0.0F) && (distance < nearestDistance)) {
				nearestIndex = i;
				nearestZOrder = getIndex(i);
				nearestDistance = distance;
				continue;
			}

			if (distance != nearestDistance
					|| getIndex(i) <= nearestZOrder) {
				continue;
			}

			nearestIndex = i;
			nearestZOrder = getIndex(i);
		}

		return nearestIndex;
	}

	/**
	 * Sets the overlay's drag item only when something is hit and otherwise leaves any earlier
	 * dragItem as it was; the result is always false.
	 */
	public boolean setDragItemAt(final GeoPoint geopoint, final MapView mapView) {
		final int nearestIndex = findNearestIndex(geopoint, mapView);
		if (nearestIndex != -1) {
			overlay.dragItem = (OverlayItem) items.get(nearestIndex);
		}
		return false;
	}

	/**
	 * Maps a position in the latitude-sorted order to that item's position in items.
	 */
	public int getIndex(final int i) {
		return ((Integer) sortedIndices.get(i)).intValue();
	}

	@Override
	public int compare(final Object indexA, final Object indexB) {
		return compareItems((Integer) indexA, (Integer) indexB);
	}

	/**
	 * A hit passes the index to the overlay's onTap and returns its answer; a miss clears focus
	 * and returns false. The layers are refreshed either way.
	 */
	public boolean handleTap(final GeoPoint geopoint, final MapView mapView) {
		boolean consumed = false;
		final int index = findNearestIndex(geopoint, mapView);
		if (-1 != index) {
			consumed = overlay.onTap(index);
		} else {
			overlay.setFocus(null);
		}
		mapView.getCore().layers.refresh();
		return consumed;
	}

}
