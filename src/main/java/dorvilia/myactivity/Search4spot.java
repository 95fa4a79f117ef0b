/*
 * A map screen for finding points of interest near the user. onCreate shows a locating dialog and
 * centres the map on a fixed point at zoom 14. It adds a my-location overlay that runs
 * AnimateToLocationRunnable on the first fix, and attaches search listeners to the category and
 * keyword buttons. startSearch runs each search on a new thread through PoiSearchRunnable.
 * Location and compass tracking are switched on in onResume and off in onPause, onStop and
 * onDestroy, and also when the back or home key is pressed.
 */
package dorvilia.myactivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.MapActivity;
import com.sydedex.mapapi.map.MapController;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.poisearch.PoiPagedResult;

import java.util.List;

import app.spotmap.myclass.IndexCallback;
import app.spotmap.myclass.MyLocationOverlayProxy;
import app.spotmap.myclass.MyPoiOverlay;

public class Search4spot extends MapActivity {
	private Button btnBack;
	private TextView tvTitle;
	private Button btnSearch;
	EditText searchEdit;
	private Button btnQuick;
	private Button btnSpot;
	private Button btnMarket;
	private Button btnCatering;
	private Button btnAccommodation;
	private Button btnParking;
	private Button btnEntertainment;
	private Button btnAll;
	ProgressDialog searchingDialog;
	ProgressDialog locatingDialog;
	MapView mapView;
	MapController mapController;
	private GeoPoint centerPoint;
	public List poiList;
	public boolean isSearchMode = false;
	public boolean isNearbyMode = false;
	public boolean isAutoCenter = true;
	private GeoPoint lastPoint = null;
	String keyword;
	PoiPagedResult poiResult;
	int searchRadius = 3000;
	MyLocationOverlayProxy locationOverlay;
	MyPoiOverlay poiOverlay;
	/**
	 * Seven plain category labels; nearbyCategoryNames has nine, and its last two entries have no
	 * counterpart here.
	 */
	String[] categoryNames = { "景点", "商场", "餐饮", "住宿", "停车场", "医院",
			"休闲娱乐" };
	String[] nearbyCategoryNames = { "周边景点", "周边商场", "周边餐饮", "周边住宿",
			"周边停车场", "周边医院", "周边娱乐", "自定义周边", "取消操作" };
	/**
	 * Nine icons, the same number as nearbyCategoryNames, so the same index is valid in both
	 * arrays; indexes 7 and 8 go past the end of categoryNames.
	 */
	int[] categoryIcons = { R.drawable.search_img1, R.drawable.search_img2,
			R.drawable.search_img3, R.drawable.search_img4,
			R.drawable.search_img5, R.drawable.search_img6,
			R.drawable.search_img7, R.drawable.search_img8, R.drawable.search_img9 };
	PoiListOverlay poiListOverlay = null;
	/**
	 * Field initializers build these handlers and the selection listener with this before onCreate
	 * runs, so they exist as soon as the activity object does.
	 */
	private Handler searchHandler = new PoiListHandler(this);

	Handler nearbyHandler = new AnimateToLocationHandler(this);
	Handler detailHandler = new PoiResultDisplayHandler(this);
	IndexCallback poiSelectionListener = new QuickOptionSelectListener(this);

	// runs the search work on a background thread
	static void startSearch(Search4spot activity, String query, int index) {
		// Every call starts a separate thread, and nothing here cancels or orders earlier
		// searches, so two quick calls run at the same time.
		new Thread(new PoiSearchRunnable(activity, index, query)).start();
	}

	public final void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search4poi);

		locatingDialog = new ProgressDialog(this);
		searchingDialog = new ProgressDialog(this);
		locatingDialog.setMessage("正在定位...");
		searchingDialog.setMessage("正在搜索...");

		locatingDialog.show();

		/* 地图类的初始化 */
		mapView = (MapView) findViewById(R.id.mymapView);
		mapController = mapView.getController();
		// The fixed start centre is given in millionths of a degree, the same integer units
		// SpotInMapview gets by multiplying degrees by 1E6.
		centerPoint = new GeoPoint(32027386, 118773237);
		mapController.setCenter(centerPoint);
		mapController.setZoom(14);

		locationOverlay = new MyLocationOverlayProxy(this, mapView);
		// 加入我的位置层
		mapView.getOverlays().add(locationOverlay);
		mapView.postInvalidate();
		// The runnable is only queued here and runs once the overlay gets its first location fix,
		// after onCreate may have returned.
		locationOverlay.runOnFirstFix(new AnimateToLocationRunnable(this));

		btnBack = (Button) findViewById(R.id.btn_back);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		searchEdit = (EditText) findViewById(R.id.et_search);
		btnSearch = (Button) findViewById(R.id.btn_search);
		btnQuick = (Button) findViewById(R.id.btn_quick);
		btnSpot = (Button) findViewById(R.id.btn_spot);
		btnMarket = (Button) findViewById(R.id.btn_market);
		btnCatering = (Button) findViewById(R.id.btn_catering);
		btnAccommodation = (Button) findViewById(R.id.btn_accommodation);
		btnParking = (Button) findViewById(R.id.btn_parking);
		btnEntertainment = (Button) findViewById(R.id.btn_entertainment);
		btnAll = (Button) findViewById(R.id.btn_all);

		btnBack.setTextSize(MainActivity.textBaseSize - 6);
		tvTitle.setTextSize(MainActivity.textBaseSize);

		btnBack.setOnClickListener(new Search4spotCloseListener(this));
		btnQuick.setOnClickListener(new QuickSelectClickListener(this));
		btnSpot.setOnClickListener(new ScenicSearchClickListener(this));
		btnMarket.setOnClickListener(new MallSearchClickListener(this));
		btnCatering.setOnClickListener(new FoodSearchClickListener(this));
		btnAccommodation
				.setOnClickListener(new LodgingSearchClickListener(this));
		btnParking.setOnClickListener(new ParkingSearchClickListener(this));
		btnEntertainment
				.setOnClickListener(new EntertainmentSearchClickListener(this));
		btnAll.setOnClickListener(new KeywordSearchClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// onPause and onStop have already switched tracking off, so these calls repeat that step
		// when the activity is destroyed.
		locationOverlay.disableMyLocation();
		locationOverlay.disableCompass();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For back or home, tracking is switched off before finish, and returning true stops any
		// further handling of the key. Every other key goes to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				|| (keyCode == KeyEvent.KEYCODE_HOME)) {
			locationOverlay.disableMyLocation();
			locationOverlay.disableCompass();
			finish();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		locationOverlay.disableMyLocation();
		locationOverlay.disableCompass();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This is the only place tracking is switched on; onPause undoes it, so tracking runs only
		// while the screen is in the foreground.
		locationOverlay.enableMyLocation();
		locationOverlay.enableCompass();
	}

	@Override
	protected void onStop() {
		super.onStop();
		locationOverlay.disableMyLocation();
		locationOverlay.disableCompass();
	}

}
