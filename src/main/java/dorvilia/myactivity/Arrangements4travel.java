/*
 * Drives a three-tab trip-planning screen: one tab with five option rows plus date and time
 * pickers, and one tab that fetches routes in the background. onCreate binds the views, loads five
 * option arrays, stores the requested start tab in the shared MainActivity.defaultMode and seeds
 * the picked date and time with the current moment. onResume then shows the tab named by
 * MainActivity.defaultMode; choosing tab 3 starts a network load on a new thread behind
 * loadingDialog. The pickedYear through pickedMinute fields are the shared selection state:
 * onCreateDialog and onPrepareDialog open the pickers on them and updateDateText and
 * updateTimeText format them. Every listener, callback and handler is constructed with this
 * activity and so can reach its package-private fields.
 */
package dorvilia.myactivity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import app.spotmap.myclass.IndexCallback;
import app.spotmap.myclass.TripPlan;

public class Arrangements4travel extends Activity {

	private Button backButton = null;

	/**
	 * 此变量用来控制page的显示形态
	 */
	private int page = 1;
	private TextView titleText = null;

	private ViewGroup c1Layout;
	private TextView c1Text = null;
	TextView d1Text;
	private TextView d1Button;

	private ViewGroup c2Layout;
	private TextView c2Text = null;
	TextView d2Text;
	private TextView d2Button;

	private ViewGroup c3Layout;
	private TextView c3Text = null;
	TextView d3Text;
	private TextView d3Button;

	private ViewGroup c4Layout;
	private TextView c4Text = null;
	TextView d4Text;
	private TextView d4Button;

	private ViewGroup c5Layout;
	private TextView c5Text = null;

	TextView d5Text;
	private TextView d5Button;

	private TextView goTimeText = null;// 为选择时间日期项目的栏目
	TextView showDateText = null;
	Button pickDateButton = null;
	private TextView showTimeText = null;
	Button pickTimeButton = null;

	private Button submitButton = null;

	String[] options1;
	String[] options2;
	String[] options3;
	String[] options4;
	String[] options5;
	/**
	 * Current date and time selection; the month is zero-based, as both Calendar and
	 * DatePickerDialog use it.
	 */
	int pickedYear;
	int pickedMonth;
	int pickedDay;
	int pickedHour;
	int pickedMinute;
	public ViewGroup group0;
	public ViewGroup group1;
	public ViewGroup group2;
	public ViewGroup group3;
	private Button tab1Button;
	private Button tab2Button;
	private Button tab3Button;
	private Button menuButton0;
	private TextView menuText0;
	private Button menuButton1;
	private TextView menuText1;
	private Button menuButton2;
	private TextView menuText2;
	private Button menuButton3;
	private TextView menuText3;
	ListView planListView;

	private List plans = new LinkedList();
	private TripPlan planData = new TripPlan();

	int[] lineImages = { R.drawable.lx1, R.drawable.lx2, R.drawable.lx3,
			R.drawable.lx4, R.drawable.lx5, R.drawable.lx6, R.drawable.lx7,
			R.drawable.lx8, R.drawable.lx9 };

	int[] searchImages = { R.drawable.search_img1, R.drawable.search_img2,
			R.drawable.search_img3 };

	int[] cityImages = { R.drawable.c1, R.drawable.c2, R.drawable.c3 };

	int[] dayLineImages = { R.drawable.img_line_day1, R.drawable.img_line_day2,
			R.drawable.img_line_day3 };

	int[] stepImages = { R.drawable.e1, R.drawable.e2 };

	private ProgressDialog searchDialog;
	/**
	 * Created in onCreate, so selectTab3 relies on onCreate having run first; it is shown just
	 * before the route-loading thread starts.
	 */
	ProgressDialog loadingDialog;

