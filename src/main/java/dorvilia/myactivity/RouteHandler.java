/*
 * Turns route-search results for TripNav into map state. Replies arrive as message codes. The
 * success path reads nav.pendingRoutes, stores the drawn route in the static
 * TripRouteStore.currentRoute and keeps nav.routeOverlay pointing at the single route overlay on
 * the map.
 */
package dorvilia.myactivity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.spotmap.myclass.AppUtils;

import com.sydedex.mapapi.map.RouteOverlay;
import com.sydedex.mapapi.route.Route;

import dorvilia.myactivity.TripRouteStore;

/**
 * 2002 draws the first computed route, 2004 reports a failed search, and 3001 shows a prompt and
 * launches another app. Other codes are ignored.
 */
final class RouteHandler extends Handler {
	final TripNav nav;

	RouteHandler(TripNav tripNav) {
		nav = tripNav;
	}

	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 2002) {
			// Both result codes close the progress dialog; 3001 leaves the dialog as it is.
			nav.progressDialog.dismiss();
			// RouteCalculationTask sends 2002 only for a non-empty list, so get(0) has an element.
			// Only the first route is drawn.
			TripRouteStore.currentRoute = (Route) nav.pendingRoutes.get(0);
			// The old overlay is removed first so that only one route is on the map.
			if (nav.routeOverlay != null) {
				nav.routeOverlay.removeFromMap(nav.mapView);
			}
            // A new RouteOverlay is built for every 2002 message, even when the route is the same.
            nav.routeOverlay = new RouteOverlay(nav, TripRouteStore.currentRoute);
            /*
             * 路线通用显示设置
             */
            Paint pa = new Paint();
            pa.setStyle(Paint.Style.STROKE);
            // An opaque blue, rgb(9, 129, 240), before the alpha below is applied.
            pa.setColor(Color.rgb(9, 129, 240));
            // An alpha of 180 out of 255 makes the line about 70% opaque.
            pa.setAlpha(180);
            // Round joins and caps keep the 6.5-pixel line smooth at turns and ends.
            pa.setStrokeWidth(6.5f);
            pa.setStrokeJoin(Paint.Join.ROUND);
            pa.setStrokeCap(Paint.Cap.ROUND);
            pa.setAntiAlias(true);
            // routeMode, the same value passed to Route.calculateRoute, decides which line type
            // gets this paint: 0 is bus, 10 is car, anything else is foot.
            if(nav.routeMode == 0)
            	nav.routeOverlay.setBusLinePaint(pa);
            else if(nav.routeMode == 10)
            	nav.routeOverlay.setCarLinePaint(pa);
            else
            	nav.routeOverlay.setFootLinePaint(pa);
            // The overlay is styled and registered before addToMap puts it on the map.
            nav.routeOverlay.registerRouteMessage(nav);
            nav.routeOverlay.addToMap(nav.mapView);
            nav.routeOverlay.showRouteButton(true);
            // Zooms so the whole route fits in view.
            nav.routeOverlay.zoomToOverlaySpan(nav.mapView);
		}
        else if (msg.what == 2004) {
			nav.progressDialog.dismiss();
			Toast.makeText(
					nav.getApplicationContext(),
					"搜索失败,请检查网络连接！", Toast.LENGTH_SHORT).show();
		}
		else if (msg.what == 3001) {
			Toast.makeText(
					nav.getApplicationContext(),
					"您正在进入景区，请打开导游助手", Toast.LENGTH_LONG).show();
			// Runs right after the toast, so the prompt appears as the other app starts.
			AppUtils.launchApp(nav.getApplicationContext(), "com.obnolia.util", "IHiKer");
		}
	}
}
