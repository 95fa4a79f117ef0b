// Stand-in for the map SDK (which can't be had here): a tile layer and its tile source's settings.
package com.sydedex.mapapi.map;

class GridLayer extends MapLayer {
	final Source source = new Source();

	static class Source {
		long obsoleteTimeNanos;
	}
}
