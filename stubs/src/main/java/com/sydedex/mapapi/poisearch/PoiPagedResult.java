// Stand-in for the map SDK (which can't be had here): the hits of one PoiSearch, all in memory, cut into pages.
package com.sydedex.mapapi.poisearch;

import com.sydedex.mapapi.core.PoiItem;
import com.sydedex.mapapi.core.SydeDexException;

import java.util.ArrayList;
import java.util.List;

public class PoiPagedResult {
	private final List<PoiItem> items;
	private final int pageSize;

	PoiPagedResult(List<PoiItem> items, int pageSize) {
		this.items = items;
		this.pageSize = pageSize;
	}

	/** Pages count from 1; a page past the last one is empty. */
	public List<PoiItem> getPage(int pageNumber) throws SydeDexException {
		if (pageNumber < 1) {
			throw new SydeDexException("no page " + pageNumber);
		}
		final int from = Math.min(items.size(), (pageNumber - 1) * pageSize);
		return new ArrayList<PoiItem>(items.subList(from, Math.min(items.size(), from + pageSize)));
	}
}
