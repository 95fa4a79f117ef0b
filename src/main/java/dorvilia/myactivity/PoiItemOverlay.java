/*
 * Map overlay that shows one marker for a RouteData place and toasts the place's snippet when the
 * marker is tapped. The constructor builds the single OverlayItem and calls populate(). createItem
 * and size both read the items list, and draw writes each title beside its point before the base
 * class paints the markers.
 */
package dorvilia.myactivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.OverlayItem;
import com.sydedex.mapapi.map.ItemizedOverlay;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.Projection;

import java.util.ArrayList;
import java.util.List;

import app.spotmap.myclass.RouteData;

final class PoiItemOverlay extends ItemizedOverlay {
	/**
	 * Backing list for createItem and size; the constructor adds exactly one item, so size() is 1.
	 */
	private List items = new ArrayList();
	private Drawable marker3;
	private Context context;

	public PoiItemOverlay(Drawable marker, Context context, RouteData routeData) {
		super(boundCenterBottom(marker));
		marker3 = marker;
		this.context = context;
		double lat = routeData.getLatitude();
		double lng = routeData.getLongitude();
		// Degrees are scaled to integer microdegrees, latitude first: 32.06 becomes 32060000, and
		// the cast truncates any remaining fraction.
		GeoPoint point = new GeoPoint((int) (lat * 1E6), (int) (lng * 1E6));
		// The snippet is the label text followed by the address field; onTap shows it as a toast.
		items.add(new OverlayItem(point, routeData.getName(), "开放时间："
				+ routeData.getAddress()));
		// Runs only after the item is in items, since size() and createItem() both read that list.
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return (OverlayItem) items.get(i);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Projection projection = mapView.getProjection();
		for (int i = size()-1; i >= 0; i--) {
			// draw in reversed order, so first one is drawn on top
			OverlayItem overlayItem = getItem(i);
			String title = overlayItem.getTitle();
			Point point = projection.toPixels(overlayItem.getPoint(), null);
			Paint paintText = new Paint();
			paintText.setColor(Color.BLACK);
			paintText.setTextSize(15);

			// Text starts 30 px left of and 25 px above the projected point, so a point at (200,
			// 300) puts the label baseline at (170, 275).
			canvas.drawText(title, point.x - 30, point.y - 25, paintText);
		}
		// Markers are painted after the labels, so a marker covers any label text it overlaps.
		super.draw(canvas, mapView, shadow);
		boundCenterBottom(marker3);
	}

	@Override
	protected boolean onTap(int i) {
		setFocus((OverlayItem) items.get(i));
		Toast.makeText(context, ((OverlayItem) items.get(i)).getSnippet(), Toast.LENGTH_SHORT).show();
		// Returning true reports the tap as handled by this item.
		return true;
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		return super.onTap(p, mapView);
	}

	@Override
	public int size() {
		return items.size();
	}
}
