/*
 * Trip list screen: onCreate shows a cancelable loading dialog, then starts DataLoadTask on a
 * background thread when a network is connected, or shows a toast otherwise. The handler field is
 * a TripListHandler bound to this activity, and taskList and loadingDialog are package-visible for
 * classes in this package. The back button, the plan button and the four bottom radio buttons each
 * get a listener that takes this activity.
 */
package dorvilia.myactivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.sydedex.mapapi.map.MapActivity;

import java.util.LinkedList;
import java.util.List;

public class Nav_view extends MapActivity {

	private List tasks = new LinkedList();

	ProgressDialog loadingDialog;

	ListView taskList;
	private ViewGroup gotoPlanLayout;

	private Button gotoPlanButton;
	private Button backButton;
	private TextView titleView;

	Handler handler = new TripListHandler(this);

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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nav_view);
		// ProgressDialog.show already displays the dialog; the last argument true makes it
		// cancelable.
		loadingDialog = ProgressDialog.show(this, null, "\u6b63\u5728\u4ece\u670d\u52a1\u5668\u4e0b\u8f7d\u884c\u7a0b", true, true);

		backButton = (Button) findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		taskList = (ListView) findViewById(R.id.tasklist);
		gotoPlanLayout = (ViewGroup) findViewById(R.id.rl_gotoplan);
		gotoPlanButton = (Button) findViewById(R.id.btn_gotoplan);
		// 行程安排
		if (MainActivity.isNetworkConnected(this)) {
			Thread tourFetcher = new Thread(new DataLoadTask(this));
			loadingDialog.show();
			tourFetcher.start();
		} else {
			// Without a network no fetch thread starts, and only the toast is shown.
			Toast.makeText(
					getApplicationContext(),
					"\u7f51\u7edc\u51fa\u9519", Toast.LENGTH_SHORT)
					.show();
		}

		// Sizes follow MainActivity.textBaseSize, which stays at its default of 20 if the home
		// screen has not set it.
		backButton.setTextSize(MainActivity.textBaseSize - 6);
		titleView.setTextSize(MainActivity.textBaseSize);

		backButton.setOnClickListener(new FinishClickListener(this));

		gotoPlanButton.setOnClickListener(new OpenArrangementsFromNavListener(this));

		// radio group listener
		RadioButton radioButton1 = (RadioButton) findViewById(R.id.radio_button1);
		radioButton1.setOnClickListener(new OpenMyLocationFromNavListener(this));
		RadioButton radioButton2 = (RadioButton) findViewById(R.id.radio_button2);
		radioButton2.setOnClickListener(new OpenSpotsListener(this));
		RadioButton radioButton3 = (RadioButton) findViewById(R.id.radio_button3);
		radioButton3.setOnClickListener(new OpenSearchListener(this));
		RadioButton radioButton4 = (RadioButton) findViewById(R.id.radio_button4);
		radioButton4.setOnClickListener(new OpenMainListener(this));

	}
}
