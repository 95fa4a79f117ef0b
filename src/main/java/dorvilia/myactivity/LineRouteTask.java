/*
 * Computes a route between the given endpoints with Route.calculateRoute, using activity.zoomLevel
 * as the third argument. It stores the list on activity.pointList before reporting 2002 or 2004 to
 * activity.handler, which LineRouteHandler turns into a map overlay or an error toast.
 */
package dorvilia.myactivity;

import android.os.Message;

import com.sydedex.mapapi.core.SydeDexException;
import com.sydedex.mapapi.route.Route;

final class LineRouteTask implements Runnable {
	final LineInMapview activity;
	private final Route.FromAndTo route;

	LineRouteTask(LineInMapview activity, Route.FromAndTo route1) {
		this.activity = activity;
		route = route1;
	}

	public final void run() {
		try {
			activity.pointList = Route.calculateRoute(activity, route,
					activity.zoomLevel);
			// A closed dialog sends no route; a null or empty result is sent as 2004, which closes
			// the dialog.
			if (activity.progressDialog.isShowing()
					&& activity.pointList != null
					&& activity.pointList.size() > 0) {
				activity.handler.sendMessage(Message.obtain(activity.handler,
						2002));
			} else if (activity.pointList == null || activity.pointList.size() == 0) {
				activity.handler.sendMessage(Message.obtain(activity.handler,
						2004));
			}
		} catch (SydeDexException e) {
			// A SydeDexException is reported the same way as an empty result, so the dialog still
			// closes.
			activity.handler.sendMessage(Message.obtain(activity.handler,
					2004));
		}

	}

}
