/*
 * Lists spots filtered by sort order, star level or topic. onCreate checks connectivity and loads
 * with sortCode "5", or shows an error toast when offline. It then looks up the filter buttons,
 * sizes their text and attaches a click listener to each. loadSpots and reloadSpots both show the
 * loading dialog and then start SpotDataLoader or SpotsClassLoadTask on a new thread, but only
 * when the network is connected. The handler is created in a field initializer with this.
 */
package dorvilia.myactivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class Spotsbyclass extends Activity {
	private Button btnBack;
	private TextView tvTitle;
	Button btnFirst;
	Button btnSecond;
	Button btnByStar5;
	Button btnByStar4;
	Button btnByStar3;
	Button btnByStar2;
	Button btnByTopic1;
	Button btnByTopic2;
	Button btnByTopic3;
	Button btnByTopic4;
	Button btnByTopic5;
	Button btnByTopic6;
	Button btnByTopic7;
	Button btnByTopic8;
	Button btnByTopic9;

	ListView lineList;
	List spotList;
	ProgressDialog loadingDialog;
	/**
	 * This initial value is the argument onCreate passes to loadSpots.
	 */
	String sortCode = "5";
	String defaultTopic = "自然";
	Handler handler = new SpotsListHandler(this);

	/**
	 * The dialog is shown before the connectivity check. When the check fails, the thread is never
	 * started and this method does not dismiss the dialog.
	 */
	final void loadSpots(String type) {
		loadingDialog.show();
		Thread thread = new Thread(new SpotDataLoader(this, type));
		if (MainActivity.isNetworkConnected(this)) {
			thread.start();
		}
	}

	/**
	 * Same as loadSpots but runs SpotsClassLoadTask, and the same connectivity rule applies.
	 */
	static void reloadSpots(Spotsbyclass activity, String type) {
		activity.loadingDialog.show();
		// A new thread is created on each call, so overlapping calls run their tasks at the same
		// time.
		Thread thread = new Thread(new SpotsClassLoadTask(activity, type));
		if (MainActivity.isNetworkConnected(activity)) {
			thread.start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spotsbyclass);
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("正在搜索...");
		// Connectivity is checked here and again inside loadSpots. On the offline path the dialog
		// has not been shown yet, so dismiss has nothing to close and only the toast appears.
		if (MainActivity.isNetworkConnected(this)) {
			// This runs before the views below are looked up, so lineList is still null when the
			// loader thread starts.
			loadSpots(sortCode);
		} else {
			loadingDialog.dismiss();
			Toast.makeText(this, "网络出错", Toast.LENGTH_SHORT).show();
		}
		btnBack = (Button) findViewById(R.id.btn_back);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		btnFirst = (Button) findViewById(R.id.btn1);
		btnSecond = (Button) findViewById(R.id.btn2);
		lineList = (ListView) findViewById(R.id.lv_line);
		btnByStar5 = (Button) findViewById(R.id.btnbystar5);
		btnByStar4 = (Button) findViewById(R.id.btnbystar4);
		btnByStar3 = (Button) findViewById(R.id.btnbystar3);
		btnByStar2 = (Button) findViewById(R.id.btnbystar2);
		btnByTopic1 = (Button) findViewById(R.id.btnbytopic1);
		btnByTopic2 = (Button) findViewById(R.id.btnbytopic2);
		btnByTopic3 = (Button) findViewById(R.id.btnbytopic3);
		btnByTopic4 = (Button) findViewById(R.id.btnbytopic4);
		btnByTopic5 = (Button) findViewById(R.id.btnbytopic5);
		btnByTopic6 = (Button) findViewById(R.id.btnbytopic6);
		btnByTopic7 = (Button) findViewById(R.id.btnbytopic7);
		btnByTopic8 = (Button) findViewById(R.id.btnbytopic8);
		btnByTopic9 = (Button) findViewById(R.id.btnbytopic9);

		// Sizes are offsets from MainActivity.textBaseSize; the filter buttons all use base minus
		// 5, so a base of 20 gives 15.
		btnBack.setTextSize(MainActivity.textBaseSize - 6);
		tvTitle.setTextSize(MainActivity.textBaseSize);
		btnFirst.setTextSize(MainActivity.textBaseSize - 5);
		btnSecond.setTextSize(MainActivity.textBaseSize - 5);
		btnByStar5.setTextSize(MainActivity.textBaseSize - 5);
		btnByStar4.setTextSize(MainActivity.textBaseSize - 5);
		btnByStar3.setTextSize(MainActivity.textBaseSize - 5);
		btnByStar2.setTextSize(MainActivity.textBaseSize - 5);
		btnByTopic1.setTextSize(MainActivity.textBaseSize - 5);
		btnByTopic2.setTextSize(MainActivity.textBaseSize - 5);
		btnByTopic3.setTextSize(MainActivity.textBaseSize - 5);
		btnByTopic4.setTextSize(MainActivity.textBaseSize - 5);
		btnByTopic5.setTextSize(MainActivity.textBaseSize - 5);
		btnByTopic6.setTextSize(MainActivity.textBaseSize - 5);
		btnByTopic7.setTextSize(MainActivity.textBaseSize - 5);
		btnByTopic8.setTextSize(MainActivity.textBaseSize - 5);
		btnByTopic9.setTextSize(MainActivity.textBaseSize - 5);

		// Each button gets its own listener class, created with this activity.
		btnBack.setOnClickListener(new SpotsBackClick(this));
		btnFirst.setOnClickListener(new SpotsFirstClick(this));
		btnSecond.setOnClickListener(new SpotsSecondClick(this));
		btnByStar5.setOnClickListener(new SpotsStar5Click(this));
		btnByStar4.setOnClickListener(new SpotsStar4Click(this));
		btnByStar3.setOnClickListener(new SpotsStar3Click(this));
		btnByStar2.setOnClickListener(new SpotsStar2Click(this));
		btnByTopic1.setOnClickListener(new SpotsTopic1Click(this));
		btnByTopic2.setOnClickListener(new SpotsTopic2Click(this));
		btnByTopic3.setOnClickListener(new SpotsTopic3Click(this));
		btnByTopic4.setOnClickListener(new SpotsTopic4Click(this));
		btnByTopic5.setOnClickListener(new SpotsTopic5Click(this));
		btnByTopic6.setOnClickListener(new SpotsTopic6Click(this));
		btnByTopic7.setOnClickListener(new SpotsTopic7Click(this));
		btnByTopic8.setOnClickListener(new SpotsTopic8Click(this));
		btnByTopic9.setOnClickListener(new SpotsTopic9Click(this));
	}

}
