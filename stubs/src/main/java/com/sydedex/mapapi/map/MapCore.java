// Stand-in for the map SDK (which can't be had here): a MapView's layer list.
package com.sydedex.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a MapView's layers as an ordered, tag-keyed list. In this stub that list only records
 * order and active flags, and no layer is ever drawn.
 */
class MapCore {
	final Layers layers = new Layers();
	final ViewHolder viewHolder = new ViewHolder();
	private final MapView mapView;

	MapCore(MapView mapView) {
		this.mapView = mapView;
	}

	class Layers {
		final List<MapLayer> layerList = new ArrayList<MapLayer>();

		boolean addLayer(LayerPropertys propertys) {
			MapLayer layer = new MapLayer();
			layer.propertys = propertys;
			layer.strLayerName = propertys.layerTag;
			return layerList.add(layer);
		}

		boolean bringLayer(String tag, boolean toFront) {
			MapLayer layer = find(tag);
			if (layer == null) {
				return false;
			}
			layerList.remove(layer);
			layerList.add(toFront ? layerList.size() : 0, layer);
			refresh();
			return true;
		}

		boolean removeLayer(String tag) {
			boolean removed = layerList.remove(find(tag));
			refresh();
			return removed;
		}

		boolean setLayerActive(String tag, boolean active) {
			MapLayer layer = find(tag);
			if (layer == null) {
				return false;
			}
			layer.active = active;
			refresh();
			return true;
		}

		void refresh() {
			mapView.postInvalidate();
		}

		private MapLayer find(String tag) {
			for (MapLayer layer : layerList) {
				if (layer.strLayerName.equals(tag)) {
					return layer;
				}
			}
			return null;
		}
	}

	class ViewHolder {
		MapView getMapView() {
			return mapView;
		}
	}
}
