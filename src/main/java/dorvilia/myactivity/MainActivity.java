/*
 * Home screen of the app: onCreate sizes text from the screen width and wires the buttons, two
 * galleries and bottom radio buttons to listener objects. It starts two loader threads only when a
 * network is connected, publishes a device identifier and starts a 3-second timer task. Static
 * fields such as textBaseSize, lineList, spotList, storage, canNavigate and deviceId are shared
 * with other screens and helpers, so onCreate must run before code that reads them. The gallery
 * helpers and detail launchers read lineList and spotList, which must be filled first, and
 * onDestroy cancels the timer started here.
 */
package dorvilia.myactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.sydedex.mapapi.core.GeoPoint;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Timer;

public class MainActivity extends Activity implements View.OnClickListener {
	private TextView titleView = null;
	ProgressBar lineProgress;
	ProgressBar spotProgress;
	/**
	 * Base text size shared by other screens; it keeps the default of 20 until onCreate picks a
	 * value from the screen width.
	 */
	public static int textBaseSize = 20;
	public static int defaultMode = 1;

	// 屏幕分辨率
	private DisplayMetrics metrics = null;
	Timer refreshTimer;
	private Button backButton;
	private Button button11 = null;
	private Button button12 = null;
	private Button button21 = null;
	private Button button22 = null;
	// 由此定义横向可转动的两个平台
	Gallery lineGallery;
	Gallery spotGallery;
	app.spotmap.myclass.TaskRunner exitHelper = new app.spotmap.myclass.TaskRunner();

	app.spotmap.myclass.LocationTracker locationTracker;

	/**
	 * Read by showLineGallery and openLineDetail; detail lookups index into it modulo its size.
	 */
	public static List lineList = null;
	public static List spotList = null;

	Handler lineHandler = new LineDataHandler(this);
	Handler spotHandler = new HotDataHandler(this);

	/**
	 * Created in onCreate and used statically by saveFile, so it is null until a MainActivity has
	 * been created.
	 */
	public static app.spotmap.myclass.FileStorage storage;

