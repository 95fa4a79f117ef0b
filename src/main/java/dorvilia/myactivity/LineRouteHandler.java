/*
 * Handles the result codes that LineRouteTask posts. On success it replaces any earlier route
 * overlay with one for the first computed route, styled as a translucent blue rounded line, and
 * zooms the map to fit it. On failure it closes the progress dialog and shows a toast asking the
 * user to check the network.
 */
package dorvilia.myactivity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sydedex.mapapi.map.RouteOverlay;
import com.sydedex.mapapi.route.Route;

final class LineRouteHandler extends Handler {
	final LineInMapview activity;

	LineRouteHandler(LineInMapview activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		// 2002: route found, 2004: route search failed
		if (msg.what == 2002) {
			activity.progressDialog.dismiss();
			// LineRouteTask stores the results in pointList before posting 2002, and posts 2002
			// only for a non-empty list, so index 0 exists.
			Route route = (Route) activity.pointList.get(0);
			// Removing the previous overlay first keeps a repeated search from leaving old routes
			// drawn on the map.
			if (activity.routeOverlay != null) {
				activity.routeOverlay.removeFromMap(activity.mapView);
			}
			// 构建route路线图层
			activity.routeOverlay = new RouteOverlay(activity, route);
			Paint mPaint = new Paint();
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(Color.rgb(9, 129, 240));
			mPaint.setAlpha(180);
			mPaint.setStrokeWidth(6.5f);
			mPaint.setStrokeJoin(Paint.Join.ROUND);
			mPaint.setStrokeCap(Paint.Cap.ROUND);
			mPaint.setAntiAlias(true);
			// zoomLevel is the same value LineRouteTask passes to Route.calculateRoute. It picks
			// which line paint gets the style: 0 sets the bus line, 10 the car line, and any other
			// value the foot line.
			if (activity.zoomLevel == 0) {
				activity.routeOverlay.setBusLinePaint(mPaint);
			} else if (activity.zoomLevel == 10) {
				activity.routeOverlay.setCarLinePaint(mPaint);
			} else {
				activity.routeOverlay.setFootLinePaint(mPaint);
			}
			activity.routeOverlay
					.registerRouteMessage(activity);
			activity.routeOverlay.addToMap(activity.mapView);
			// Runs after addToMap so the map fits the overlay that was just added.
			activity.routeOverlay.zoomToOverlaySpan(activity.mapView);
		} else if (msg.what == 2004) {
			activity.progressDialog.dismiss();
			Toast.makeText(activity.getApplicationContext(), "搜索失败,请检查网络连接！",
					Toast.LENGTH_SHORT).show();
		}

	}

}
