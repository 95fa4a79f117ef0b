// Stand-in for the map SDK (which can't be had here): a Route on the map, each segment drawn with its kind's
// paint between the route's nodes (start and end markers, dots at the pass points), plus optional step buttons.
package com.sydedex.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.MotionEvent;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.OverlayItem;
import com.sydedex.mapapi.route.Route;
import com.sydedex.mapapi.route.Segment;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay extends ItemizedOverlay {
	private final List<Segment> segments;
	/** Start, pass points, end. */
	private final List<OverlayItem> nodes = new ArrayList<OverlayItem>();
	/** By Segment kind: bus, car, foot. */
	private final Paint[] linePaints = { linePaint(0xFF00A060), linePaint(0xFF2060E0), linePaint(0xFFE08000) };
	private RouteMessageHandler handler;
	private MapView mapView;
	private boolean showButtons;

	public RouteOverlay(Context context, Route route) {
		super(dot(Color.BLUE, 10));
		segments = route.getSegments();
		nodes.add(new Node(segments.get(0).getFrom(), dot(0xFF00A000, 18)));
		for (int i = 1; i < segments.size(); i++) {
			nodes.add(new Node(segments.get(i).getFrom(), null));
		}
		nodes.add(new Node(segments.get(segments.size() - 1).getTo(), dot(Color.RED, 18)));
		populate();
	}

	private static Drawable dot(int color, int size) {
		ShapeDrawable dot = new ShapeDrawable(new OvalShape());
		dot.getPaint().setColor(color);
		dot.setIntrinsicWidth(size);
		dot.setIntrinsicHeight(size);
		return dot;
	}

	private static Paint linePaint(int color) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6f);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setColor(color);
		paint.setAlpha(200);
		return paint;
	}

	public void setBusLinePaint(Paint paint) {
		linePaints[Segment.BUS] = paint;
	}

	public void setCarLinePaint(Paint paint) {
		linePaints[Segment.CAR] = paint;
	}

	public void setFootLinePaint(Paint paint) {
		linePaints[Segment.FOOT] = paint;
	}

	public void registerRouteMessage(RouteMessageHandler handler) {
		this.handler = handler;
	}

	public void addToMap(MapView mapView) {
		this.mapView = mapView;
		if (!mapView.getOverlays().contains(this)) {
			mapView.getOverlays().add(this);
		}
	}

	public void removeFromMap(MapView mapView) {
		mapView.getOverlays().remove(this);
	}

	/** Buttons at the bottom left that step to the previous or next node. */
	public void showRouteButton(boolean show) {
		showButtons = show;
		if (mapView != null) {
			mapView.postInvalidate();
		}
	}

	@Override
	protected OverlayItem createItem(int i) {
		return nodes.get(i);
	}

	@Override
	public int size() {
		return nodes.size();
	}

	/** Segment i runs from node i to node i + 1, so a dragged node takes its lines along. */
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (!shadow) {
			for (int i = 0; i < segments.size(); i++) {
				Point from = mapView.getProjection().toPixels(nodes.get(i).getPoint(), null);
				Point to = mapView.getProjection().toPixels(nodes.get(i + 1).getPoint(), null);
				Path path = new Path();
				path.moveTo(from.x, from.y);
				path.lineTo(to.x, to.y);
				canvas.drawPath(path, linePaints[segments.get(i).getKind()]);
			}
		}
		super.draw(canvas, mapView, shadow);
		if (!shadow && showButtons) {
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTextSize(28f);
			paint.setTextAlign(Paint.Align.CENTER);
			for (int step = -1; step <= 1; step += 2) {
				Rect button = button(mapView, step);
				paint.setColor(0xE0FFFFFF);
				canvas.drawRect(button, paint);
				paint.setColor(Color.DKGRAY);
				canvas.drawText(step < 0 ? "<" : ">", button.centerX(), button.centerY() + 10, paint);
			}
		}
	}

	private static Rect button(MapView mapView, int step) {
		int left = step < 0 ? 10 : 70;
		return new Rect(left, mapView.getHeight() - 60, left + 50, mapView.getHeight() - 10);
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		if (showButtons) {
			Point pixel = mapView.getProjection().toPixels(point, null);
			for (int step = -1; step <= 1; step += 2) {
				if (button(mapView, step).contains(pixel.x, pixel.y)) {
					onTap(Math.max(0, Math.min(size() - 1, getLastFocusedIndex() + step)));
					return true;
				}
			}
		}
		return super.onTap(point, mapView);
	}

	/**
	 * Focuses the node. A tap the handler takes (code 0) is consumed; any other moves the map to
	 * the node and goes on to the overlays beneath, such as markers under the start and end dots.
	 */
	@Override
	protected boolean onTap(int index) {
		super.onTap(index);
		if (handler != null && handler.onRouteEvent(mapView, this, index, 0)) {
			return true;
		}
		mapView.getController().animateTo(nodes.get(index).getPoint());
		return false;
	}

	@Override
	public boolean onLongPress(GeoPoint point, MotionEvent event, MapView mapView) {
		super.onLongPress(point, event, mapView);
		if (dragItem != null && handler != null) {
			handler.onDragBegin(mapView, this, nodes.indexOf(dragItem), dragItem.getPoint());
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event, MapView mapView) {
		OverlayItem dragged = dragItem;
		super.onTouchEvent(event, mapView);
		if (dragged != null && handler != null) {
			if (dragItem == null) {
				handler.onDragEnd(mapView, this, nodes.indexOf(dragged), dragged.getPoint());
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				handler.onDrag(mapView, this, nodes.indexOf(dragged), dragged.getPoint());
			}
		}
		return false;
	}

	/** A node with its own marker, or with the overlay's (null). */
	private static class Node extends OverlayItem {
		Node(GeoPoint point, Drawable marker) {
			super(point, null, null);
			mMarker = marker;
		}
	}
}
