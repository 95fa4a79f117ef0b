/*
 * Calculates the route for one from/to pair with nav.routeMode, stores it in nav.locationRoutes,
 * and only then signals nav.messageHandler, so code 2002 reaches the handler after the routes can
 * be read.
 */
package dorvilia.myactivity;

import android.os.Message;

import com.sydedex.mapapi.core.SydeDexException;
import com.sydedex.mapapi.route.Route;

final class RouteRequestTask implements Runnable {
	final TripNav nav;

	RouteRequestTask(TripNav tripNav, Route.FromAndTo routeLine) {
		nav = tripNav;
		fromTo = routeLine;
	}

	/**
	 * Set once by the constructor, so each task instance computes a single fixed route.
	 */
	private final Route.FromAndTo fromTo;

	public final void run() {
		try {
			// Runs off the UI thread. A null or empty result, like a failure, is sent as 2004.
			nav.locationRoutes = Route.calculateRoute(nav, fromTo, nav.routeMode);
			if (nav.locationRoutes != null && nav.locationRoutes.size() > 0) {
				nav.messageHandler.sendMessage(Message.obtain(nav.messageHandler, 2002));
			} else {
				nav.messageHandler.sendMessage(Message.obtain(nav.messageHandler, 2004));
			}
		} catch (SydeDexException me) {
			nav.messageHandler.sendMessage(Message.obtain(nav.messageHandler, 2004));
		}
	}
}
