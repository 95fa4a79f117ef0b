/*
 * Map overlay that shows one marker per GeoPoint in the given list, each with a text label. The
 * constructor wraps the points in OverlayItems and calls populate, after which the base class
 * reads them back through size and createItem. draw paints the labels before the markers, and a
 * tapped marker takes focus.
 */
package dorvilia.myactivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.OverlayItem;
import com.sydedex.mapapi.map.ItemizedOverlay;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.Projection;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

final class MarkerOverlay extends ItemizedOverlay
{
	private List overlayItems = new ArrayList();
	private Context context;
	private List points = new LinkedList();
	private Drawable icon;

	public MarkerOverlay(Drawable marker,Context c,List list) 
	{ 
		super(boundCenterBottom(marker));

		icon=marker;
		context=c;
		points = list;
		overlayItems.clear();

		for (int i = 0; i < points.size(); i++)
		{
			GeoPoint g = (GeoPoint)points.get(i); 
			overlayItems.add(new OverlayItem(g," ",null));
		}

		// Must run after overlayItems is filled, or the base class sees no items.
		populate();
	}

	protected OverlayItem createItem(int i){
		return (OverlayItem)overlayItems.get(i); 
	}

	public void draw(Canvas canvas, MapView mapview, boolean flag){

		Projection projection = mapview.getProjection();


		for (int j = size() - 1; j >= 0; j--) {
			GeoPoint pt =null;

			OverlayItem overLayItem = getItem(j);

			String text = overLayItem.getTitle();


			pt =  overLayItem.getPoint();

			Point poi_point = projection.toPixels(pt, null);
			Paint paint = new Paint(); 
			paint.setColor(Color.BLACK);
			paint.setTextSize(15);
		
			// A point projected to pixel (200, 300) gets its label starting at (170, 275).
			canvas.drawText(text, poi_point.x - 30, poi_point.y - 25 , paint);

		}
		// Runs after the loop, so the markers are painted over the labels.
		super.draw(canvas, mapview, flag);

		boundCenterBottom(icon);  

	}

	protected boolean onTap(int i){
		
		
		// Returning true marks the tap as handled.
		setFocus((com.sydedex.mapapi.core.OverlayItem)overlayItems.get(i));
		
		return true; 
	}

	public boolean onTap(GeoPoint geopoint, MapView mapview)
	{ 
		return super.onTap(geopoint, mapview);
	}

	public int size(){
		return overlayItems.size();
	}

}
