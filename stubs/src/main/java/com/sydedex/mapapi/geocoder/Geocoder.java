// Stand-in for the map SDK (which can't be had here): reverse geocoding to the nearest places of the POI data file.
package com.sydedex.mapapi.geocoder;

import android.content.Context;
import android.location.Address;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.SydeDexException;
import com.sydedex.mapapi.poisearch.PoiRecord;
import com.sydedex.mapapi.route.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class Geocoder {

	public Geocoder(Context context, String key) {
	}

	/** Up to maxResults addresses, the nearest place first. */
	public List<Address> getFromLocation(double latitude, double longitude, int maxResults)
			throws SydeDexException {
		final GeoPoint here = new GeoPoint((int) (latitude * 1e6), (int) (longitude * 1e6));
		final List<PoiRecord> records = PoiRecord.load();
		Collections.sort(records, new Comparator<PoiRecord>() {
			public int compare(PoiRecord a, PoiRecord b) {
				return Route.distance(here, a.point) - Route.distance(here, b.point);
			}
		});
		final List<Address> addresses = new ArrayList<Address>();
		for (PoiRecord record : records.subList(0, Math.min(maxResults, records.size()))) {
			final Address address = new Address(Locale.CHINA);
			address.setFeatureName(record.name);
			address.setPremises(record.address);
			address.setAdminArea(record.province);
			address.setLocality(record.city);
			address.setSubLocality(record.district);
			addresses.add(address);
		}
		return addresses;
	}
}
