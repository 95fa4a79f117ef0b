package dorvilia.myactivity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

/**
 * Only message 1000, posted by LocationTimerTask, does anything here; other codes are ignored.
 */
final class MyLocationHandler extends Handler
{
	final MyLocation activity;
	
	MyLocationHandler(MyLocation mylocation)
	{
		activity = mylocation;
	}

	 public final void handleMessage(Message message) {
		   
		   if (message.what == 1000) {
		   // With no fix yet, or a latitude of exactly zero, the tick draws nothing.
		   if (MainActivity.currentPoint == null || MainActivity.currentPoint.getLatitudeE6() == 0) return;
		   
		    Bitmap Marker = ((BitmapDrawable)activity.getResources().getDrawable(R.drawable.marker_gpsvalid)).getBitmap();
		   
		    List list = new LinkedList(); 
		    //设置中心
			if (activity.searching == false) activity.mapController.setCenter(MainActivity.currentPoint);
		    list.add(MainActivity.currentPoint);
	    	//设置图标
		    Drawable marker = activity.getResources().getDrawable(R.drawable.marker_gpsvalid); 
		    marker.setBounds(Marker.getHeight()/2, Marker.getWidth()/2, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
			// The previous marker overlay is removed first, so each tick leaves exactly one
			// location marker on the map.
			if (activity.locationHelper != null && activity.mapView.getOverlays().contains(activity.locationHelper))
			{
				activity.mapView.getOverlays().remove(activity.locationHelper);
			}
			//添加图层
			activity.locationHelper = new MarkerOverlay(marker,activity,list); 
			activity.mapView.getOverlays().add(activity.locationHelper);
			// searching guards the location task: it starts at most once until ClearFollowListener
			// resets the flag.
			if(activity.searching == false && MainActivity.isNetworkConnected(activity))
			{
				activity.searching = true;
				activity.startLocationTask();
			}//自动定位
		} 
		   
	   }
}
