// Stand-in for the map SDK (which can't be had here): a pixel or tile position (a = x, b = y).
package com.sydedex.mapapi.map;

public class aw {
	public int a;
	public int b;

	public aw() {
	}
}
