// Stand-in for the map SDK (which can't be had here): one marked point of an ItemizedOverlay.
package com.sydedex.mapapi.core;

import android.graphics.drawable.Drawable;

public class OverlayItem {
	private GeoPoint point;
	private final String title;
	private final String snippet;
	/** The item's own marker; null means the overlay's default marker. */
	protected Drawable mMarker;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public void setPoint(GeoPoint point) {
		this.point = point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public Drawable getmMarker() {
		return mMarker;
	}

	/** The own marker in the given state (4 = focused), or null. */
	public Drawable getMarker(int stateBitset) {
		if (mMarker != null) {
			mMarker.setState((stateBitset & 4) != 0 ? new int[] { android.R.attr.state_focused } : new int[0]);
		}
		return mMarker;
	}
}
