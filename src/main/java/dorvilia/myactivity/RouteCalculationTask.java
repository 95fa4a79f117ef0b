/*
 * Runnable that asks the map API for routes between the given endpoints in TripNav's routeMode,
 * stores them in pendingRoutes, and reports the outcome to routeHandler as message 2002 or 2004.
 */
package dorvilia.myactivity;

import android.os.Message;

import com.sydedex.mapapi.core.SydeDexException;
import com.sydedex.mapapi.route.Route;

/**
 * 进行路线计算的任务
 *
 */
final class RouteCalculationTask implements Runnable {
	final TripNav tripNav;
	private final Route.FromAndTo route;

	RouteCalculationTask(TripNav nav, Route.FromAndTo fatRoute) {
		tripNav = nav;
		route = fatRoute;
	}

	@Override
	public final void run() {
		try {
			tripNav.pendingRoutes = com.sydedex.mapapi.route.Route.calculateRoute(tripNav, route, tripNav.routeMode);
			// 2002 goes out only while progressDialog is still showing and at least one route came
			// back; otherwise nothing is sent.
			if (tripNav.progressDialog.isShowing() && (tripNav.pendingRoutes != null && tripNav.pendingRoutes.size() > 0))
				tripNav.routeHandler.sendMessage(Message.obtain(tripNav.routeHandler, 2002));
		} catch (SydeDexException e) {
			tripNav.routeHandler.sendMessage(Message.obtain(tripNav.routeHandler, 2004));
		}
	}
}
