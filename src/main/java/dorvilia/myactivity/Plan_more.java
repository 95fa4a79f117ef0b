/*
 * Shows the details of one trip plan. onCreate reads a TripItem, a ListHolder of "%"-separated
 * spot strings and a position from the launching Intent, and fills the header views from the
 * TripItem. buildDayPlans then parses the strings into TripSpot objects and sorts them into
 * per-day buckets, which become TripDay objects in dayPlanGroups. A TripPlanAdapter shows those
 * days in a Gallery. The back button and two radio buttons get their listeners last.
 */
package dorvilia.myactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

import app.spotmap.myclass.ListHolder;
import app.spotmap.myclass.Marker;
import app.spotmap.myclass.TripDay;
import app.spotmap.myclass.TripItem;
import app.spotmap.myclass.TripPlanAdapter;
import app.spotmap.myclass.TripSpot;

//方案展开详情
public class Plan_more extends Activity {
	private Gallery dayPlanGallery;
	private Button btnBack;
	private Button btnState;
	private TextView tvTitle;
	private TextView tvTripName;
	private Button btnTouristsNumber;
	private TextView tvTouristsNumber;
	private Button btnTripDays;
	private TextView tvTripDays;
	private Button btnTripMode;
	private TextView tvTripMode;
	private Button btnTripStartDate;
	private TextView tvTripStartDate;
	private RadioButton firstRadioButton;
	private RadioButton secondRadioButton;

	private List pendingList = null;
	/**
	 * Filled by buildDayPlans with one TripDay per trip day, in day order, and handed to the
	 * TripPlanAdapter; it stays null until buildDayPlans runs.
	 */
	List dayPlanGroups;

	ListHolder dayPlanList;
	TripItem tripPlan;
	Marker tripInfo = null;

	private List cachedList = null;

	/**
	 * Buckets for spots whose category field is "1", one list for each address value "0" to "5";
	 * together they make the first TripDay.
	 */
	List firstTripZeroList = null;
	List firstTripTwoList = null;
	List firstTripFourList = null;
	List firstTripOneList = null;
	List firstTripThreeList = null;
	List firstTripFiveList = null;

	/**
	 * Same six buckets for spots whose category is "2"; they make the second TripDay.
	 */
	List secondTripZeroList = null;
	List secondTripTwoList = null;
	List secondTripFourList = null;
	List secondTripOneList = null;
	List secondTripThreeList = null;
	List secondTripFiveList = null;

	/**
	 * Same six buckets for spots with any other category; they make the third TripDay.
	 */
	List thirdTripZeroList = null;
	List thirdTripTwoList = null;
	List thirdTripFourList = null;
	List thirdTripOneList = null;
	List thirdTripThreeList = null;
	List thirdTripFiveList = null;
	/**
	 * Taken from the "position" extra, with 0 when the extra is absent.
	 */
	private int dayPosition = 0;

