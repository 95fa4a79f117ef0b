/*
 * Background job that sends the NavMapView's position to the service and signals its handler with
 * the outcome.
 */
package dorvilia.myactivity;

import app.spotmap.myclass.AppUtils;
import app.spotmap.myclass.HttpHelper;

final class NavLocationFetcher implements Runnable
{
	final NavLocationListener listener;
	
	NavLocationFetcher(NavLocationListener navlocationlistener)
	{
		listener = navlocationlistener;
	}
	
	public final void run()
    {
    	String url = AppUtils.serviceUrl+"&x1="+listener.mapView.currentLng+"&y1="+listener.mapView.currentLat+AppUtils.accessKey;
    	HttpHelper h = new HttpHelper(listener.mapView);
    	// The reply is stored on the map view before signaling, so the handler can read it on
    	// message 1; a null reply sends 2 instead.
    	listener.mapView.locationReply = h.fetch(url);
    	if(null!=listener.mapView.locationReply)
    	{
    		listener.mapView.handler.sendEmptyMessage(1);
    	}
    	else
    	{
    		listener.mapView.handler.sendEmptyMessage(2);
    	}
    }
}
