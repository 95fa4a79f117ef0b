/*
 * Background job that calculates a route for the given start and end in the NavMapView's routeMode
 * and tells routeHandler the outcome.
 */
package dorvilia.myactivity;

import android.os.Message;

import com.sydedex.mapapi.core.SydeDexException;
import com.sydedex.mapapi.route.Route;
import com.sydedex.mapapi.route.Route.FromAndTo;

final class RouteCalcTask implements Runnable
{
	final NavMapView activity;
	private final FromAndTo fromTo;
	
	RouteCalcTask(NavMapView navmapview, FromAndTo fromandto)
	{
		activity = navmapview;
		fromTo = fromandto;
	}

	public final void run() {
		 try {
			 
			   activity.routeResults = Route.calculateRoute(activity, fromTo, activity.routeMode);
			    // Message 2002 is sent only while the progress dialog is still showing and at
			    // least one route came back; otherwise nothing is sent.
			    if (activity.progressDialog.isShowing() && (activity.routeResults != null && activity.routeResults.size() > 0)) {
			    	Message msg = Message.obtain(
				    			        		activity.routeHandler, 2002);
			    	activity.routeHandler.sendMessage(msg);
				}
			} catch (SydeDexException e) {
				//网络连接不成功
				Message msg = Message.obtain(
    			        		activity.routeHandler, 2004);
				activity.routeHandler.sendMessage(msg);
			}
	}
}
