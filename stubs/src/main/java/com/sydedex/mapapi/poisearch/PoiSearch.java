// Stand-in for the map SDK (which can't be had here): POI search over the stand-in's data file poi.txt.
package com.sydedex.mapapi.poisearch;

import android.content.Context;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.PoiItem;
import com.sydedex.mapapi.core.SydeDexException;
import com.sydedex.mapapi.route.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
	private final Query query;
	private SearchBound bound;
	private int poiNumber = 10;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	/** Keeps only places within the bound; its centre is where distances are measured from. */
	public void setBound(SearchBound bound) {
		this.bound = bound;
	}

	/** The page size. */
	public void setPoiNumber(int poiNumber) {
		this.poiNumber = poiNumber;
	}

	/**
	 * Places whose name or type holds the keyword, whose category is one of the query's, in its
	 * city and within the bound; nearest first when bounded, else in file order.
	 */
	public PoiPagedResult searchPOI() throws SydeDexException {
		final List<PoiItem> items = new ArrayList<PoiItem>();
		for (PoiRecord record : PoiRecord.load()) {
			final String category = record.type.split(";")[0];
			final int distance = bound == null ? 0 : Route.distance(bound.centre, record.point);
			if ((record.name.contains(query.keyword) || record.type.contains(query.keyword))
					&& (query.category.replace("|", "").length() == 0
							|| ("|" + query.category + "|").contains("|" + category + "|"))
					&& (query.city.length() == 0 || query.city.equals(record.cityCode))
					&& (bound == null || distance <= bound.radius)) {
				items.add(new PoiItem(record.point, record.name, record.address, record.tel, distance));
			}
		}
		Collections.sort(items, new Comparator<PoiItem>() {
			public int compare(PoiItem a, PoiItem b) {
				return a.getDistance() - b.getDistance();
			}
		});
		return new PoiPagedResult(items, poiNumber);
	}

	public static class Query {
		final String keyword;
		final String category;
		final String city;

		/** category is a '|'-separated list of top-level categories, "" for any; city is a city code. */
		public Query(String keyword, String category, String city) {
			this.keyword = keyword;
			this.category = category;
			this.city = city;
		}
	}

	public static class SearchBound {
		final GeoPoint centre;
		final int radius;

		public SearchBound(GeoPoint centre, int radiusInMeters) {
			this.centre = centre;
			this.radius = radiusInMeters;
		}
	}
}
