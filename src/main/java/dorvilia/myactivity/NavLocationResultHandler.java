/*
 * Applies a location reply to NavMapView. The JSON text in locationReply gives a start point,
 * which is stored in startLat and startLng, drawn as a one-point marker overlay and made the map
 * center. The first reply also asks requestRoute for a route from that point to endPoint, and
 * later replies only move the marker. firstRun, startMarkerOverlay and the map's overlay list are
 * state shared with the activity.
 */
package dorvilia.myactivity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.sydedex.mapapi.core.GeoPoint;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class NavLocationResultHandler extends Handler
{
	final NavMapView activity;
	
	NavLocationResultHandler(NavMapView navmapview)
	{
		activity = navmapview;
	}

	 /**
	  * Only message 1 is handled. locationReply then holds the raw JSON reply stored by
	  * NavLocationFetcher.
	  */
	 public final void handleMessage(Message message) {
		   // Any what value other than 1 leaves the map unchanged.
		   switch (message.what) {
		   case 1:
			    try {
		            JSONObject jsonObject = new JSONObject(activity.locationReply);
		            // A reply whose message is not "ok" is ignored. A missing key throws
		            // JSONException, which is only logged.
		            if(jsonObject.getString("message").equals("ok")){
		            	JSONArray obs = jsonObject.getJSONArray("list"); 
		            	for (int i = 0; i < obs.length(); i++) { 
		            		
		                    JSONObject o = (JSONObject)obs.opt(i);
		                    // The service puts latitude in y and longitude in x. Each entry
		                    // overwrites the stored start point.
		                    activity.startLat = Double.valueOf(o.getString("y"));
		                    activity.startLng = Double.valueOf(o.getString("x"));//将起点经纬度保存。
		                   
		                    // markerBitmap is used only for its size in setBounds below.
		                    Bitmap markerBitmap = ((BitmapDrawable)activity.getResources().getDrawable(R.drawable.marker_gpsvalid)).getBitmap();
		           		   
		     			    // Holds the single start point that is handed to MarkerOverlay.
		     			    List list = new LinkedList(); 
		     			    list.clear();
		     			    // Degrees become E6 integers by truncation, e.g. 22.5 gives 22500000.
		     			    list.add(new GeoPoint((int)(activity.startLat*1e6),(int)(activity.startLng*1e6)));
		     				GeoPoint gp = new GeoPoint((int)(activity.startLat*1e6),(int)(activity.startLng*1e6));
		     			    
		     			    // firstRun makes only the first reply request a route; later replies
		     			    // just move the marker and the map center.
		     			    if(activity.firstRun)
		     			    {
		     					activity.firstRun = false;
		     			    	// endPoint must already be set when the first reply arrives,
		     			    	// because it is passed as the route's end.
		     			    	activity.requestRoute(gp, activity.endPoint);//发送请求。
		     			    }
		     			    activity.mapController.setCenter(new GeoPoint((int)(activity.startLat*1e6),(int)(activity.startLng*1e6)));
		     				
		     		    	Drawable marker = activity.getResources().getDrawable(R.drawable.poi_green); 
		     				
		     		       
		     				// The bounds mix two images: left and top are half of markerBitmap's
		     				// height and width, while right and bottom are poi_green's intrinsic
		     				// size; for example, a 40 by 40 bitmap and a 30 by 30 marker give (20,
		     				// 20, 30, 30).
		     				marker.setBounds(markerBitmap.getHeight()/2, markerBitmap.getWidth()/2, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());

		     				// The old start marker is removed first. With several entries, each
		     				// replaces the last, so only the final one stays on the map.
		     				if (activity.startMarkerOverlay != null && activity.mapView.getOverlays().contains(activity.startMarkerOverlay))
		     				{
		     					activity.mapView.getOverlays().remove( activity.startMarkerOverlay);
		     				}
		     				//添加图层
		     				 activity.startMarkerOverlay = new MarkerOverlay(marker,activity,list); 
		     				 activity.mapView.getOverlays().add( activity.startMarkerOverlay);
		                }
		            }
		        } catch (JSONException e) {
		            // Entries handled before the failing key keep the point, marker and center
		            // they already set.
		            e.printStackTrace();
		        } 
			}
	    }
}