	/**
	 * Each selectTabN highlights its own button green with white text, greys the other two with
	 * black text, and shows exactly one of the three content groups while hiding the rest.
	 */
	final void selectTab1() {
		tab1Button
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));
		tab2Button
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
		tab3Button
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
		tab1Button.setTextColor(Color.WHITE);
		tab2Button.setTextColor(Color.BLACK);
		tab3Button.setTextColor(Color.BLACK);
		ViewGroup ll = (ViewGroup) findViewById(R.id.jdxl);
		ll.setVisibility(View.VISIBLE);
		ViewGroup l2 = (ViewGroup) findViewById(R.id.gxhdz);
		l2.setVisibility(View.GONE);
		ViewGroup l3 = (ViewGroup) findViewById(R.id.scj);
		l3.setVisibility(View.GONE);
	}

	final void selectTab2() {
		tab2Button
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));
		tab1Button
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
		tab3Button
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
		tab2Button.setTextColor(Color.WHITE);
		tab1Button.setTextColor(Color.BLACK);
		tab3Button.setTextColor(Color.BLACK);
		ViewGroup ll = (ViewGroup) findViewById(R.id.jdxl);
		ll.setVisibility(View.GONE);
		ViewGroup l2 = (ViewGroup) findViewById(R.id.gxhdz);
		l2.setVisibility(View.VISIBLE);
		ViewGroup l3 = (ViewGroup) findViewById(R.id.scj);
		l3.setVisibility(View.GONE);
	}

	final void selectTab3() {
		tab3Button
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));
		tab1Button
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
		tab2Button
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
		tab3Button.setTextColor(Color.WHITE);
		tab1Button.setTextColor(Color.BLACK);
		tab2Button.setTextColor(Color.BLACK);
		ViewGroup ll = (ViewGroup) findViewById(R.id.jdxl);
		ll.setVisibility(View.GONE);
		ViewGroup l2 = (ViewGroup) findViewById(R.id.gxhdz);
		l2.setVisibility(View.GONE);
		ViewGroup l3 = (ViewGroup) findViewById(R.id.scj);
		l3.setVisibility(View.VISIBLE);
		// 加载行程
		if (MainActivity.isNetworkConnected(this)) {
			Thread t = new Thread(new LoadRouteDataRunnable(this));
			// The dialog is shown before the thread starts so it is already visible when loading
			// begins.
			loadingDialog.show();
			t.start();
		} else {
			showToast("网络出错");
		}

	}

	/**
	 * Year is written as is, month and day get a leading zero below 10, e.g. pickedMonth 2 and
	 * pickedDay 7 give "/03/07".
	 */
	final void updateDateText() {
		showDateText.setText(new StringBuilder().append(pickedYear).append("/")
				.append(((pickedMonth + 1) < 10) ? ("0" + (pickedMonth + 1))
						: (pickedMonth + 1))
				.append("/")
				.append((pickedDay < 10) ? ("0" + pickedDay) : pickedDay));
	}

	/**
	 * Hour is not padded but minute is, so 9 and 5 give "9:05".
	 */
	final void updateTimeText() {
		showTimeText.setText(new StringBuilder().append(pickedHour).append(":")
				.append((pickedMinute < 10) ? "0" + pickedMinute : pickedMinute));
	}

	android.os.Handler handler = new ArrangementsLoadHandler(this);

	public final void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arrangements4travel);
		searchDialog = new ProgressDialog(this);
		searchDialog.setMessage("正在搜索...");
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("正在从服务器下载行程");
		// Clears a shared static flag on MainActivity each time this screen is created.
		MainActivity.canNavigate = false;

		backButton = (Button) findViewById(R.id.btn_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		group0 = (ViewGroup) findViewById(R.id.mygroup0);
		group1 = (ViewGroup) findViewById(R.id.mygroup1);
		group2 = (ViewGroup) findViewById(R.id.mygroup2);
		group3 = (ViewGroup) findViewById(R.id.mygroup3);

		tab1Button = (Button) findViewById(R.id.btn1);
		tab3Button = (Button) findViewById(R.id.btn3);
		tab2Button = (Button) findViewById(R.id.btn2);
		menuButton0 = (Button) findViewById(R.id.mybtn0);
		menuButton1 = (Button) findViewById(R.id.mybtn1);
		menuButton2 = (Button) findViewById(R.id.mybtn2);
		menuButton3 = (Button) findViewById(R.id.mybtn3);
		menuText0 = (TextView) findViewById(R.id.mytv0);
		menuText1 = (TextView) findViewById(R.id.mytv1);
		menuText2 = (TextView) findViewById(R.id.mytv2);
		menuText3 = (TextView) findViewById(R.id.mytv3);
		planListView = (ListView) findViewById(R.id.myplanlist);

		c1Layout = (ViewGroup) findViewById(R.id.ll_c1);
		c1Text = (TextView) findViewById(R.id.tv_c1);
		d1Text = (TextView) findViewById(R.id.tv_d1);
		d1Button = (Button) findViewById(R.id.btn_d1);
		c2Layout = (ViewGroup) findViewById(R.id.ll_c2);
		c2Text = (TextView) findViewById(R.id.tv_c2);
		d2Text = (TextView) findViewById(R.id.tv_d2);
		d2Button = (Button) findViewById(R.id.btn_d2);
		c3Layout = (ViewGroup) findViewById(R.id.ll_c3);
		c3Text = (TextView) findViewById(R.id.tv_c3);
		d3Text = (TextView) findViewById(R.id.tv_d3);
		d3Button = (Button) findViewById(R.id.btn_d3);
		c4Layout = (ViewGroup) findViewById(R.id.ll_c4);
		c4Text = (TextView) findViewById(R.id.tv_c4);
		d4Text = (TextView) findViewById(R.id.tv_d4);
		d4Button = (Button) findViewById(R.id.btn_d4);
		c5Layout = (ViewGroup) findViewById(R.id.ll_c5);
		c5Text = (TextView) findViewById(R.id.tv_c5);
		d5Text = (TextView) findViewById(R.id.tv_d5);
		d5Button = (Button) findViewById(R.id.btn_d5);
		goTimeText = (TextView) findViewById(R.id.gotime);
		showDateText = (TextView) findViewById(R.id.showdate);
		pickDateButton = (Button) findViewById(R.id.pickdate);
		showTimeText = (TextView) findViewById(R.id.showtime);
		pickTimeButton = (Button) findViewById(R.id.picktime);
		submitButton = (Button) findViewById(R.id.btn_tijiao);

		options1 = getResources().getStringArray(R.array.c1);
		options2 = getResources().getStringArray(R.array.c2);
		options3 = getResources().getStringArray(R.array.c3);
		options4 = getResources().getStringArray(R.array.c4);
		options5 = getResources().getStringArray(R.array.c5);

		// 获取传入Intent里的呈现默认页面的值,覆盖掉全局值
		page = this.getIntent().getIntExtra("scjpage", 1);
		// onResume reads this shared static, not the local page field, so the tab shown follows
		// whatever MainActivity.defaultMode holds at resume time.
		MainActivity.defaultMode = page;
		// Sizes are offsets from one base, e.g. a base of 20 gives 14 for back, 16 for tabs, 18
		// for labels and 13 for value texts.
		backButton.setTextSize(MainActivity.textBaseSize - 6);
		titleText.setTextSize(MainActivity.textBaseSize);
		tab1Button.setTextSize(MainActivity.textBaseSize - 4);
		tab2Button.setTextSize(MainActivity.textBaseSize - 4);
		tab3Button.setTextSize(MainActivity.textBaseSize - 4);
		menuText0.setTextSize(MainActivity.textBaseSize - 2);
		menuText1.setTextSize(MainActivity.textBaseSize - 2);
		menuText2.setTextSize(MainActivity.textBaseSize - 2);
		menuText3.setTextSize(MainActivity.textBaseSize - 2);
		c1Text.setTextSize(MainActivity.textBaseSize - 2);
		c2Text.setTextSize(MainActivity.textBaseSize - 2);
		c3Text.setTextSize(MainActivity.textBaseSize - 2);
		c4Text.setTextSize(MainActivity.textBaseSize - 2);
		c5Text.setTextSize(MainActivity.textBaseSize - 2);
		goTimeText.setTextSize(MainActivity.textBaseSize - 2);
		d1Text.setTextSize(MainActivity.textBaseSize - 7);
		d2Text.setTextSize(MainActivity.textBaseSize - 7);
		d3Text.setTextSize(MainActivity.textBaseSize - 7);
		d4Text.setTextSize(MainActivity.textBaseSize - 7);
		d5Text.setTextSize(MainActivity.textBaseSize - 7);
		showDateText.setTextSize(MainActivity.textBaseSize - 7);
		showTimeText.setTextSize(MainActivity.textBaseSize - 7);
		submitButton.setTextSize(MainActivity.textBaseSize);

		backButton.setOnClickListener(new ArrangementsCloseListener(this));
		tab1Button.setOnClickListener(new ArrangementsTab1Listener(this));
		tab2Button.setOnClickListener(new ArrangementsTab2Listener(this));
		tab3Button.setOnClickListener(new ArrangementsTab3Listener(this));
		// Each of the five option rows is clickable both on its value button and on the whole row,
		// with a separate listener class for each.
		group0.setOnClickListener(new LineTypeListener(this));
		group1.setOnClickListener(new LineTypeSecondListener(this));
		group2.setOnClickListener(new OpenLinebyTypeListener(this));
		group3.setOnClickListener(new OpenLinebythemeListener(this));
		d1Button.setOnClickListener(new ShowSpotTypeDialogListener(this));
		d2Button.setOnClickListener(new ShowSpotRegionDialogListener(this));
		d3Button.setOnClickListener(new ShowLineModeDialogListener(this));
		d4Button.setOnClickListener(new ShowTripDaysDialogListener(this));
		d5Button.setOnClickListener(new ShowTravelModeDialogListener(this));
		c1Layout.setOnClickListener(new ShowSpotTypeDialogRowListener(this));
		c2Layout.setOnClickListener(new ShowSpotRegionDialogRowListener(this));
		c3Layout.setOnClickListener(new ShowLineModeDialogRowListener(this));
		c4Layout.setOnClickListener(new ShowTripDaysDialogRowListener(this));
		c5Layout.setOnClickListener(new ShowTravelModeDialogRowListener(this));
		pickDateButton.setOnClickListener(new SendFirstButtonMessageListener(
				this));
		pickTimeButton.setOnClickListener(new SendSecondButtonMessageListener(
				this));
		submitButton.setOnClickListener(new SubmitTripPlanListener(this));
		RadioButton btn01 = (RadioButton) findViewById(R.id.radio_button1);
		btn01.setOnClickListener(new OpenMyLocationListener(this));
		RadioButton btn02 = (RadioButton) findViewById(R.id.radio_button2);
		btn02.setOnClickListener(new OpenSpotsByClassListener(this));
		RadioButton btn03 = (RadioButton) findViewById(R.id.radio_button3);
		btn03.setOnClickListener(new OpenSpotSearchListener(this));
		RadioButton btn04 = (RadioButton) findViewById(R.id.radio_button4);
		btn04.setOnClickListener(new ReturnToMainListener(this));
		// 显示默认的当前日期和时间
		// 获取当前系统的日期信息
		Calendar c = Calendar.getInstance();
		// Seeding the picked fields here means the pickers open on the current moment before the
		// user has chosen anything.
		pickedYear = c.get(Calendar.YEAR); // 获取当前年份
		pickedMonth = c.get(Calendar.MONTH);// 获取当前月份
		pickedDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
		updateDateText();
		// 获取系统的当前时间
		Calendar calendar2 = Calendar.getInstance();
		pickedHour = calendar2.get(Calendar.HOUR_OF_DAY);
		pickedMinute = calendar2.get(Calendar.MINUTE);
		updateTimeText();

	}

	/**
	 * Field initializers run before onCreate; these listeners only capture the activity reference
	 * at that point.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new SetTripDateListener(this);

	// 上面定义了一个日期设置的监听器，每当用户在DatePickerDialog上点击了"确定"按钮。就会触发
	// OnDateSetListener的onDateSet()方法。在OnDateSetListener中，有个onDateSet()方法，通过
	// 传递进去的DatePicker来获取用户选定的日期年月日信息
	private TimePickerDialog.OnTimeSetListener timeSetListener = new SetTripTimeListener(this);

	/**
	 * Five callbacks, one per option row, each built around this activity.
	 */
	IndexCallback group0Listener = new SpotTypeSelectedCallback(this);

	IndexCallback group1Listener = new RegionSelectedCallback(this);

	IndexCallback group2Listener = new LineModeSelectedCallback(this);

	IndexCallback group3Listener = new TripDaysSelectedCallback(this);
	IndexCallback group4Listener = new TravelModeSelectedCallback(this);

	Handler fallbackHandler = new ShowDialogHandler(this);

	/**
	 * Id 1 builds a date picker and id 3 a 24-hour time picker, both starting from the picked
	 * fields; any other id returns null, so no dialog is created for it.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {

		case 1:
			dialog = new DatePickerDialog(this, dateSetListener, pickedYear,
					pickedMonth, pickedDay);
			break;

		case 3:
			dialog = new TimePickerDialog(this, timeSetListener, pickedHour,
					pickedMinute, true);
			break;
		}
		return dialog;
	}

	/**
	 * Managed dialogs are created once and then reused, so this pushes the latest picked values
	 * into the existing dialog each time it is shown again.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {

		case 1:
			((DatePickerDialog) dialog).updateDate(pickedYear, pickedMonth,
					pickedDay);
			break;

		case 3:
			((TimePickerDialog) dialog).updateTime(pickedHour, pickedMinute);
			break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	protected void onResume() {
		// Values other than 1, 2 or 3 select no tab, leaving the group visibilities as the layout
		// defines them.
		switch (MainActivity.defaultMode) {
		case 1:
			selectTab1();
			break;
		case 2:
			selectTab2();
			break;
		case 3:
			selectTab3();
			break;
		}

		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}
}
