/*
 * Route screen: onCreate centres the map on a fixed start point at zoom 14 and reads the
 * destination from the endpointlat and endpointlng extras. It registers network-provider location
 * updates with NavLocationListener, using the interval and distance from AppUtils. requestRoute
 * shows a cancelable progress dialog and runs RouteCalcTask on a background thread with a
 * FromAndTo built from the two points. The route overlay callbacks do nothing, and onDestroy
 * removes the location listener registered in onCreate.
 */
package dorvilia.myactivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.MapActivity;
import com.sydedex.mapapi.map.MapController;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.RouteMessageHandler;
import com.sydedex.mapapi.map.RouteOverlay;
import com.sydedex.mapapi.route.Route;

import java.util.List;

public class NavMapView extends MapActivity implements RouteMessageHandler {

	public MapView mapView;
	MapController mapController;
	private GeoPoint startPoint;
	GeoPoint endPoint = null;
	private double endLat = 0;
	private double endLng = 0;
	List routeResults;
	int routeMode = 10;
	private void showToast(String text) {
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}

	LocationManager locationManager = null;
	Double startLat, startLng;
	double currentLat = 0, currentLng = 0;
	GeoPoint currentPoint = null;

	/**
	 * Static helper that clears firstRun, which starts true for each new instance.
	 */
	static void clearFirstRun(NavMapView view) {
		view.firstRun = false;
	}

	public final void requestRoute(GeoPoint startPoint2, GeoPoint endPoint2) {
		// Kept in the field so other code holding this activity can dismiss it; the final true
		// makes it cancelable.
		progressDialog = ProgressDialog.show(this, null, "\u6b63\u5728\u83b7\u53d6\u7ebf\u8def", true, true);
		Route.FromAndTo ft = new Route.FromAndTo(startPoint2, endPoint2);
		showToast(endPoint2.toString());
		showToast(startPoint2.toString());
		new Thread(new RouteCalcTask(this,ft)).start();
	}

	@Override
	public boolean onRouteEvent(MapView mapView, RouteOverlay overlay, int index,
			int event) {
		// Always returns false, and the drag callbacks below have empty bodies.
		return false;
	}

	@Override
	public void onDrag(MapView mapView, RouteOverlay overlay, int index, GeoPoint point) {
	}

	@Override
	public void onDragBegin(MapView mapView, RouteOverlay overlay, int index,
			GeoPoint point) {

	}

	@Override
	public void onDragEnd(MapView mapView, RouteOverlay overlay, int index,
			GeoPoint point) {
	}

	/**
	 * locationListener
	 */
	LocationListener locationListener = new NavLocationListener(this);

	Handler routeHandler = new RouteResultHandler(this);

	ProgressDialog progressDialog;

	RouteOverlay routeOverlay;
	MarkerOverlay startMarkerOverlay = null;

	Handler handler = new NavLocationResultHandler(this);

	boolean firstRun = true;

	String locationReply;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.navmapview);
		mapView = (MapView) findViewById(R.id.route_MapView);
		mapController = mapView.getController();

		// 初始化对应起点
		startPoint = new GeoPoint(32027386, 118773237);
		mapController.setCenter(startPoint);
		mapController.setZoom(14);

		Intent intent = getIntent();
		// Missing extras default to 0.
		endLat = intent.getDoubleExtra("endpointlat", 0);
		endLng = intent.getDoubleExtra("endpointlng", 0);
		// The doubles are cast to int, dropping any fraction, e.g. 32027386.9 becomes 32027386.
		endPoint = new GeoPoint((int) endLat, (int) endLng);

		locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
		// Updates come only from the network provider; delayMillis and minDistance are the minimum
		// time and distance between updates in the LocationManager API.
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
				app.spotmap.myclass.AppUtils.delayMillis, app.spotmap.myclass.AppUtils.minDistance, locationListener);
	}

	@Override
	protected void onDestroy() {
		// Removes the listener registered in onCreate so location updates stop with this screen.
		locationManager.removeUpdates(locationListener);
		super.onDestroy();
	}

}
