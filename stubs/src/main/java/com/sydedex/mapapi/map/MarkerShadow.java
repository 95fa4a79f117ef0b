// Stand-in for the map SDK (which can't be had here): a marker's shadow, its image darkened and sheared.
package com.sydedex.mapapi.map;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

class MarkerShadow extends Drawable {
	private final Paint paint = new Paint();
	private Drawable source;

	Drawable create(Drawable marker) {
		paint.setColorFilter(new PorterDuffColorFilter(0x60000000, PorterDuff.Mode.SRC_IN));
		source = marker;
		return this;
	}

	static void update(Drawable shadow, Drawable marker) {
		((MarkerShadow) shadow).source = marker;
	}

	/** Leans the image away from its point (y = 0) at half height. */
	@Override
	public void draw(Canvas canvas) {
		canvas.saveLayer(null, paint);
		canvas.skew(-0.9f, 0f);
		canvas.scale(1f, 0.5f);
		source.draw(canvas);
		canvas.restore();
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