	/**
	 * Each dayPlanList entry must split on "%" into at least eight fields: category, address,
	 * notes, duration, time range, name, latitude and longitude. Fewer fields throw
	 * ArrayIndexOutOfBoundsException, and String.split drops trailing empty fields, so these count
	 * as missing too. Coordinates that are not numbers throw NumberFormatException. For example
	 * "1%2%a%30%9-10%park%32.05%118.78" goes into firstTripTwoList.
	 */
	private void buildDayPlans() {

		LinkedList daily_plans = new LinkedList();
		for (int i = 0; i < dayPlanList.getList().size(); i++) {
			String[] str = ((String) dayPlanList.getList().get(i)).split("%");
			TripSpot spot = new TripSpot();
			spot.setCategory(str[0]);
			spot.setAddress(str[1]);
			spot.setNotes(str[2]);
			spot.setDurationMinutes(str[3]);
			spot.setTimeRange(str[4]);
			spot.setSpotName(str[5]);
			spot.setLatitude(Double.parseDouble(str[6]));
			spot.setLongitude(Double.parseDouble(str[7]));
			daily_plans.add(spot);
		}

		// Every list is created anew on each call, so calling this again replaces the earlier
		// grouping rather than adding to it.
		dayPlanGroups = new LinkedList();

		firstTripZeroList = new LinkedList();
		firstTripTwoList = new LinkedList();
		firstTripFourList = new LinkedList();
		firstTripOneList = new LinkedList();
		firstTripThreeList = new LinkedList();
		firstTripFiveList = new LinkedList();

		secondTripZeroList = new LinkedList();
		secondTripTwoList = new LinkedList();
		secondTripFourList = new LinkedList();
		secondTripOneList = new LinkedList();
		secondTripThreeList = new LinkedList();
		secondTripFiveList = new LinkedList();

		thirdTripZeroList = new LinkedList();
		thirdTripTwoList = new LinkedList();
		thirdTripFourList = new LinkedList();
		thirdTripOneList = new LinkedList();
		thirdTripThreeList = new LinkedList();
		thirdTripFiveList = new LinkedList();

		Log.v("111", daily_plans.size() + " ");
		// Category "1" selects the first-day buckets, "2" the second, and any other value the
		// third. Within a day the address picks the bucket; an address outside "0" to "5" matches
		// no branch, so the spot is not added to any list.
		for (int y = 0; y < daily_plans.size(); y++) {
			Log.v("111", ((TripSpot) daily_plans.get(y)).getAddress());
			if (((TripSpot) daily_plans.get(y)).getCategory().equals("1")) {
				Log.v("1233", ((TripSpot) daily_plans.get(y)).getAddress()
						+ "sdf" + daily_plans.get(y));
				if (((TripSpot) daily_plans.get(y)).getAddress().equals("0")) {
					firstTripZeroList.add((TripSpot) daily_plans.get(y));
				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"2")) {
					firstTripTwoList.add((TripSpot) daily_plans.get(y));

				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"4")) {
					firstTripFourList.add((TripSpot) daily_plans.get(y));

				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"1")) {
					firstTripOneList.add((TripSpot) daily_plans.get(y));

				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"3")) {
					firstTripThreeList.add((TripSpot) daily_plans.get(y));

				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"5")) {
					firstTripFiveList.add((TripSpot) daily_plans.get(y));

				}
			} else if (((TripSpot) daily_plans.get(y)).getCategory().equals("2")) {
				if (((TripSpot) daily_plans.get(y)).getAddress().equals("0")) {
					secondTripZeroList.add((TripSpot) daily_plans.get(y));
				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"2")) {
					secondTripTwoList.add((TripSpot) daily_plans.get(y));

				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"4")) {
					secondTripFourList.add((TripSpot) daily_plans.get(y));

				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"1")) {
					secondTripOneList.add((TripSpot) daily_plans.get(y));

				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"3")) {
					secondTripThreeList.add((TripSpot) daily_plans.get(y));

				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"5")) {
					secondTripFiveList.add((TripSpot) daily_plans.get(y));

				}
			} else {
				if (((TripSpot) daily_plans.get(y)).getAddress().equals("0")) {
					thirdTripZeroList.add((TripSpot) daily_plans.get(y));
				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"2")) {
					thirdTripTwoList.add((TripSpot) daily_plans.get(y));

				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"4")) {
					thirdTripFourList.add((TripSpot) daily_plans.get(y));

				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"1")) {
					thirdTripOneList.add((TripSpot) daily_plans.get(y));

				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"3")) {
					thirdTripThreeList.add((TripSpot) daily_plans.get(y));

				} else if (((TripSpot) daily_plans.get(y)).getAddress().equals(
						"5")) {
					thirdTripFiveList.add((TripSpot) daily_plans.get(y));

				}
			}
		}

		// The day count decides how many TripDay objects are built. A value of 1 gives one day, 2
		// gives two, and any other value, including 0 or 5, gives three. For a one-day trip, spots
		// in the category "2" and other buckets are built but not shown.
		if (tripPlan.getInfo().getDays() == 1) {
			// TripDay receives the buckets in address order 0, 1, 2, 3, 4, 5, not in the order the
			// fields are declared.
			TripDay day = new TripDay(firstTripZeroList, firstTripOneList,
					firstTripTwoList, firstTripThreeList, firstTripFourList,
					firstTripFiveList);
			dayPlanGroups.add(day);

		} else if (tripPlan.getInfo().getDays() == 2) {
			TripDay day = new TripDay(firstTripZeroList, firstTripOneList,
					firstTripTwoList, firstTripThreeList, firstTripFourList,
					firstTripFiveList);
			TripDay day2 = new TripDay(secondTripZeroList, secondTripOneList,
					secondTripTwoList, secondTripThreeList, secondTripFourList,
					secondTripFiveList);
			dayPlanGroups.add(day);
			dayPlanGroups.add(day2);
		} else {
			TripDay day1 = new TripDay(firstTripZeroList, firstTripOneList,
					firstTripTwoList, firstTripThreeList, firstTripFourList,
					firstTripFiveList);
			TripDay day2 = new TripDay(secondTripZeroList, secondTripOneList,
					secondTripTwoList, secondTripThreeList, secondTripFourList,
					secondTripFiveList);
			TripDay day3 = new TripDay(thirdTripZeroList, thirdTripOneList,
					thirdTripTwoList, thirdTripThreeList, thirdTripFourList,
					thirdTripFiveList);
			dayPlanGroups.add(day1);
			dayPlanGroups.add(day2);
			dayPlanGroups.add(day3);
		}

	}

	public final void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorites_more);
		Intent intent = getIntent();
		dayPosition = intent.getIntExtra("position", 0);
		// Both extras are cast without a type check. If "mytourtrip" or "mydylist" is missing,
		// getSerializableExtra returns null and the calls on it below throw NullPointerException.
		tripPlan = (TripItem) intent.getSerializableExtra("mytourtrip");
		dayPlanList = (ListHolder) intent.getSerializableExtra("mydylist");
		List tasks_list = new LinkedList();

		tasks_list = dayPlanList.getList();
		// Logs each raw "%"-separated entry before it is parsed.
		for (int a = 0; a < tasks_list.size(); a++) {
			Log.v("ma", (String) tasks_list.get(a));
		}
		btnBack = (Button) findViewById(R.id.btn_back);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		btnState = (Button) findViewById(R.id.btn_state);
		tvTripName = (TextView) findViewById(R.id.tv_tripname);
		btnTouristsNumber = (Button) findViewById(R.id.btn_touristsnumber);
		tvTouristsNumber = (TextView) findViewById(R.id.tv_touristsnumber);
		btnTripDays = (Button) findViewById(R.id.btn_tripdays);
		tvTripDays = (TextView) findViewById(R.id.tv_tripdays);
		btnTripMode = (Button) findViewById(R.id.btn_tripmode);
		tvTripMode = (TextView) findViewById(R.id.tv_tripmode);
		btnTripStartDate = (Button) findViewById(R.id.btn_tripstartdate);
		tvTripStartDate = (TextView) findViewById(R.id.tv_tripstartdate);
		firstRadioButton = (RadioButton) findViewById(R.id.radio_button1);
		secondRadioButton = (RadioButton) findViewById(R.id.radio_button2);
		// A state of 2 selects the dyw background; every other state selects yyw.
		if (tripPlan.getState() == 2) {
			btnState.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.dyw));
		} else {
			btnState.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.yyw));
		}
		tvTripName.setText(tripPlan.getInfo().getName());
		tvTouristsNumber.setText(tripPlan.getInfo().getTouristCount() + "人");
		tvTripDays.setText(tripPlan.getInfo().getDays() + "天");
		tvTripStartDate.setText(tripPlan.getInfo().getStartDate());
		// Mode 0 shows the first transport label; every other mode shows the second.
		if (tripPlan.getInfo().getMode() == 0) {
			tvTripMode.setText("公交");
		} else {
			tvTripMode.setText("自驾");
		}
		// This call must come after tripPlan and dayPlanList are read, because it uses both. It
		// must also come before the adapter is built, because it creates dayPlanGroups.
		buildDayPlans();

		dayPlanGallery = (Gallery) findViewById(R.id.gallerydayplan);
		TripPlanAdapter tripplanAdpater = new TripPlanAdapter(this,
				dayPlanGroups, tripPlan.getTripId(), tripPlan, dayPlanList);
		dayPlanGallery.setAdapter(tripplanAdpater);

		// Sizes are offsets from MainActivity.textBaseSize; with a base of 20 the back button gets
		// 14 and the four detail fields get 13.
		btnBack.setTextSize(MainActivity.textBaseSize - 6);
		tvTitle.setTextSize(MainActivity.textBaseSize);
		btnState.setTextSize(MainActivity.textBaseSize - 3);
		tvTripName.setTextSize(MainActivity.textBaseSize - 1);
		tvTouristsNumber.setTextSize(MainActivity.textBaseSize - 7);
		tvTripDays.setTextSize(MainActivity.textBaseSize - 7);
		tvTripMode.setTextSize(MainActivity.textBaseSize - 7);
		tvTripStartDate.setTextSize(MainActivity.textBaseSize - 7);

		btnBack.setOnClickListener(new ClosePlanListener(this));
		firstRadioButton.setOnClickListener(new DeleteRouteClickListener(this));
		secondRadioButton.setOnClickListener(new NavigateClickListener(this));

	}

}
