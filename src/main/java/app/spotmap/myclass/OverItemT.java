/*
 * Itemized map overlay that wraps each GeoPoint in an untitled OverlayItem and lets the user focus
 * a marker by tapping it. The constructor builds the item list and must call populate afterwards,
 * because createItem and size read overlayItems. draw writes a text label per item and then lets
 * the superclass draw the markers.
 */
package app.spotmap.myclass;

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

public class OverItemT extends ItemizedOverlay {
	
	private Drawable marker;

	private Context context;

	private List overlayItems = new ArrayList();

	private List items = new LinkedList();
	
	public OverItemT(Drawable marker, Context context,List geoPoints) {
		// boundCenterBottom sets the marker bounds so that the bottom centre of the image sits on
		// the point.
		super(boundCenterBottom(marker));
		this.marker = marker;
		this.context = context;
		items = geoPoints;
		// The list is cleared and refilled from geoPoints in order, so item i wraps
		// geoPoints.get(i); an element that is not a GeoPoint throws ClassCastException.
		overlayItems.clear();
		for(int i=0;i<geoPoints.size();i++)
			overlayItems.add(new OverlayItem((GeoPoint) geoPoints.get(i), null, null));
		populate();
	}
	@Override
	protected OverlayItem createItem(int i) {
		return (OverlayItem) overlayItems.get(i);
	}
	@Override
	public int size() {
		return overlayItems.size();
	}
    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
           //覆盖选中的显示文字标注
    	   Projection projection = mapView.getProjection();   
           // The loop runs from the last item to the first, and each item's label is drawn 35 px
           // left of and 25 px below its point, in 20-px black text.
           for (int i = size() - 1; i >= 0; i--) {  
                OverlayItem item = getItem(i);  
                Point p = projection.toPixels(item.getPoint(), null); 
                Paint paintText = new Paint();   
                paintText.setColor(Color.BLACK);   
                paintText.setTextSize(20);   
                canvas.drawText(" ", p.x-35, p.y + 25, paintText);  //文字标注
               
           }      
           // Markers are drawn after the labels, so they cover any overlapping text.
           super.draw(canvas, mapView, shadow); 
           boundCenterBottom(marker);//标注点                             
    }	
  
    @Override  
    protected boolean onTap(int index) {  
    	//点击事件
    	setFocus((OverlayItem) overlayItems.get(index));
		return true;
    } 
	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		return super.onTap(p, mapView);
	}  
}
