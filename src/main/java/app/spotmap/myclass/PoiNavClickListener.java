/*
 * Click handler for a POI popup that opens the NavMapView screen with the item's coordinates as
 * the endpoint extras.
 */
package app.spotmap.myclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sydedex.mapapi.core.PoiItem;

import dorvilia.myactivity.NavMapView;

final class PoiNavClickListener implements View.OnClickListener {
	final MyPoiOverlay overlay;
	private final PoiItem item;

	PoiNavClickListener(MyPoiOverlay overlay, PoiItem item) {
		this.overlay = overlay;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(overlay.context, NavMapView.class);
		Bundle extras = new Bundle();
		// The E6 getters return integer microdegrees, so the extras hold values scaled by a
		// million (e.g. 39.5 degrees is stored as 39500000.0), not degrees.
		extras.putDouble("endpointlat", item.getPoint().getLatitudeE6());//获取纬度
		extras.putDouble("endpointlng", item.getPoint().getLongitudeE6());//获取经度
		intent.putExtras(extras);
		overlay.context.startActivity(intent);
	}
}
