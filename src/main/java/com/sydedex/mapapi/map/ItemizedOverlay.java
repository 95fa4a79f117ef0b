/*
 * Abstract overlay that draws point items with markers and manages focus, taps and dragging. A
 * subclass supplies size and createItem and must call populate, which builds the ItemIndexer
 * snapshot that drawing, lookups and hit handling all read. draw walks items in the indexer's
 * latitude order, then draws the focused item last with drawable state 4 so it sits on top. A tap
 * focuses the nearest hit item. A long press picks a drag item and locks the map until
 * onTouchEvent sees the gesture end. Focus is kept as item positions, and an optional listener is
 * told of changes.
 */
package com.sydedex.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.OverlayItem;
import com.sydedex.mapapi.core.ResourceLoader;
import com.sydedex.mapapi.core.ResourceLoader$ImageType;

public abstract class ItemizedOverlay extends Overlay implements Overlay$Snappable {

	/**
	 * Static, so it is shared by all overlays: boundCenter sets it to 2 and boundCenterBottom to
	 * 1, including the boundCenterBottom calls drawItem makes for custom markers. The constructor
	 * anchors at the centre only when the latest such call was boundCenter, and at the bottom
	 * centre otherwise.
	 */
	private static int boundMode = -1;
	/**
	 * Item being moved by touch; it is set by a long press that hits an item and cleared when the
	 * gesture ends.
	 */
	OverlayItem dragItem;
	Drawable marker;
	private Drawable shadowMarker;
	private boolean drawFocusedItem = true;
	private ItemizedOverlay$ItemIndexer itemIndexer = null;
	private ItemizedOverlay$OnFocusChangeListener focusListener = null;
	private int lastFocusedIndex = -1;
	/**
	 * Positions in the indexer's items list, where -1 means none; lastFocusedIndex keeps the most
	 * recent real focus after focus is cleared.
	 */
	private int focusedIndex = -1;
	private boolean dragging = false;

	public ItemizedOverlay(final Drawable defaultMarker) {
		marker = defaultMarker;
		if (marker == null) {
			// 设置默认Marker
			marker = new BitmapDrawable(
					ResourceLoader.images.getImage(ResourceLoader$ImageType.emarker
							.ordinal()));
		}

		// Bounds are set to the intrinsic size before the shadow drawable is created from this
		// marker.
		final int markerWidth = marker.getIntrinsicWidth();
		final int markerHeight = marker.getIntrinsicHeight();
		marker.setBounds(0, 0, markerWidth, markerHeight);

		// 绘制阴影时使用的Marker
		shadowMarker = (new MarkerShadow()).create(marker);

		if (1 == boundMode) {
			boundCenterBottom(marker);
		} else if (2 == boundMode) {
			boundCenter(marker);
		} else {
			boundCenterBottom(marker);
		}
	}

	/**
	 * For a null drawable or the Normal anchor, returns null without touching the drawable.
	 * Otherwise the box is placed around the anchor: a 20x30 image gets (-10, -30, 10, 0) for
	 * CenterBottom, with the point at the bottom middle, and (-10, -15, 10, 15) for Center.
	 * Halving uses integer division, so an odd width comes out one pixel narrower.
	 */
	private static Drawable anchorDrawable(Drawable d, final ItemizedOverlay$Anchor anchor) {
		// Set the anchor point if needed
		if (d == null || ItemizedOverlay$Anchor.Normal == anchor) {
			d = null;
		} else {
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			final Rect bounds = d.getBounds();
			final int width = bounds.width() / 2;
			int left = -width, top = -bounds.height();
			int right = width, bottom = 0;
			if (anchor == ItemizedOverlay$Anchor.Center) {
				final int h = top / 2;
				top = h;
				bottom = -h;
			}

			d.setBounds(left, top, right, bottom);
		}
		return d;
	}

	private OverlayItem getPrevItem(final int index) {
		return (index == 0) ? null : itemIndexer.getItem(index - 1);
	}

	private void drawItem(final Canvas canvas, final MapView mapView,
			final boolean shadow, final OverlayItem item, final int drawableState) {
		// A custom marker for this state is rebounded from its intrinsic size and anchored at the
		// bottom centre on every call; otherwise the overlay's own marker, anchored in the
		// constructor, is used.
		final Drawable marker = item.getMarker(drawableState);
		Drawable markerToDraw;
		if (marker != null && !marker.equals(this.marker)) {
			markerToDraw = marker;
			markerToDraw.setBounds(0, 0,
					markerToDraw.getIntrinsicWidth(),
					markerToDraw.getIntrinsicHeight());
			boundCenterBottom(markerToDraw);
			// The shadow pass draws the single shared shadowMarker. Each call overwrites its
			// bounds and image.
			if (shadow) {
				markerToDraw = shadowMarker;
				shadowMarker.setBounds(marker.copyBounds());
				MarkerShadow.update(shadowMarker, marker);
			}

		} else {
			markerToDraw = this.marker;
			if (shadow) {
				markerToDraw = shadowMarker;
				shadowMarker.setBounds(this.marker.copyBounds());
				MarkerShadow.update(shadowMarker, this.marker);
			}

		}
		final Projection projection = mapView.getProjection();
		// The marker's anchored bounds are drawn at the item's projected pixel position.
		final Point point = projection.toPixels(item.getPoint(), null);
		Overlay.drawAt(canvas, markerToDraw, point.x,
				point.y);
	}

