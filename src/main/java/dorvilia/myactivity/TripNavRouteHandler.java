/*
 * On message 2002 draws the first route of locationRoutes as a red-lined overlay, replacing any
 * earlier one; on 2004 shows a short network-failure toast; other codes are ignored.
 */
package dorvilia.myactivity;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sydedex.mapapi.map.RouteOverlay;
import com.sydedex.mapapi.route.Route;

/**
 * 处理路径规划结果的Handler
 *
 */
final class TripNavRouteHandler extends Handler{
	final TripNav tripNav;

	TripNavRouteHandler(TripNav nav) {
		tripNav = nav;
	}

	@Override
	public final void handleMessage(Message message) {
		// 2002 and 2004 come from RouteRequestTask; only the first route in locationRoutes is
		// drawn.
		if (message.what == 2002) {
			//执行画路线
			tripNav.route = (Route) tripNav.locationRoutes.get(0);
			// The previous overlay is taken off mapView first so only one route stays drawn; on
			// the first result it is null and this step is skipped.
			if (tripNav.altRouteOverlay != null)
				tripNav.altRouteOverlay.removeFromMap(tripNav.mapView);
			tripNav.altRouteOverlay = new RouteOverlay(tripNav, tripNav.route);
			Paint paint = new Paint();
			paint.setStyle(android.graphics.Paint.Style.STROKE);
			// 0xffff0000 is fully opaque red in ARGB; with round joins and caps the 6.5 px stroke
			// draws a smooth line.
			paint.setColor(0xffff0000);
			paint.setStrokeWidth(6.5F);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setAntiAlias(true);
			// The same routeMode passed to calculateRoute picks which line paint is replaced.
			if (tripNav.routeMode == 0)
				tripNav.altRouteOverlay.setBusLinePaint(paint);
			else if (tripNav.routeMode == 10)
				tripNav.altRouteOverlay.setCarLinePaint(paint);
			else
				tripNav.altRouteOverlay.setFootLinePaint(paint);
			tripNav.altRouteOverlay.registerRouteMessage(tripNav);
			tripNav.altRouteOverlay.addToMap(tripNav.mapView);
		} else if (message.what == 2004)
			Toast.makeText(tripNav.getApplicationContext(), "搜索失败,请检查网络连接！",
					0).show();
	}

}
