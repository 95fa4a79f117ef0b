/*
 * Handler for MyLocation that, on message 1000, replaces the single location marker overlay with
 * one at MainActivity.currentPoint. While searching is false it also recenters the map and, when
 * the network is up, sets searching and starts the location task.
 */
package dorvilia.myactivity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

final class MyLocationHandler extends Handler
{
	final MyLocation activity;
	
	MyLocationHandler(MyLocation mylocation)
	{
		activity = mylocation;
	}

	 public final void handleMessage(Message message) {
		   
		   if (message.what == 1000) {
		   // No fix yet, or a latitude of exactly zero, skips the whole update.
		   if (MainActivity.currentPoint == null || MainActivity.currentPoint.getLatitudeE6() == 0) return;
		   
		    Bitmap markerBitmap = ((BitmapDrawable)activity.getResources().getDrawable(R.drawable.marker_gpsvalid)).getBitmap();
		   
		    List list = new LinkedList(); 
		    //设置中心
			if (activity.searching == false) activity.mapController.setCenter(MainActivity.currentPoint);
		    list.add(MainActivity.currentPoint);
	    	//设置图标
		    Drawable marker = activity.getResources().getDrawable(R.drawable.marker_gpsvalid); 
		    marker.setBounds(markerBitmap.getHeight()/2, markerBitmap.getWidth()/2, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
			// The old overlay is removed first so only one location marker stays on the map.
			if (activity.locationMarkerOverlay != null && activity.mapView.getOverlays().contains(activity.locationMarkerOverlay))
			{
				activity.mapView.getOverlays().remove(activity.locationMarkerOverlay);
			}
			//添加图层
			activity.locationMarkerOverlay = new MarkerOverlay(marker,activity,list); 
			activity.mapView.getOverlays().add(activity.locationMarkerOverlay);
			if(activity.searching == false && MainActivity.isNetworkConnected(activity))
			{
				// Set before starting the task so later ticks do not start it again while
				// searching stays true.
				activity.searching = true;
				activity.startLocationTask();
			}//自动定位
		} 
		   
	   }
}
