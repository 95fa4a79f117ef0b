/*
 * Handler that draws the first computed route on the NavMapView for message 2002, replacing any
 * earlier route, or shows a network error for 2004. Both cases dismiss the progress dialog first.
 */
package dorvilia.myactivity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sydedex.mapapi.map.RouteOverlay;
import com.sydedex.mapapi.route.Route;

final class RouteResultHandler extends Handler
{
	final NavMapView activity;
	
	RouteResultHandler(NavMapView navmapview)
	{
		activity = navmapview;
	}

	 public final void handleMessage(Message message) {
		   if (message.what == 2002) {
			   activity.progressDialog.dismiss();
			   // Only the first route in the list is drawn.
			   Route route = (Route) activity.routeResults.get(0);
			   
				  //清除上次路线
			   if(activity.routeOverlay!=null)
			   {
				   activity.routeOverlay.removeFromMap(activity.mapView);
			   }
			   
			   activity.routeOverlay = new RouteOverlay(activity, route);  
			   
			   // One paint serves whichever line type routeMode selects below.
			   Paint paint = new Paint(); 
				  
			   paint.setStyle(Paint.Style.STROKE);
		  		paint.setColor(Color.rgb(9, 129, 240));
		  		// An alpha of 180 out of 255 leaves the line about 70 percent opaque.
		  		paint.setAlpha(180);
		  		paint.setStrokeWidth(6.5f);
		  		paint.setStrokeJoin(Paint.Join.ROUND);
		  		paint.setStrokeCap(Paint.Cap.ROUND);
		  		paint.setAntiAlias(true);
		  		//线的样式
				  
			   if(activity.routeMode == 0)
			   {
				   // With routeMode 0 the paint styles bus lines, with 10 car lines, and with any
				   // other value foot lines.
				   activity.routeOverlay.setBusLinePaint(paint);
			   }
			   else if(activity.routeMode == 10)
			   {
				   activity.routeOverlay.setCarLinePaint(paint);
			   }
			   else
			   {
				   activity.routeOverlay.setFootLinePaint(paint);
			   }
			   
			   activity.routeOverlay.registerRouteMessage(activity);
			   //注册图标监听事件
			   activity.routeOverlay.addToMap(activity.mapView);
			   //将路线添加到地图上
				activity.routeOverlay.zoomToOverlaySpan(activity.mapView);
				//zoom到这条路线
		  }
		  else if ( message.what == 2004 ) {
				activity.progressDialog.dismiss();
				// Reached when RouteCalcTask caught a SydeDexException.
				Toast.makeText(activity.getApplicationContext(),"搜索失败,请检查网络连接！",Toast.LENGTH_SHORT).show();
			}
		
	 }
}
