// Stand-in for the map SDK (which can't be had here): one leg of a Route, of one kind (bus, car or foot), with its great-circle length.
package com.sydedex.mapapi.route;

import com.sydedex.mapapi.core.GeoPoint;

public class Segment {
	public static final int BUS = 0;
	public static final int CAR = 1;
	public static final int FOOT = 2;

	private final int kind;
	private final GeoPoint from;
	private final GeoPoint to;
	private final int length;

	Segment(int kind, GeoPoint from, GeoPoint to) {
		this.kind = kind;
		this.from = from;
		this.to = to;
		length = Route.distance(from, to);
	}

	public int getKind() {
		return kind;
	}

	public GeoPoint getFrom() {
		return from;
	}

	public GeoPoint getTo() {
		return to;
	}

	/** In metres. */
	public int getLength() {
		return length;
	}
}
