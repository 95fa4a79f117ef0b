/*
 * Static helpers for a Mercator tile map. latLongToPixelXY turns a latitude and longitude into
 * pixel coordinates, and pixelXYToTileXY groups pixels into 256-pixel tiles. The quadkey methods
 * convert tile coordinates to and from strings of digits 0 to 3, one digit per level. No state is
 * shared, so the methods can be called in any order.
 */
package com.sydedex.minimap.map.vmap;

import android.graphics.Point;

import com.sydedex.mapapi.map.PointXY;

public final class TileSystem {
	/**
	 * Bounds a value to [min, max]; if min exceeds max, the result is max.
	 */
	private static double clip(double value, double min, double max) {
		return Math.min(Math.max(value, min), max);
	}

	/**
	 * Returns the point's pixel on the level-20 map. Latitude is clamped to ±maxLatitude before the
	 * log below, because at ±90 degrees 1 - sin(y) becomes 0 and the result would be infinite.
	 */
	public static PointXY latLongToPixelXY(double latitude, double longitude) {
		PointXY pixelXY = new PointXY();
		final double r = 6378137.0;
		final double maxLatitude = 85.0511287798;
		double minLatitude = -maxLatitude;
		double minLongitude = -180;
		double maxLongitude = 180;
		latitude = clip(latitude, minLatitude, maxLatitude);
		longitude = clip(longitude, minLongitude, maxLongitude);
		double x = (longitude * Math.PI) / 180;
		double y = (latitude * Math.PI) / 180;
		// This is ln((1 + sin φ) / (1 - sin φ)), which is 0 at the equator and grows without bound
		// toward the poles.
		y = Math.log((1 + Math.sin(y)) / (1 - Math.sin(y)));
		// 3.189068E06 is r / 2 rounded down, so y becomes r times the Mercator ordinate, on the
		// same scale as x * r below.
		y *= 3.189068E06;
		// Adding offset moves both axes from [-π r, π r] to [0, 2π r], so the west edge becomes
		// pixel 0.
		final double offset = Math.PI * r;
		final double scale = 0.14929107086948487;
		// Adding 0.5 before the int cast rounds to the nearest value, because x is clamped to be
		// non-negative.
		x = (offset + x * r) / scale + 0.5;
		// y is subtracted from offset so pixel rows grow southward; latitude 0 gives offset /
		// scale + 0.5, as longitude 0 does for x.
		y = (offset - y) / scale + 0.5;

		double maxX = 268435455;
		double maxY = 268435455;
		// Both results are clamped into [0, 268435455] so that the int casts below cannot
		// overflow.
		x = clip(x, 0, maxX);
		y = clip(y, 0, maxY);
		pixelXY.x = (int) x;
		pixelXY.y = (int) y;
		return pixelXY;
	}

	/**
	 * Negative pixels truncate toward zero, so -1 also gives tile 0.
	 */
	public static PointXY pixelXYToTileXY(int pixelX, int pixelY) {
		PointXY tileXY = new PointXY();
		// Integer division truncates, so pixel 511 gives tile 1 and pixel 512 gives tile 2.
		tileXY.x = pixelX / 256;
		tileXY.y = pixelY / 256;
		return tileXY;
	}

	/**
	 * The first character is the most significant bit. '1' sets the X bit, '2' sets the Y bit and
	 * '3' sets both. Any other character counts as '0'. For example, "13" gives x = 3, y = 1.
	 */
	public static PointXY quadKeyToTileXY(String quadKey) {
		PointXY tileXY = new PointXY();
		int tileX = 0;
		int tileY = 0;
		// The key's length is its level; an empty key gives tile (0, 0).
		int length = quadKey.length();
		for (int i = length; i > 0; i--) {
			int mask = 1 << (i - 1);
			switch (quadKey.charAt(length - i)) {
			case '0':
				break;

			case '1':
				tileX |= mask;
				break;

			case '2':
				tileY |= mask;
				break;

			case '3':
				tileX |= mask;
				tileY |= mask;
				break;

			default:
				break;
			}
		}
		tileXY.x = tileX;
		tileXY.y = tileY;
		return tileXY;

	}

	/**
	 * This is the inverse of quadKeyToTileXY. For example, tile (3, 1) at level 2 gives "13". A level of
	 * 0 or less gives an empty string.
	 */
	public static String tileXYToQuadKey(int tileX, int tileY, int levelOfDetail) {
		// Bits at or above levelOfDetail are dropped, so tile (4, 0) at level 2 gives "00".
		StringBuffer quadKey = new StringBuffer();
		for (int i = levelOfDetail; i > 0; i--) {
			char digit = '0';
			int mask = 1 << (i - 1);
			if ((tileX & mask) != 0) {
				digit++;
			}
			if ((tileY & mask) != 0) {
				digit++;
				digit++;
			}
			quadKey.append(digit);

		}
		return quadKey.toString();
	}

	/**
	 * This decodes the same way as quadKeyToTileXY, but it returns a Point.
	 */
	public static Point quadKeyToPoint(String quadKey) {
		Point point = new Point();
		int tileX = 0;
		int tileY = 0;
		int length = quadKey.length();
		for (int i = length; i > 0; i--) {
			int mask = 1 << (i - 1);
			char ch = quadKey.charAt(length - i);
			switch (ch) {
			case '0':
				break;

			case '1':
				tileX |= mask;

				break;

			case '2':
				tileY |= mask;
				break;

			case '3':
				tileX |= mask;
				tileY |= mask;
				break;

			default:
				break;
			}

		}
		point.x = tileX;
		point.y = tileY;
		return point;

	}

}