	/**
	 * Writes data to zynj/filename through storage, deleting any existing file first so the new
	 * bytes replace it. It does nothing when external storage is not mounted, and an IOException
	 * is printed and swallowed, so callers get no signal of failure.
	 */
	public static void saveFile(byte[] data, String filename) {
		String state = android.os.Environment.getExternalStorageState();
		boolean sdCardExist = state
				.equals(android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			// 判断文件夹是否存在
			if (!storage.fileExists("zynj")) {
				storage.createDirectory("zynj");
			}
			if (storage.fileExists("zynj/" + filename)) {
				storage.deleteFile("zynj/" + filename);
			}
			// 在zynj文件夹下创建文件并写入数据
			try {
				storage.createFile("zynj/" + filename);
				// The stream path joins the storage root with the same relative name passed to
				// createFile.
				FileOutputStream fos = new FileOutputStream(storage.getRootPath() + "zynj/"
						+ filename);
				try {
					fos.write(data);
				} finally {
					fos.close(); // 关闭文件输出流
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns true as soon as any network reported by the ConnectivityManager is in the CONNECTED
	 * state; a missing service, a null array or no connected entry gives false.
	 */
	public static boolean isNetworkConnected(Context context) {

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo[] networkInfos = connectivityManager
					.getAllNetworkInfo();
			if (networkInfos != null) {
				for (int i = 0; i < networkInfos.length; i++) {
					if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	// 为线路横向平台设置适配器
	static void showLineGallery(MainActivity activity) {
		// Builds a fresh adapter from the current static lineList on each call, so it must be
		// called after the list is set.
		app.spotmap.myclass.HotlineAdapter adapter = new app.spotmap.myclass.HotlineAdapter(activity, lineList);
		activity.lineGallery.setAdapter(adapter);
	}

	/**
	 * Maps a star rating to a drawable: 5, 4 and 3 get their own images, and every other value,
	 * e.g. 1, 0 or 7, falls back to stars_two.
	 */
	public static int starDrawable(int star) {
		int res = R.drawable.stars_two;
		if (star == 5) {
			res = R.drawable.stars_five;
		} else if (star == 4) {
			res = R.drawable.stars_four;
		} else if (star == 3) {
			res = R.drawable.stars_three;
		}
		return res;
	}

	// 为景点横向平台设置适配器
	static void showSpotGallery(MainActivity activity) {
		// Same pattern as showLineGallery, reading spotList instead.
		app.spotmap.myclass.HotspotAdapter adapter = new app.spotmap.myclass.HotspotAdapter(activity, spotList);
		activity.spotGallery.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
	}

	public static GeoPoint currentPoint = null;

	/**
	 * Wraps the gallery position into lineList with a modulo, e.g. position 7 with 5 lines opens
	 * index 2. lineList must be non-empty, since a zero size throws ArithmeticException.
	 */
	public final void openLineDetail(int position) {
		// Sets the shared static flag before leaving for the line detail screen.
		canNavigate = true;
		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putInt("linetype", 1);
		b.putInt("position", 0);
		int mod = position % lineList.size();
		b.putString("linename", ((app.spotmap.myclass.Hotline) lineList
				.get(mod)).getTitle());

		intent.putExtras(b);

		intent.setClass(MainActivity.this, HotExistedStaticLine.class);
		startActivity(intent);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

	public final void showToast(String text) {
		Toast.makeText(getApplicationContext(), text, 800).show();
	}

	/**
	 * Same modulo wrap as openLineDetail, but over spotList, passing the spot name as the extra.
	 */
	public final void openSpotDetail(int position) {
		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putInt("spottype", 1);
		b.putInt("position", 0);
		b.putString("spotname",
				((app.spotmap.myclass.SegmentData) spotList
						.get(position % spotList.size())).getName());
		intent.putExtras(b);
		intent.setClass(MainActivity.this, HotScenicSpots.class);
		startActivity(intent);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// Width buckets pick the base size, e.g. a 720-pixel-wide screen falls into the 800 bucket
		// and gets 28, so the four buttons below use 22.
		if (width <= 240)
			textBaseSize = 8;
		else if (width <= 320)
			textBaseSize = 12;
		else if (width <= 480)
			textBaseSize = 22;
		else if (width <= 540)
			textBaseSize = 24;
		else if (width <= 800)
			textBaseSize = 28;
		else
			textBaseSize = 30;

		// Must be assigned before saveFile can be used by any caller.
		storage = new app.spotmap.myclass.FileStorage();

		titleView = (TextView) findViewById(R.id.tb_mainactivity_tv_title);
		// 找到第一行的两个按钮
		button11 = (Button) findViewById(R.id.tb_mainactivity_btn11);
		button12 = (Button) findViewById(R.id.tb_mainactivity_btn12);
		// 找到第二行的两个按钮
		button21 = (Button) findViewById(R.id.tb_mainactivity_btn21);
		button22 = (Button) findViewById(R.id.tb_mainactivity_btn22);
		// 定义两个横向可转动的平台
		lineGallery = (Gallery) findViewById(R.id.maingallery4line);
		spotGallery = (Gallery) findViewById(R.id.maingallery4spot);
		// 定义两个进度条
		lineProgress = (ProgressBar) findViewById(R.id.progressBar4line);
		spotProgress = (ProgressBar) findViewById(R.id.progressBar4spot);
		backButton = (Button) findViewById(R.id.btn_back);

		titleView.setTextSize(textBaseSize);
		// 按钮1/2的字体
		button11.setTextSize(textBaseSize - 6);
		button12.setTextSize(textBaseSize - 6);
		// 按钮3/4的字体
		button21.setTextSize(textBaseSize - 6);
		button22.setTextSize(textBaseSize - 6);
		// 网络可用时加载数据
		if (isNetworkConnected(this) == true) {
			// Both loaders run on background threads and are started only when isNetworkConnected
			// found a connected network.
			new Thread(new HotlineDataLoader(this)).start();
			new Thread(new HotspotDataLoader(this)).start();
		}

		// 判断sim卡状态
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// deviceId is first set from getDeviceId and is replaced by the SIM serial number only in
		// SIM_STATE_READY; absent, unknown and any other state keep the device id.
		int simState = telephonyManager.getSimState();
		new app.spotmap.myclass.TelephonyHelper(this);
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		deviceId = telephonyManager.getDeviceId();
		switch (simState) {
		case TelephonyManager.SIM_STATE_ABSENT:
			break;
		case TelephonyManager.SIM_STATE_UNKNOWN:
			break;
		case TelephonyManager.SIM_STATE_READY:
			deviceId = telephonyManager.getSimSerialNumber();
		}
		// Publishes the chosen identifier to the helper's static field as well as to this class's.
		app.spotmap.myclass.AppUtils.deviceId = deviceId;
		backButton.setOnClickListener(new MainCloseListener(this));
		// 设置两个横向可转动的平台的点击监听事件
		lineGallery.setOnItemClickListener(new HotlineItemClickListener(this));
		spotGallery.setOnItemClickListener(new HotspotItemClickListener(this));
		// 设置按钮监听事件
		button11.setOnClickListener(new OpenArrangementsListener(this));

		button12.setOnClickListener(new OpenSpotnewsListener(this));

		button21.setOnClickListener(new OpenNavViewListener(this));
		button22.setOnClickListener(new OpenSearchFromMainListener(this));
		// 底部按钮的监听事件
		RadioButton radioButton1 = (RadioButton) findViewById(R.id.radio_button1);
		radioButton1.setOnClickListener(new RadioOneLocationListener(this));
		RadioButton radioButton2 = (RadioButton) findViewById(R.id.radio_button2);
		radioButton2.setOnClickListener(new RadioTwoSpotsListener(this));
		RadioButton radioButton3 = (RadioButton) findViewById(R.id.radio_button3);
		radioButton3.setOnClickListener(new RadioThreeSearchListener(this));
		RadioButton radioButton4 = (RadioButton) findViewById(R.id.radio_button4);
		radioButton4.setOnClickListener(new RestartMainListener(this));
		ImageView tourHot = (ImageView) findViewById(R.id.dorvilia);
		tourHot.setOnClickListener(new TourTitleClickListener(this));

		// A daemon timer, so it does not keep the process alive; onDestroy cancels it.
		refreshTimer = new Timer(true);
		LocationUpdateHandler handler = new LocationUpdateHandler(this);
		LocationUpdateTask task = new LocationUpdateTask(this, handler);

		refreshTimer.schedule(task, 3000, 3000); // 3s后启动任务，每3s执行一次
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Ends this screen's position refresh and the GPS updates it started; a new MainActivity
	 * starts both again.
	 */
	@Override
	protected void onDestroy() {
		refreshTimer.cancel();
		if (locationTracker != null) {
			locationTracker.stopLocating();
		}
		super.onDestroy();
	}

	public static boolean canNavigate = true;

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	/**
	 * 监听物理按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home are consumed here, so super.onKeyDown runs only for other keys.
		boolean handled = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				|| (keyCode == KeyEvent.KEYCODE_HOME)) {
			// The first press shows a toast and starts exitHelper; a second press while exitHelper
			// reports running ends the whole process.
			if (exitHelper.isRunning()) {
				// 完全退出
				System.exit(0);
			} else {

				showToast("\u518d\u6309\u4e00\u6b21\u8fd4\u56de\u952e\u9000\u51fa\uff01");
				exitHelper.start();
			}
			handled = true;
		}
		return handled ? handled : super.onKeyDown(keyCode, event);
	}

	public static String deviceId = null;

}
