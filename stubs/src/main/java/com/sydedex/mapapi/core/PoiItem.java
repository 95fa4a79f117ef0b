// Stand-in for the map SDK (which can't be had here): a POI search hit; title = name, snippet = address.
package com.sydedex.mapapi.core;

public class PoiItem extends OverlayItem {
	private final String tel;
	private final int distance;

	public PoiItem(GeoPoint point, String title, String snippet, String tel, int distance) {
		super(point, title, snippet);
		this.tel = tel;
		this.distance = distance;
	}

	public String getTel() {
		return tel;
	}

	/** Metres from the search centre. */
	public int getDistance() {
		return distance;
	}
}
