// Stand-in for the map SDK (which can't be had here): routes from a start through pass points in order to an end, one straight segment per leg.
package com.sydedex.mapapi.route;

import android.content.Context;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.SydeDexException;

import java.util.ArrayList;
import java.util.List;

public class Route {
	private final List<Segment> segments = new ArrayList<Segment>();

	/** mode 0 gives bus segments, 10 car segments, any other value foot segments; the list holds one route. */
	public static List<Route> calculateRoute(Context context, FromAndTo fromAndTo, int mode)
			throws SydeDexException {
		if (fromAndTo.from == null || fromAndTo.to == null) {
			throw new SydeDexException("a route needs a start and an end");
		}
		final List<GeoPoint> stops = new ArrayList<GeoPoint>();
		stops.add(fromAndTo.from);
		if (fromAndTo.passPoints != null) {
			stops.addAll(fromAndTo.passPoints);
		}
		stops.add(fromAndTo.to);
		final int kind = mode == 0 ? Segment.BUS : mode == 10 ? Segment.CAR : Segment.FOOT;
		final Route route = new Route();
		for (int i = 1; i < stops.size(); i++) {
			route.segments.add(new Segment(kind, stops.get(i - 1), stops.get(i)));
		}
		final List<Route> routes = new ArrayList<Route>();
		routes.add(route);
		return routes;
	}

	public List<Segment> getSegments() {
		return segments;
	}

	/** Great-circle distance in metres on a sphere of the earth's mean radius. */
	public static int distance(GeoPoint a, GeoPoint b) {
		final double lat1 = Math.toRadians(a.getLatitudeE6() / 1e6);
		final double lat2 = Math.toRadians(b.getLatitudeE6() / 1e6);
		final double dLat = lat2 - lat1;
		final double dLon = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1e6);
		final double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return (int) Math.round(2 * 6371008.8 * Math.asin(Math.sqrt(h)));
	}

	public static class FromAndTo {
		final GeoPoint from;
		final GeoPoint to;
		final List<GeoPoint> passPoints;

		public FromAndTo(GeoPoint from, GeoPoint to) {
			this(from, to, 0, null);
		}

		/** The stand-in knows one way to route, so option is not used. */
		public FromAndTo(GeoPoint from, GeoPoint to, int option, List passPoints) {
			this.from = from;
			this.to = to;
			this.passPoints = passPoints;
		}
	}
}