	private OverlayItem getNextItem(final int index) {
		return (index == itemIndexer.size() - 1) ? null
				: itemIndexer.getItem(index + 1);
	}

	public static Drawable boundCenter(final Drawable drawable) {
		boundMode = 2;
		return anchorDrawable(drawable, ItemizedOverlay$Anchor.Center);
	}

	/**
	 * 设置底部跟底边中点对齐的方式画图片
	 */
	public static Drawable boundCenterBottom(final Drawable drawable) {
		boundMode = 1;
		return anchorDrawable(drawable, ItemizedOverlay$Anchor.CenterBottom);
	}

	protected abstract OverlayItem createItem(final int i);

	/**
	 * Items are drawn in sorted order, skipping the focused one. The focused item is then drawn
	 * with state 4, shadow first and marker second, on every call whatever shadow is, so it lands
	 * above the rest.
	 */
	@Override
	public void draw(final Canvas canvas, final MapView mapView,
			final boolean shadow) {
		for (int i = 0; i < itemIndexer.size(); i++) {
			final int index = getIndexToDraw(i);
			if (index != focusedIndex) {
				drawItem(canvas, mapView, shadow, getItem(index), 0);
			}

		}

		final OverlayItem focus = getFocus();

		if (drawFocusedItem && focus != null) {
			drawItem(canvas, mapView, true, focus, 4);
			drawItem(canvas, mapView, false, focus, 4);
		}
	}

	/**
	 * Returns the point of the first item in sorted order, the one with the largest latitude; it
	 * needs at least one item.
	 */
	public GeoPoint getCenter() {
		final int index = getIndexToDraw(0);
		return getItem(index).getPoint();
	}

	/**
	 * Returns a new default-image drawable bounded at the origin, without the anchoring the
	 * constructor applies.
	 */
	protected Drawable getDefaultMarker() {
		final Drawable retDrawable = new BitmapDrawable(
				ResourceLoader.images.getImage(ResourceLoader$ImageType.emarker
						.ordinal()));
		retDrawable.setBounds(0, 0, retDrawable.getIntrinsicWidth(),
				retDrawable.getIntrinsicHeight());
		return retDrawable;
	}

	public OverlayItem getFocus() {
		return (focusedIndex != -1) ? itemIndexer.getItem(focusedIndex) : null;
	}

	protected int getIndexToDraw(final int i) {
		return itemIndexer.getIndex(i);
	}

	public final OverlayItem getItem(final int i) {
		return itemIndexer.getItem(i);
	}

	public final int getLastFocusedIndex() {
		return lastFocusedIndex;
	}

	public int getLatSpanE6() {
		return itemIndexer.getSpanE6(true);
	}

	public int getLonSpanE6() {
		return itemIndexer.getSpanE6(false);
	}

	/**
	 * hitX and hitY are the touch offset from the item's projected point, so they are tested
	 * against anchored bounds. With a 20x30 bottom-centred marker, a touch 5 px right and 10 px
	 * above gives (5, -10), which falls inside (-10, -30, 10, 0).
	 */
	protected boolean hitTest(final OverlayItem item, final Drawable itemMarker,
			final int hitX, final int hitY) {
		return itemMarker.getBounds().contains(hitX, hitY);
	}

	/**
	 * Returns null when empty or at either end, and the first item when none was ever focused.
	 * The reference is the current focus, else the last focused index. true moves forward, false
	 * moves back.
	 */
	public OverlayItem nextFocus(final boolean forward) {
		if (itemIndexer.size() == 0) {
			return null;
		}

		if (lastFocusedIndex == -1) {
			return itemIndexer.getItem(0);
		}

		final int refIndex = (focusedIndex == -1) ? lastFocusedIndex
				: focusedIndex;
		return forward ? getNextItem(refIndex) : getPrevItem(refIndex);
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event,
			final MapView mapView) {
		return false;
	}

	@Override
	public boolean onLongPress(final GeoPoint geopoint, final MotionEvent motionEvent,
			final MapView mapView) {
		// dragging is set even when nothing was hit; onTouchEvent acts only when dragItem is set
		// as well.
		itemIndexer.setDragItemAt(geopoint, mapView);
		dragging = true;
		if (dragItem != null) {
			mapView.setMapLock(true);
		}
		return false;
	}

