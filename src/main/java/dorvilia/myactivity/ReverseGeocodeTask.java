/*
 * Background job that reverse-geocodes MainActivity.currentPoint into MyLocation.results and
 * notifies the handler: 3000 when results arrive, 1001 when the lookup throws.
 */
package dorvilia.myactivity;

import android.os.Message;

import com.sydedex.mapapi.core.SydeDexException;

final class ReverseGeocodeTask implements Runnable
{
	final MyLocation activity;
	
	ReverseGeocodeTask(MyLocation mylocation)
	{
		activity = mylocation;
	}

	public final void run() {
	    // Without a fix, or at latitude zero, nothing is queried or sent.
	    if (MainActivity.currentPoint == null || MainActivity.currentPoint.getLatitudeE6() == 0) return;
	    
	    try {
		     // Microdegrees go back to degrees, so 30500000 becomes 30.5.
		     activity.results = activity.geocoder.getFromLocation(MainActivity.currentPoint.getLatitudeE6()/1e6, 
		    		MainActivity.currentPoint.getLongitudeE6()/1e6,3); 
		     
		     // Null or empty results send no message.
		     if(activity.results != null && activity.results.size() > 0){
			    	Message msg = Message.obtain(activity.handler,3000);//查询到信息后通知主线程
			    	activity.handler.sendMessage(msg);
		    	}
	    	} catch (SydeDexException e) {
	    		Message msg = Message.obtain(activity.handler,1001);//查询失败时通知主线程
			    activity.handler.sendMessage(msg);
	    }
	}
}
