// Stand-in for the map SDK (which can't be had here): its built-in images, drawn in code.
package com.sydedex.mapapi.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class ResourceLoader {
	public static final ResourceLoader images = new ResourceLoader();

	/** Only emarker exists: a red 20x30 pin whose tip is the bottom centre. */
	public Bitmap getImage(int imageTypeOrdinal) {
		Bitmap pin = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(pin);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.RED);
		Path tip = new Path();
		tip.moveTo(3, 14);
		tip.lineTo(17, 14);
		tip.lineTo(10, 30);
		canvas.drawPath(tip, paint);
		canvas.drawCircle(10, 10, 9, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(10, 10, 3, paint);
		return pin;
	}
}
