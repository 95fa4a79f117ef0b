/*
 * Map overlay that puts one marker per RouteData spot and draws each spot's name above its marker.
 * On tap it toasts the spot's snippet and opens HotScenicSpots for that spot. The constructor
 * builds overlayItems in the same order as the spots list before calling populate(), and
 * createItem, size and onTap all index that list by the same position.
 */
package dorvilia.myactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Toast;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.OverlayItem;
import com.sydedex.mapapi.map.ItemizedOverlay;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.Projection;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.spotmap.myclass.RouteData;

final class SpotOverlay extends ItemizedOverlay {
	private List overlayItems = new ArrayList();
	private List spots = new LinkedList();
	private List geoPoints = new LinkedList();
	private Drawable marker2;
	private Context context;

	/**
	 * The spots list must hold RouteData objects, since every element is cast to RouteData.
	 */
	public SpotOverlay(Drawable marker1, Context context1, List spots) {
		super(boundCenterBottom(marker1));
		marker2=marker1;
		context = context1;
		this.spots = spots;
		for (int i = 0; i < spots.size(); i++) {
			double lon = ((RouteData) spots.get(i)).getLongitude();
			double lat = ((RouteData) spots.get(i)).getLatitude();
			// Coordinates become integer microdegrees. For example, latitude 39.9 gives 39900000,
			// and the cast drops any remaining fraction.
			GeoPoint point = new GeoPoint((int) (lat * 1E6), (int) (lon * 1E6));
			geoPoints.add(point);
		}
		for (int i = 0; i < geoPoints.size(); i++) {
			// The title is the spot name, which onTap later passes on as "spotname". The snippet
			// is the address with a fixed label in front.
			OverlayItem overlayItem = new OverlayItem(
					(GeoPoint) geoPoints.get(i),
					((RouteData) spots.get(i)).getName(), "开放时间："
							+ ((RouteData) spots.get(i)).getAddress());
			overlayItems.add(overlayItem);
		}
		// Called only after overlayItems is complete, because the base overlay reads items through
		// size and createItem.
		populate();
	}

	protected OverlayItem createItem(int i) {
		return (OverlayItem) overlayItems.get(i);
	}

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Projection projection = mapView.getProjection();
		String title;
		Point point;
		int size = size();
		// Labels are drawn in black 15-pixel text, 30 px left of and 25 px above each projected
		// point. This happens before super.draw, so the markers paint over the text.
		for (int i = size - 1; i >= 0; i--) {
			OverlayItem nextOverlayItem;
			nextOverlayItem = getItem(i);
			title = nextOverlayItem.getTitle();
			point = projection.toPixels(nextOverlayItem.getPoint(), null);
			Paint paint = new Paint();
			paint.setColor(Color.BLACK);
			paint.setTextSize(15);
			canvas.drawText(title, point.x - 30, point.y - 25, paint);
		}
		super.draw(canvas, mapView, shadow);
		boundCenterBottom(marker2);
	}

	/**
	 * The context must be an Activity, because it is cast to one to set the transition.
	 */
	protected boolean onTap(int i) {
		setFocus((OverlayItem) overlayItems.get(i));
		OverlayItem item = (OverlayItem) overlayItems.get(i);
		Toast.makeText(context, item.getSnippet(), Toast.LENGTH_SHORT).show();
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Extras read by HotScenicSpots are type 2, position 5, and the tapped item's title as the
		// spot name.
		bundle.putInt("spottype", 2);
		bundle.putInt("position", 5);
		bundle.putString("spotname", item.getTitle());
		intent.putExtras(bundle);
		intent.setClass(context, HotScenicSpots.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_exit);
		return true;
	}

	public boolean onTap(GeoPoint p, MapView mapView) {
		return super.onTap(p, mapView);
	}

	/**
	 * Reports the size of overlayItems, so the loop in draw and the base class see the same count
	 * as the list built in the constructor.
	 */
	public int size() {
		return overlayItems.size();
	}

}
