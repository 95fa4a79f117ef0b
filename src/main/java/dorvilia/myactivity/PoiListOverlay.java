/*
 * Draws each LineRecord in a list as a map marker and toasts its details on tap. The constructor
 * turns each record's getType and getStartName strings into a GeoPoint, builds one OverlayItem per
 * record in list order and then calls populate. createItem, size and onTap then index overlayItems
 * and poiItems by the same position.
 */
package dorvilia.myactivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import app.spotmap.myclass.LineRecord;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.OverlayItem;
import com.sydedex.mapapi.map.ItemizedOverlay;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.Projection;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * One marker per LineRecord. Tapping a marker toasts its name, end name and code.
 */
final class PoiListOverlay extends ItemizedOverlay 
{
	/**
	 * Built OverlayItems, one per record, in the same order as poiItems.
	 */
	private List overlayItems = new ArrayList();
	private Context context;
	/**
	 * Set to the caller's list object rather than a copy, so index i matches the record for item
	 * i.
	 */
	private List poiItems = new LinkedList();
	private Drawable icon;

	public PoiListOverlay(Drawable marker,Context c,List list)
	{
		super(boundCenterBottom(marker));

		icon=marker;
		context=c;
		poiItems = list;
		overlayItems.clear();
		
		// GeoPoints are built in record order, so list2.get(i) belongs to record i.
		List list2 = new LinkedList();

		for (int i = 0; i < list.size(); i++){//循环标记地理坐标。
			// getType and getStartName must parse as doubles, or Double.valueOf throws and
			// construction fails.
			double lat =  Double.valueOf(((LineRecord)poiItems.get(i)).getType());
			// lat comes from getType and lng from getStartName, which PoiListHandler fills from x
			// and y. GeoPoint receives lng first, the same y-then-x order that
			// NavLocationResultHandler uses.
			double lng = Double.valueOf(((LineRecord)poiItems.get(i)).getStartName());
			// Coordinates become E6 integers by truncation, e.g. 113.93 gives 113930000.
			list2.add(new GeoPoint((int)(lng*1e6),(int)(lat*1e6)));
		}
		for (int i = 0; i < list.size(); i++){
			// Each item's title is the record's name and its snippet is the getEndName value.
			overlayItems.add(new OverlayItem((GeoPoint)list2.get(i),((LineRecord)poiItems.get(i)).getName(),((LineRecord)poiItems.get(i)).getEndName()));
		}
		
		// populate must come after overlayItems is filled, because it asks createItem for every
		// index below size().
		populate();
	}

	protected OverlayItem createItem(int i){
		return (OverlayItem)overlayItems.get(i);
	}

	public void draw(Canvas canvas, MapView mapview, boolean flag){

		Projection projection = mapview.getProjection();

		// Walks the items from the last index down to 0 before super.draw renders the markers.
		for (int j = size() - 1; j >= 0; j--) {
			GeoPoint pt =null;

			OverlayItem overLayItem = getItem(j);

			pt =  overLayItem.getPoint();

			Point poi_point = projection.toPixels(pt, null);
			Paint paint = new Paint(); 
			paint.setColor(Color.BLACK); //设置画笔颜色
			paint.setTextSize(20); //设置文字大小
			
			canvas.drawText(" ", poi_point.x - 35, poi_point.y + 25 , paint);

		}
		super.draw(canvas, mapview, flag);

		boundCenterBottom(icon);  
		
	}

	/**
	 * i indexes both overlayItems and poiItems, which were filled in the same order.
	 */
	protected boolean onTap(int i){
		
		// Focus moves to the tapped item before the toast is shown.
		setFocus((com.sydedex.mapapi.core.OverlayItem)overlayItems.get(i));
		
		Toast.makeText(context, 
				((LineRecord)poiItems.get(i)).getName()
				+"\n" + ((LineRecord)poiItems.get(i)).getEndName()
				+"\n" +((LineRecord)poiItems.get(i)).getCode()
				, Toast.LENGTH_SHORT).show();
		
		// Returning true marks the tap as handled.
		return true;
	}
   
	public boolean onTap(GeoPoint geopoint, MapView mapview)
	{
		return super.onTap(geopoint, mapview);
	}

	/**
	 * size follows overlayItems, so createItem and getItem stay within the built list.
	 */
	public int size(){
		return overlayItems.size();
	}

}
