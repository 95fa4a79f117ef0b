/*
 * Exposes operations on a MapCore's layer collection, looked up by layer tag. setLayerHost must be
 * called first: addLayer, removeLayer, setLayerActive and both bring methods use the host without
 * checking it, while the count, lookup and update-time methods return 0, null or nothing when it
 * is absent. Adding, removing, reordering and activation delegate to the host's layers object;
 * lookup and update-time loop over its layerList directly.
 */
package com.sydedex.mapapi.map;

public class LayerCtrlManager {
	private MapCore layerHost = null;

	void setLayerHost(MapCore host) {
		layerHost = host;
	}

	/**
	 * 添加图层
	 * @param layerPropertys 图层属性
	 */
	public boolean addLayer(LayerPropertys layerPropertys) {
		return layerHost.layers.addLayer(layerPropertys);
	}

	
	/**
	 * 将图层放到底部,即最底
	 * @param layerTag 图层名字
	 */
	public boolean bringCoverLayerBack(String layerTag) {
		// An empty tag returns false at once; the tag must not be null.
		if(!layerTag.equals("")){
			return layerHost.layers.bringLayer(layerTag, false);
		}
		else
			return false;
		
	}

	
	/**
	 * 将图层放到置顶即最前
	 * @param layerTag 图层名字
	 */
	public boolean bringCoverLayerFront(String layerTag) {
        // Mirrors bringCoverLayerBack, passing true to bringLayer instead of false.
        if(layerTag.equals(""))
		   return false;
		else
		    return layerHost.layers.bringLayer(layerTag,true);
	}

	
	/**
	 * 获得已经添加过的图层个数
	 * @return 整型个数
	 */
	public int getLayerCount() {
		if (layerHost == null)
			return 0;
		return layerHost.layers.layerList.size();
	}

	
	/**
	 * 根据图层名字获得图层属性
	 * @param layerTag 图层名字
	 * @return LayerPropertys对象
	 */
	public LayerPropertys getLayerPropertys(String layerTag) {
		LayerPropertys layerPropertys = null;

		if ((null != layerHost) && (null != layerHost.layers.layerList)) {
			int nCount = layerHost.layers.layerList.size();

			if (nCount != 0) {
				for (int i = 0; i < nCount; i++) {
					MapLayer layer = (MapLayer) layerHost.layers.layerList.get(i);
					// There is no break, so when several layers share the name the last one's
					// properties win; with no match the result is null.
					if ((null != layer) && layer.strLayerName.equals(layerTag)) {
						layerPropertys = layer.getLayerPropertys();
					}
				}
			}
		}

		return layerPropertys;
	}

	
	/**
	 * 根据图层tag来移除指定图层
	 * @param layerTag 图层的tag
	 */
	public boolean removeLayer(String layerTag) {
		return layerHost.layers.removeLayer(layerTag);
	}

	/**
	 * 根据图层tag来重置 激活状态
	 * @param boolActivate 是否打开图层
	 * @param layerTag 图层的tag
	 */
	public boolean setLayerActive(String layerTag, boolean boolActivate) {
		return layerHost.layers.setLayerActive(layerTag, boolActivate);
	}

	/**
	 * 设置图层自动更新的时间间隔
	 * @param layerTag 图层的tag
	 * @param timer 时间间隔(秒)
	 */
	public void setLayerUpdateTime(String layerTag, int timer) {
		if ((null != layerHost) && (null != layerHost.layers.layerList)) {
			int nCount = getLayerCount();
			for (int i = 0; i < nCount; i++) {
				MapLayer layer = (MapLayer) layerHost.layers.layerList.get(i);

				if ((null != layerTag) && (layerTag.equals(layer.strLayerName))) {
					// timer is in seconds: 5 becomes 5000 ms here and, for layers whose
					// boGridOrVector is true, which are treated as GridLayer, 5000000000 ns on the
					// source.
					layer.lObsoleteTime = timer * 1000L;
					if (layer.boGridOrVector) {
						((GridLayer) layer).source.obsoleteTimeNanos = (layer.lObsoleteTime * 1000000L);
					}
					if (layerHost.viewHolder != null) {
						MapView v = layerHost.viewHolder.getMapView();
						if (v != null) {
							// The map view has a single updateRunnable, so removing it before
							// reposting leaves one pending post, and updateInterval takes this
							// layer's value.
							v.handler.removeCallbacks(v.updateRunnable);
							v.handler.postDelayed(v.updateRunnable, 1000 * timer);
							v.updateInterval = timer * 1000;
						}
					}
				}
			}
		}
	}
}
