// Stand-in for the map SDK (which can't be had here): where a marker's point sits on its image.
package com.sydedex.mapapi.map;

enum ItemizedOverlay$Anchor {
	Normal, Center, CenterBottom
}
