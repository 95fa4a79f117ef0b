// Stand-in for the map SDK (which can't be had here): a layer's settings (the stand-in draws no layers).
package com.sydedex.mapapi.map;

class MapLayer {
	String strLayerName;
	long lObsoleteTime;
	boolean boGridOrVector;
	boolean active = true;
	LayerPropertys propertys;

	LayerPropertys getLayerPropertys() {
		return propertys;
	}
}
