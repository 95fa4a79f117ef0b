/*
 * Builds a form screen for adding to a line, chosen by the "StaticLineID" extra and optionally
 * seeded with an existing TripPlan from the intent. onCreate binds the views, scales their text
 * from MainActivity.textBaseSize, fills the date and time fields with the current moment, and
 * attaches one listener per button. Every listener and the IndexCallback field is built with this
 * activity, so they reach its package-private fields such as d1Text, d2Text, showDateText,
 * showTimeText, options and existingLine.
 */
package dorvilia.myactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

import app.spotmap.myclass.IndexCallback;
import app.spotmap.myclass.TripPlan;

public class Addclassic extends Activity {

	private Button backButton;

	private TextView titleText;

	private ViewGroup c1Layout;
	private TextView c1Text;
	TextView d1Text;
	private Button d1Button;

	private ViewGroup c2Layout;
	private TextView c2Text;
	TextView d2Text;
	private Button d2Button;
	/**
	 * Labels loaded from R.array.c5 in onCreate; null until then.
	 */
	String[] options;

	int[] images = { R.drawable.e1, R.drawable.e2 };

	private TextView goTimeText;// 为选择时间日期项目的栏目
	TextView showDateText;
	private Button pickDateButton;
	TextView showTimeText;
	private Button pickTimeButton;

	private Button submitButton;
	/**
	 * The initial value is replaced in onCreate by the intent extra, which is null when the extra
	 * is absent.
	 */
	private String staticLineId = "101001";

	TripPlan existingLine = null;

	public final void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Built during construction, before onCreate, so it holds this activity but must not touch
	 * views until onCreate has bound them.
	 */
	IndexCallback listener = new AddclassicItemListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addclassic);
		Intent intent = getIntent();
		staticLineId = intent.getStringExtra("StaticLineID");
		existingLine = (TripPlan) intent
				.getSerializableExtra("hereExistedStaticLine");

		backButton = (Button) findViewById(R.id.btn_back);
		titleText = (TextView) findViewById(R.id.tv_title);

		c1Layout = (ViewGroup) findViewById(R.id.ll_c1);
		c1Text = (TextView) findViewById(R.id.tv_c1);
		d1Text = (TextView) findViewById(R.id.tv_d1);
		d1Button = (Button) findViewById(R.id.btn_d1);

		c2Layout = (ViewGroup) findViewById(R.id.ll_c2);
		c2Text = (TextView) findViewById(R.id.tv_c2);
		d2Text = (TextView) findViewById(R.id.tv_d2);
		d2Button = (Button) findViewById(R.id.btn_d2);

		goTimeText = (TextView) findViewById(R.id.gotime);
		showDateText = (TextView) findViewById(R.id.showdate);
		pickDateButton = (Button) findViewById(R.id.pickdate);
		showTimeText = (TextView) findViewById(R.id.showtime);
		pickTimeButton = (Button) findViewById(R.id.picktime);

		submitButton = (Button) findViewById(R.id.btn_tijiao);

		// All sizes are offsets from one shared base, e.g. a base of 20 gives 14 for the back
		// button, 18 for row labels and 13 for the value texts.
		backButton.setTextSize(MainActivity.textBaseSize - 6);
		titleText.setTextSize(MainActivity.textBaseSize);
		c1Text.setTextSize(MainActivity.textBaseSize - 2);
		c2Text.setTextSize(MainActivity.textBaseSize - 2);
		goTimeText.setTextSize(MainActivity.textBaseSize - 2);
		d1Text.setTextSize(MainActivity.textBaseSize - 7);
		d2Text.setTextSize(MainActivity.textBaseSize - 7);
		showDateText.setTextSize(MainActivity.textBaseSize - 7);
		showTimeText.setTextSize(MainActivity.textBaseSize - 7);
		submitButton.setTextSize(MainActivity.textBaseSize);

		options = getResources().getStringArray(R.array.c5);

		// 显示默认的当前日期和时间
		// 获取当前系统的日期信息
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR); // 获取当前年份
		int month = c.get(Calendar.MONTH);// 获取当前月份
		int day = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
		// Calendar months are zero-based, hence the +1; parts are not zero-padded, so March 5
		// shows as month 3, day 5 without leading zeros.
		showDateText.setText(year + "/" + (month + 1) + "/" + day);

		// 获取系统的当前时间
		Date d = new Date(System.currentTimeMillis());
		String str_hour = String.valueOf(d.getHours());
		String str_min = String.valueOf(d.getMinutes());
		// Hour and minute are not zero-padded here, so five past nine reads "9:5".
		showTimeText.setText(str_hour + ":" + str_min);

		backButton.setOnClickListener(new AddclassicCloseListener(this));
		d1Button.setOnClickListener(new TravelModeClickListener(this));
		d2Button.setOnClickListener(new PeopleCountClickListener(this));
		pickTimeButton.setOnClickListener(new TimePickerClickListener(this));
		pickDateButton.setOnClickListener(new DatePickerClickListener(this));
		submitButton
				.setOnClickListener(new SaveArrangementClickListener(this));
		RadioButton btn01 = (RadioButton) findViewById(R.id.radio_button1);
		btn01.setOnClickListener(new OpenLocationClickListener(this));
		RadioButton btn02 = (RadioButton) findViewById(R.id.radio_button2);
		btn02.setOnClickListener(new OpenSpotsClickListener(this));
		RadioButton btn03 = (RadioButton) findViewById(R.id.radio_button3);
		btn03.setOnClickListener(new OpenSpotSearchFromAddclassicListener(this));
		RadioButton btn04 = (RadioButton) findViewById(R.id.radio_button4);
		btn04.setOnClickListener(new AddclassicMainClick(this));
	}

}
