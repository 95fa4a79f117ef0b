// Stand-in for the map SDK (which can't be had here): what a layer is added with.
package com.sydedex.mapapi.map;

public class LayerPropertys {
	public String layerTag;
}
