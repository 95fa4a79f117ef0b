/*
 * Map overlay that draws the device position as a shaded accuracy circle with an outline and a
 * marker bitmap centred on the point. The constructor loads the bitmap once and computes the
 * offsets that centre it, and drawMyLocation reuses them on every draw.
 */
package app.spotmap.myclass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.MyLocationOverlay;
import com.sydedex.mapapi.map.Projection;

import dorvilia.myactivity.R;

public class MyLocationOverlayProxy extends MyLocationOverlay {
	protected final Paint bitmapPaint = new Paint();
	protected final Paint circlePaint = new Paint();
	private Bitmap markerBitmap = null;
	private final float offsetX;
    private final float offsetY;
    private Point pixelPoint = new Point();
    public MyLocationOverlayProxy(Context context, MapView mapView) {
		super(context, mapView);
		markerBitmap = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.marker_gpsvalid)).getBitmap();
		// Integer halving, then minus 0.5: a 32-pixel-wide bitmap gives 15.5, and a 33-pixel one
		// gives 16 - 0.5 = 15.5 as well.
		offsetX = markerBitmap.getWidth()/2 - 0.5f;
        offsetY = markerBitmap.getHeight()/2 - 0.5f;
	}
	@Override
	protected void drawMyLocation(Canvas canvas, MapView mapView, Location lastFix,
            GeoPoint myLocation, long when) {
		final Projection projection = mapView.getProjection();
		// Without a fix there is no accuracy value to size the circle, so nothing is drawn.
		if (lastFix == null) {
            return;
        }
        pixelPoint = projection.toPixels(myLocation, null);
        // The fix accuracy in metres is turned into a pixel radius at the current zoom, so the
        // circle grows as the fix gets less precise.
        float radiusPixels = projection.metersToEquatorPixels(lastFix.getAccuracy());

        circlePaint.setAntiAlias(true);
        
        circlePaint.setARGB(35, 131, 182, 222);
		// setAlpha replaces the alpha that setARGB just set, so the fill is drawn at 50 and the
		// outline below at 150.
		circlePaint.setAlpha(50);
		
        circlePaint.setStyle(Style.FILL);
        canvas.drawCircle(pixelPoint.x, pixelPoint.y, radiusPixels, circlePaint);
        circlePaint.setARGB(225, 131, 182, 222);
        circlePaint.setAlpha(150);
        circlePaint.setStyle(Style.STROKE);
        canvas.drawCircle(pixelPoint.x, pixelPoint.y, radiusPixels, circlePaint);
        // The marker is drawn last so that it sits on top of both circles.
        canvas.drawBitmap(markerBitmap, pixelPoint.x - offsetX, pixelPoint.y - offsetY, bitmapPaint);
	}
}
