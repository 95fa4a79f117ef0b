/*
 * Map screen centred on a fixed start point at zoom 12, with traffic and vector layers on and a
 * geocoder built with the API key from string resources. A daemon timer runs LocationTimerTask
 * every second with a MyLocationHandler; onStop cancels it and onRestart schedules a fresh task on
 * a new timer. startLocationTask runs ReverseGeocodeTask on a background thread, and the handler
 * field is a GeocodeResultHandler bound to this activity. Text sizes come from
 * MainActivity.textBaseSize, which stays at 20 if the home screen has not run.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.geocoder.Geocoder;
import com.sydedex.mapapi.map.MapActivity;
import com.sydedex.mapapi.map.MapController;
import com.sydedex.mapapi.map.MapView;

import java.util.List;
import java.util.Timer;

import app.spotmap.myclass.FileStorage;

public class MyLocation extends MapActivity {
	private Button backButton;
	private TextView titleView;
	TextView leftInfoView, locationInfoView;
	// 刷新按钮
	private Button refreshButton;
	MapController mapController;
	// 四个按钮（定位、卫星图、街景、交通流量）
	private Button locateButton, satelliteButton, streetViewButton,
			trafficButton;
	private GeoPoint center;
	MapView mapView;

	private FileStorage store;
	Geocoder geocoder;
	List results;

	public final void showToast(String text) {
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Package-visible state, as are results, geocoder and the overlay below, so classes in this
	 * package that receive this activity can reach it.
	 */
	boolean searching = false;

	MarkerOverlay locationMarkerOverlay = null;

	Handler handler = new GeocodeResultHandler(this);

	@Override
	protected void onStop() {
		// A cancelled Timer cannot be rescheduled, so onRestart starts the ticks on a new one.
		if (timer != null) {
			timer.cancel();
		}
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		timer = new Timer(true);
		// Delay and period match onCreate at 1000 ms each, so ticks resume one second after the
		// screen returns.
		timer.schedule(new LocationTimerTask(this, new MyLocationHandler(this)), 1000, 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home only finish this screen, unlike the double-press exit on the home screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				|| (keyCode == KeyEvent.KEYCODE_HOME)) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public final void startLocationTask() {
		// Each call starts a separate thread running ReverseGeocodeTask with this activity.
		new Thread(new ReverseGeocodeTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setMapMode(1);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylocation);
		backButton = (Button) findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		locateButton = (Button) findViewById(R.id.btn_getmylocation);
		satelliteButton = (Button) findViewById(R.id.btn_getmysatellite);
		streetViewButton = (Button) findViewById(R.id.btn_getmystreetview);
		trafficButton = (Button) findViewById(R.id.btn_getmytraffic);
		leftInfoView = (TextView) findViewById(R.id.tv_mylocation_left);
		locationInfoView = (TextView) findViewById(R.id.tv_mylocation);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		mapView = (MapView) findViewById(R.id.mymapView);
		store = new FileStorage();

		mapController = mapView.getController();
		center = new GeoPoint(32027386, 118773237);
		mapController.setCenter(center);
		mapController.setZoom(12);
		mapView.postInvalidate();
		mapView.setTraffic(true);
		mapView.setVectorMap(true);
		geocoder = new Geocoder(
				this, this.getResources().getString(R.string.maps_api_key));

		// Offsets from the shared base size, e.g. with 28 the back button gets 22, the location
		// text 23 and the left text 26.
		backButton.setTextSize(MainActivity.textBaseSize - 6);
		titleView.setTextSize(MainActivity.textBaseSize);
		locationInfoView.setTextSize(MainActivity.textBaseSize - 5);
		leftInfoView.setTextSize(MainActivity.textBaseSize - 2);

		backButton.setOnClickListener(new CloseClickListener(this));

		refreshButton.setOnClickListener(new ClearFollowListener(this));

		locateButton.setOnClickListener(new CenterClickListener(this));

		// 1: 切换为卫星图
		satelliteButton.setOnClickListener(new SatelliteToggleListener(this));
		// 2: 切换为街景
		streetViewButton.setOnClickListener(new StreetViewToggleListener(this));
		// 3: 切换为交通流量
		trafficButton.setOnClickListener(new TrafficToggleListener(this));

		// The same handler and task pairing is rebuilt in onRestart after onStop cancels this
		// timer.
		MyLocationHandler timerHandler = new MyLocationHandler(this);
		LocationTimerTask task = new LocationTimerTask(this, timerHandler);
		timer = new Timer(true);
		timer.schedule(task, 1000, 1000); // 1s后启动任务，每1s执行一次
	}

	/**
	 * Null until onCreate assigns it; onStop checks for null before cancelling.
	 */
	Timer timer = null;
}
