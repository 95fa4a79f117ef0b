// Stand-in for the map SDK (which can't be had here): the SDK's built-in images.
package com.sydedex.mapapi.core;

public enum ResourceLoader$ImageType {
	emarker
}