	/**
	 * Checks items in storage order and stops at the first within 8 px, since 64 is 8 squared;
	 * offsets (5, 6) give 61 and snap, (6, 6) give 72 and do not. snapPoint is overwritten on each
	 * pass, so after a miss it holds the last item's point; with no items it is untouched and
	 * false is returned.
	 */
	@Override
	public boolean onSnapToItem(final int hitX, final int hitY,
			final Point snapPoint, final MapView mapView) {
		boolean snapped = false;
		for (int i = 0; i < itemIndexer.size(); i++) {
			final OverlayItem item = itemIndexer.getItem(i);
			final Point point = mapView.getProjection().toPixels(
					item.getPoint(), null);
			snapPoint.x = point.x;
			snapPoint.y = point.y;
			final double dx = hitX - point.x;
			final double dy = hitY - point.y;
			final double distance2 = (dx * dx) + (dy * dy);
			// Square touch slop
			snapped = distance2 < 64D;
			if (snapped) {
				break;
			}

		}

		return snapped;
	}

	/**
	 * Default reaction to a tap on item index: focus it, and report the tap as not consumed.
	 */
	protected boolean onTap(final int index) {
		if (index != focusedIndex) {
			setFocus(getItem(index));
		}
		return false;
	}

	@Override
	public boolean onTap(final GeoPoint geoPoint, final MapView mapView) {
		return itemIndexer.handleTap(geoPoint, mapView);
	}

	/**
	 * Acts only during a drag that has an item. A move converts the touch pixel back to a
	 * geographic point and moves the item there, while up, cancel or outside unlocks the map and
	 * ends the drag. It always returns false.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event, final MapView mapView) {
		if (dragging && dragItem != null) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				mapView.setMapLock(false);
				dragging = false;
				dragItem = null;
				break;
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:
				final int hitX = (int) event.getX();
				final int hitY = (int) event.getY();
				final GeoPoint geoPoint = mapView.getProjection().fromPixels(
						hitX, hitY);
				dragItem.setPoint(geoPoint);
				mapView.invalidate();
				break;
			}

		}
		return false;
	}

	@Override
	public boolean onTrackballEvent(final MotionEvent event, final MapView mapView) {
		return false;
	}

	/**
	 * Rebuilds the snapshot from size and createItem; focus is reset because old positions may not
	 * match the new list.
	 */
	protected final void populate() {
		itemIndexer = new ItemizedOverlay$ItemIndexer(this);
		lastFocusedIndex = -1;
		focusedIndex = -1;
	}

	public void setDrawFocusedItem(final boolean drawFocused) {
		drawFocusedItem = drawFocused;
	}

	/**
	 * Returns early when the item is already focused. Clearing notifies the listener before
	 * focusedIndex is reset, so getFocus inside the callback still returns the old item. A null
	 * item with no focus, or an item not in the snapshot, leaves focusedIndex at -1 without
	 * notifying. A new focus also updates lastFocusedIndex.
	 */
	public void setFocus(final OverlayItem item) {
		if (item != null && focusedIndex == itemIndexer.indexOf(item)) {
			return;
		}

		if (item == null && focusedIndex != -1) {
			if (focusListener != null) {
				focusListener.onFocusChanged(this, item);
			}

			focusedIndex = -1;
		} else {
			focusedIndex = itemIndexer.indexOf(item);
			if (focusedIndex != -1) {
				setLastFocusedIndex(focusedIndex);
				if (focusListener != null) {
					focusListener.onFocusChanged(this, item);
				}

			}
		}
	}

	protected void setLastFocusedIndex(final int i) {
		lastFocusedIndex = i;
	}

	public void setOnFocusChangeListener(final ItemizedOverlay$OnFocusChangeListener listener) {
		focusListener = listener;
	}

	public abstract int size();

	public void zoomToOverlaySpan(final MapView mapView) {
		if (mapView == null || mapView.getController() == null) {
			return;
		}

		// The span calls must come first, because they store the minimum latitude and longitude
		// read on the next lines. Latitudes from 10000000 to 30000000 give a span of 20000000 and
		// a centre of 20000000.
		final int latSpanE6 = getLatSpanE6();
		final int lonSpanE6 = getLonSpanE6();
		final int minLatE6 = itemIndexer.minLatE6;
		final int minLonE6 = itemIndexer.minLonE6;

		final int latitudeE6 = minLatE6 + latSpanE6 / 2;
		final int longitudeE6 = minLonE6 + lonSpanE6 / 2;
		final GeoPoint geoPoint = new GeoPoint(latitudeE6, longitudeE6);
		mapView.getController().setCenter(geoPoint);
		mapView.getController().zoomToSpan(latSpanE6, lonSpanE6);

	}

}
