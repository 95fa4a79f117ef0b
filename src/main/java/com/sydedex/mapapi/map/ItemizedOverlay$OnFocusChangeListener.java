/*
 * Callback that ItemizedOverlay.setFocus invokes with the overlay and the newly focused item, or
 * null when focus is cleared.
 */
package com.sydedex.mapapi.map;

import com.sydedex.mapapi.core.OverlayItem;

public interface ItemizedOverlay$OnFocusChangeListener {
	void onFocusChanged(ItemizedOverlay itemizedOverlay, OverlayItem overlayItem);
}
