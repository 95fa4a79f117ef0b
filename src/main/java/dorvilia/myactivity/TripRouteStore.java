package dorvilia.myactivity;

import com.sydedex.mapapi.route.Route;

import java.util.LinkedList;

/**
 * Trip data shared between TripNav and its route handler.
 */
final class TripRouteStore {
	// Every spot of the open trip.
	static LinkedList routeSpots;
	// The last trip route drawn.
	static Route currentRoute;
}
