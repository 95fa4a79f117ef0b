// Stand-in for the map SDK (which can't be had here): a pixel or tile position.
package com.sydedex.mapapi.map;

public class PointXY {
	public int x;
	public int y;

	public PointXY() {
	}
}
