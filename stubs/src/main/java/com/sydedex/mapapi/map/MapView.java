// Stand-in for the map SDK (which can't be had here): a plain map, not a renderer. It shows a plain
// background and its overlays at their projected points, pans on drag unless locked, offers taps and
// long presses to the overlays from the top down, and lays out child views at GeoPoints.
package com.sydedex.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ZoomControls;

import com.sydedex.mapapi.core.GeoPoint;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the centre and zoom that MapController changes and Projection reads. Unlike the SDK's
 * view, this stub renders no map imagery, only the background colour under the overlays.
 */
public class MapView extends ViewGroup {
	final Handler handler = new Handler(Looper.getMainLooper());
	/** Refresh period in ms of updateRunnable, which LayerCtrlManager posts. */
	int updateInterval;
	final Runnable updateRunnable = new Runnable() {
		public void run() {
			core.layers.refresh();
			if (updateInterval > 0) {
				handler.postDelayed(this, updateInterval);
			}
		}
	};
	/** The centre in level-20 pixels (vmap/TileSystem), and the zoom level. */
	double centreX = 1 << 27;
	double centreY = 1 << 27;
	int zoom = 12;
	private final MapCore core = new MapCore(this);
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	/** What getOverlays hands out: every change redraws the map. */
	private final List<Overlay> liveOverlays = new AbstractList<Overlay>() {
		public Overlay get(int i) {
			return overlays.get(i);
		}

		public int size() {
			return overlays.size();
		}

		public Overlay set(int i, Overlay overlay) {
			postInvalidate();
			return overlays.set(i, overlay);
		}

		public void add(int i, Overlay overlay) {
			overlays.add(i, overlay);
			postInvalidate();
		}

		public Overlay remove(int i) {
			postInvalidate();
			return overlays.remove(i);
		}
	};
	private final GestureDetector gestures;
	private boolean mapLock;
	private boolean satellite;
	private boolean streetView;
	private boolean traffic;
	private boolean vectorMap;
	private ZoomControls zoomControls;

	public MapView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
		setBackgroundColor(0xFFF2EFE9);
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				GeoPoint point = projection.fromPixels((int) e.getX(), (int) e.getY());
				for (Overlay overlay : topDown()) {
					if (overlay.onTap(point, MapView.this)) {
						break;
					}
				}
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				GeoPoint point = projection.fromPixels((int) e.getX(), (int) e.getY());
				for (Overlay overlay : topDown()) {
					if (overlay.onLongPress(point, e, MapView.this)) {
						break;
					}
				}
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				if (!mapLock) {
					centreX += dx * (1 << (20 - zoom));
					centreY += dy * (1 << (20 - zoom));
					moved();
				}
				return true;
			}
		});
	}

	public MapController getController() {
		return controller;
	}

	public Projection getProjection() {
		return projection;
	}

	public List<Overlay> getOverlays() {
		return liveOverlays;
	}

	MapCore getCore() {
		return core;
	}

	void setMapLock(boolean lock) {
		mapLock = lock;
	}

	/** After a pan or zoom: place the children again and redraw. */
	void moved() {
		requestLayout();
		invalidate();
	}

	private List<Overlay> topDown() {
		List<Overlay> list = new ArrayList<Overlay>(overlays);
		Collections.reverse(list);
		return list;
	}

	public void setBuiltInZoomControls(boolean on) {
		if (zoomControls == null) {
			zoomControls = new ZoomControls(getContext());
			zoomControls.setOnZoomInClickListener(new OnClickListener() {
				public void onClick(View v) {
					controller.setZoom(zoom + 1);
				}
			});
			zoomControls.setOnZoomOutClickListener(new OnClickListener() {
				public void onClick(View v) {
					controller.setZoom(zoom - 1);
				}
			});
			addView(zoomControls);
		}
		zoomControls.setVisibility(on ? VISIBLE : GONE);
	}

	/**
	 * The satellite, street view, traffic and vector settings only store a flag in this stub and
	 * never change what is drawn, unlike the SDK's view, whose settings change the map it shows.
	 */
	public void setSatellite(boolean on) {
		satellite = on;
	}

	public boolean isSatellite() {
		return satellite;
	}

	public void setStreetView(boolean on) {
		streetView = on;
	}

	public boolean isStreetView() {
		return streetView;
	}

	public void setTraffic(boolean on) {
		traffic = on;
	}

	public boolean isTraffic() {
		return traffic;
	}

	public void setVectorMap(boolean on) {
		vectorMap = on;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			overlay.draw(canvas, this, true);
			overlay.draw(canvas, this, false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		for (Overlay overlay : topDown()) {
			if (overlay.onTouchEvent(event, this)) {
				return true;
			}
		}
		gestures.onTouchEvent(event);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		for (Overlay overlay : topDown()) {
			if (overlay.onKeyUp(keyCode, event, this)) {
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		for (Overlay overlay : topDown()) {
			if (overlay.onTrackballEvent(event, this)) {
				return true;
			}
		}
		return super.onTrackballEvent(event);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (controller.pendingSpan != null) {
			controller.zoomToSpan(controller.pendingSpan[0], controller.pendingSpan[1]);
		}
	}

	/** Children with MapView.LayoutParams sit at their GeoPoint, the zoom controls bottom right. */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			Rect frame = new Rect(getWidth() - width, getHeight() - height, getWidth(), getHeight());
			if (child.getLayoutParams() instanceof LayoutParams) {
				LayoutParams params = (LayoutParams) child.getLayoutParams();
				Point point = projection.toPixels(params.point, null);
				point.offset(params.x, params.y);
				Gravity.apply(params.alignment, width, height, new Rect(point.x, point.y, point.x, point.y), frame);
			}
			child.layout(frame.left, frame.top, frame.left + width, frame.top + height);
		}
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		final GeoPoint point;
		final int x;
		final int y;
		final int alignment;

		/** The child's alignment point (Gravity flags) goes to the point's pixel plus (x, y). */
		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
			super(width, height);
			this.point = point;
			this.x = x;
			this.y = y;
			this.alignment = alignment;
		}
	}
}
