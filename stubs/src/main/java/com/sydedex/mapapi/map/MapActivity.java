// Stand-in for the map SDK (which can't be had here): the Activity that hosts MapViews.
package com.sydedex.mapapi.map;

import android.app.Activity;

public class MapActivity extends Activity {
	private int mapMode;

	protected void setMapMode(int mode) {
		mapMode = mode;
	}
}
