// Stand-in for the map SDK (which can't be had here): POI search hits as markers, with a popup view over
// the tapped one; subclasses shape the popup through the protected hooks.
package com.sydedex.mapapi.map;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydedex.mapapi.core.OverlayItem;
import com.sydedex.mapapi.core.PoiItem;

import java.util.List;

public class PoiOverlay extends ItemizedOverlay {
	private final List<PoiItem> items;
	private MapView mapView;
	private View popup;

	public PoiOverlay(Drawable marker, List poiItems) {
		super(marker);
		items = poiItems;
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return items.get(i);
	}

	@Override
	public int size() {
		return items.size();
	}

	/** The popup's bottom centre on top of the item's marker. */
	protected MapView.LayoutParams getLayoutParam(int itemIndex) {
		PoiItem item = items.get(itemIndex);
		return new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				item.getPoint(), 0, -getPopupMarker(item).getIntrinsicHeight(),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}

	protected Drawable getPopupBackground() {
		GradientDrawable background = new GradientDrawable();
		background.setColor(0xF0FFFFFF);
		background.setCornerRadius(8f);
		return background;
	}

	/** The marker the popup stands on. */
	protected Drawable getPopupMarker(PoiItem item) {
		return item.getmMarker() != null ? item.getmMarker() : marker;
	}

	/** Name and address. */
	protected View getPopupView(PoiItem item) {
		TextView view = new TextView(mapView.getContext());
		view.setText(item.getTitle() + "\n" + item.getSnippet());
		view.setPadding(12, 8, 12, 8);
		return view;
	}

	/** Focuses the item and shows its popup. */
	@Override
	protected boolean onTap(int i) {
		super.onTap(i);
		showPopupWindow(i);
		return true;
	}

	public void addToMap(MapView mapView) {
		this.mapView = mapView;
		if (!mapView.getOverlays().contains(this)) {
			mapView.getOverlays().add(this);
		}
	}

	/** Takes the markers and the popup off the map they were added to. */
	public void removeFromMap() {
		if (mapView != null) {
			mapView.getOverlays().remove(this);
			mapView.removeView(popup);
		}
	}

	/** Replaces any earlier popup of this overlay with the item's. */
	public void showPopupWindow(int index) {
		mapView.removeView(popup);
		popup = getPopupView(items.get(index));
		popup.setBackgroundDrawable(getPopupBackground());
		mapView.addView(popup, getLayoutParam(index));
	}
}
