// Stand-in for the map SDK (which can't be had here): a layer drawn on a MapView that may take its input.
package com.sydedex.mapapi.map;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sydedex.mapapi.core.GeoPoint;

public abstract class Overlay {

	/** Called twice per frame: first with shadow true, then false. */
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	public boolean onKeyUp(int keyCode, KeyEvent event, MapView mapView) {
		return false;
	}

	public boolean onLongPress(GeoPoint geoPoint, MotionEvent event, MapView mapView) {
		return false;
	}

	public boolean onTap(GeoPoint geoPoint, MapView mapView) {
		return false;
	}

	public boolean onTouchEvent(MotionEvent event, MapView mapView) {
		return false;
	}

	public boolean onTrackballEvent(MotionEvent event, MapView mapView) {
		return false;
	}

	/** Draws the drawable with its bounds taken relative to (x, y). */
	protected static void drawAt(Canvas canvas, Drawable drawable, int x, int y) {
		canvas.save();
		canvas.translate(x, y);
		drawable.draw(canvas);
		canvas.restore();
	}
}
