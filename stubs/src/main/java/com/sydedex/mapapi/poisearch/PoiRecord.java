// Stand-in for the map SDK (which can't be had here): one place of the stand-in's data file poi.txt, for PoiSearch and Geocoder.
package com.sydedex.mapapi.poisearch;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.SydeDexException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PoiRecord {

	public final String name, type, address, tel, cityCode, province, city, district;
	public final GeoPoint point;

	private PoiRecord(final String[] f) {
		name = f[0];
		type = f[1];
		address = f[2];
		tel = f[3];
		point = new GeoPoint((int) Math.round(Double.parseDouble(f[4]) * 1e6),
				(int) Math.round(Double.parseDouble(f[5]) * 1e6));
		cityCode = f[6];
		province = f[7];
		city = f[8];
		district = f[9];
	}

	/**
	 * Every place of the data file, in file order.
	 */
	public static List<PoiRecord> load() throws SydeDexException {
		final List<PoiRecord> records = new ArrayList<PoiRecord>();
		try {
			final BufferedReader reader = new BufferedReader(new InputStreamReader(
					PoiRecord.class.getResourceAsStream("poi.txt"), "UTF-8"));
			try {
				for (String line; (line = reader.readLine()) != null;) {
					if (line.length() > 0 && !line.startsWith("#")) {
						records.add(new PoiRecord(line.split("\t", -1)));
					}
				}
			} finally {
				reader.close();
			}
		} catch (final IOException e) {
			throw new SydeDexException(e.toString());
		}
		return records;
	}
}
