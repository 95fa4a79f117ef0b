/*
 * Shows a multi-day trip on a map and starts route queries between its spots. onCreate reads a
 * serialized trip and spot list from the launching Intent, centers the map, adds a location
 * overlay whose first position runs TripNavUpdateTask, and hands this activity to each button
 * listener. loadSpots parses every '%'-separated spot record, sorts the spots into per-day and
 * per-slot lists, builds one TripDay per day plus per-category GeoPoint lists and an
 * arrival-status map, and publishes the spot list through TripRouteStore. The static helpers take
 * the activity as an argument and work on its fields: showSpotMarkers replaces the marker overlay,
 * and searchRoutes starts two background route queries behind a progress dialog. onResume turns
 * the overlay's location on and onPause turns it off.
 */
package dorvilia.myactivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.MapActivity;
import com.sydedex.mapapi.map.MapController;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.MyLocationOverlay;
import com.sydedex.mapapi.map.RouteMessageHandler;
import com.sydedex.mapapi.map.RouteOverlay;
import com.sydedex.mapapi.route.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import app.spotmap.myclass.FileStorage;
import app.spotmap.myclass.ListHolder;
import app.spotmap.myclass.OverItemT;
import app.spotmap.myclass.TripDay;
import app.spotmap.myclass.TripItem;
import app.spotmap.myclass.TripSpot;

/**
 * Holds the trip's parsed spots, per-day groupings and map overlays as instance state, and passes
 * itself to separate handler, task and listener classes that work on that state. Every
 * LocationListener and RouteMessageHandler callback here is empty or returns false, so these
 * interfaces add no behavior of their own in this class.
 */
public class TripNav extends MapActivity implements LocationListener,
		RouteMessageHandler {

	private Button backButton;
	private TextView titleView;
	/**
	 * The map view. Its overlay list gets myLocationOverlay in onCreate and gets the marker
	 * overlay that showSpotMarkers swaps in and out.
	 */
	MapView mapView;
	/**
	 * The three day buttons each get their own click listener in onCreate. The day text views
	 * below are looked up by ids f11 through f34, and all of them get the same reduced text size.
	 */
	Button day1Button;
	Button day2Button;
	Button day3Button;
	TextView day1Item1View;
	private TextView day1Item2View;
	TextView day1Item3View;
	private TextView day2Item1View;
	TextView day2Item2View;
	private TextView day3Item1View;
	TextView day3Item2View;
	private TextView day3Item3View;
	TextView day3Item4View;
	ViewGroup mapContainer;
	ViewGroup wordContainer;
	private Button wordButton;
	ListView daysListView;
	/**
	 * Taken from mapView in onCreate and used there to set the starting center and zoom.
	 */
	MapController mapController;
	private GeoPoint centerPoint;
	/**
	 * Enabled in onResume and disabled in onPause. searchRoutes reads this overlay's current
	 * position as the origin of its first route query.
	 */
	MyLocationOverlay myLocationOverlay;
	/**
	 * Created empty in onCreate. Nothing else in this class reads or writes it.
	 */
	private FileStorage routeCache;
	/**
	 * Read from the Intent extra "mytourtrip". loadSpots takes the day count from its info, and
	 * that count decides how many TripDay entries are built.
	 */
	private TripItem tourTrip;
	/**
	 * Read from the extra "mydylist". Its list holds one '%'-separated String per spot, which
	 * loadSpots parses field by field.
	 */
	private ListHolder dayList;

	/**
	 * GeoPoints of the spots whose category is "1", in dayList order. pointsType2 through
	 * pointsType10 hold categories "2" through "10" the same way, and loadSpots replaces all ten
	 * lists on each call.
	 */
	List pointsType1;
	List pointsType2;
	List pointsType3;
	List pointsType4;
	List pointsType5;
	List pointsType6;
	List pointsType7;
	List pointsType8;
	List pointsType9;
	List pointsType10;

	/**
	 * One TripDay per trip day, with day 1 at index 0. It is filled only for day counts 1 to 10
	 * and stays empty for any other count.
	 */
	List dayGroups;
	/**
	 * True between onResume and onPause. It also starts true, before the first onResume has run.
	 */
	private boolean resumed = true;
	/**
	 * Null until loadSpots runs. The number after "category" matches the spot's category field
	 * ("1" to "10"), which picks the day. The number after "Kind" matches its address field ("0"
	 * to "5"), which picks the slot within that day. Every list in this block follows the same
	 * scheme.
	 */
	List category1Kind0Spots = null;
	List category1Kind1Spots = null;
	List category1Kind2Spots = null;
	List category1Kind3Spots = null;
	List category1Kind4Spots = null;
	List category1Kind5Spots = null;

	List category2Kind0Spots = null;
	List category2Kind1Spots = null;
	List category2Kind2Spots = null;
	List category2Kind3Spots = null;
	List category2Kind4Spots = null;
	List category2Kind5Spots = null;

	List category3Kind0Spots = null;
	List category3Kind1Spots = null;
	List category3Kind2Spots = null;
	List category3Kind3Spots = null;
	List category3Kind4Spots = null;
	List category3Kind5Spots = null;

	List category4Kind0Spots = null;
	List category4Kind1Spots = null;
	List category4Kind2Spots = null;
	List category4Kind3Spots = null;
	List category4Kind4Spots = null;
	List category4Kind5Spots = null;

	List category5Kind0Spots = null;
	List category5Kind1Spots = null;
	List category5Kind2Spots = null;
	List category5Kind3Spots = null;
	List category5Kind4Spots = null;
	List category5Kind5Spots = null;

	List category6Kind0Spots = null;
	List category6Kind1Spots = null;
	List category6Kind2Spots = null;
	List category6Kind3Spots = null;
	List category6Kind4Spots = null;
	List category6Kind5Spots = null;

	List category7Kind0Spots = null;
	List category7Kind1Spots = null;
	List category7Kind2Spots = null;
	List category7Kind3Spots = null;
	List category7Kind4Spots = null;
	List category7Kind5Spots = null;

	List category8Kind0Spots = null;
	List category8Kind1Spots = null;
	List category8Kind2Spots = null;
	List category8Kind3Spots = null;
	List category8Kind4Spots = null;
	List category8Kind5Spots = null;

	List category9Kind0Spots = null;
	List category9Kind1Spots = null;
	List category9Kind2Spots = null;
	List category9Kind3Spots = null;
	List category9Kind4Spots = null;
	List category9Kind5Spots = null;

	List category10Kind0Spots = null;
	List category10Kind1Spots = null;
	List category10Kind2Spots = null;
	List category10Kind3Spots = null;
	List category10Kind4Spots = null;
	List category10Kind5Spots = null;

	/**
	 * Field 5 (the name) of each record, indexed the same way as dayList and spots.
	 */
	public String[] spotNames;
	/**
	 * Field 4 of each record, the same string that is stored as the spot's time range. Indexed the
	 * same way as spotNames.
	 */
	public String[] spotCodes;
	/**
	 * Every parsed TripSpot in dayList order, including spots whose category or address matches no
	 * bucket. loadSpots also assigns this same list object to TripRouteStore.routeSpots.
	 */
	List spots;

	/**
	 * Created in onCreate with true, so its worker thread is a daemon thread.
	 */
	Timer timer;
	/**
	 * Set by searchRoutes when it starts its route queries. It is kept on the activity so that
	 * anything holding the activity can reach it.
	 */
	ProgressDialog progressDialog;
	List pendingRoutes;
	List locationRoutes;
	RouteOverlay routeOverlay;
	RouteOverlay altRouteOverlay;
	/**
	 * The single marker overlay that showSpotMarkers keeps on the map. It is null until the first
	 * call.
	 */
	OverItemT markerOverlay;
	/**
	 * Maps a spot name to its status string. loadSpots adds every spot of the built days with the
	 * not-arrived value. Because the key is the name, two spots with the same name share one
	 * entry.
	 */
	Map arrivalStatus = new HashMap();
	/**
	 * The mode passed to Route.calculateRoute; it starts at the value onCreate passes to setZoom.
	 */
	int routeMode = 12;

	Route route = null;

	/**
	 * These handlers are built during field initialization, before onCreate runs. Fields that
	 * onCreate sets, such as mapView and tourTrip, are therefore still null while the handler
	 * constructors run.
	 */
	Handler routeHandler = new RouteHandler(this);
	Handler pointHandler = new TripNavUpdateHandler(this);
	Handler messageHandler = new TripNavRouteHandler(this);

	// 用红色标记替换地图上原有的景点标记
	static void showSpotMarkers(TripNav nav, List list) {
		// A Drawable draws only inside its bounds, so the bounds are set from 0,0 to the image's
		// intrinsic width and height before the overlay receives it.
		Drawable marker = nav.getResources().getDrawable(
				R.drawable.da_marker_red);
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());
		// Removing the old overlay first keeps only one marker layer on the map. On the first call
		// markerOverlay is null and nothing is removed.
		if (nav.markerOverlay != null) {
			nav.mapView.getOverlays().remove(nav.markerOverlay);
		}
		// Each call builds a new OverItemT from the given list instead of changing the old one.
		nav.markerOverlay = new OverItemT(marker, nav, list);
		// Added at the end of the overlay list, after the overlays already present, such as
		// myLocationOverlay.
		nav.mapView.getOverlays().add(nav.markerOverlay);
	}

	/**
	 * Rebuilds all spot state from dayList and tourTrip, so it needs both extras that onCreate
	 * reads. Every list and array is replaced with a new one, so earlier contents are dropped.
	 * arrivalStatus is only added to, so names from an earlier call stay in it.
	 */
	final void loadSpots() {
		spots = new LinkedList();
		// The arrays are sized by the record count, so index i of spotNames and spotCodes matches
		// record i. An empty dayList gives empty arrays, no spots and empty buckets.
		spotNames = new String[dayList.getList().size()];
		spotCodes = new String[dayList.getList().size()];
		for (int i = 0; i < dayList.getList().size(); i++) {
			// Each record must split into at least eight parts: category, address, notes,
			// duration, time range, name, latitude and longitude. Fewer parts throw
			// ArrayIndexOutOfBoundsException. String.split drops trailing empty strings, so a
			// record that ends in empty fields also counts as short. For example,
			// "1%2%n%60%9-11%Park%32.02%118.77" gives category "1", address "2" and name "Park".
			String[] data = ((String) dayList.getList().get(i)).split("%");

			TripSpot spot = new TripSpot();
			spot.setCategory(data[0]);
			spot.setAddress(data[1]);
			spot.setNotes(data[2]);
			spot.setDurationMinutes(data[3]);
			spot.setTimeRange(data[4]);
			spot.setSpotName(data[5]);
			// A coordinate that is not a number throws NumberFormatException here. loadSpots then
			// stops partway, with spots and the two arrays already replaced.
			spot.setLatitude(Double.parseDouble(data[6]));
			spot.setLongitude(Double.parseDouble(data[7]));

			spots.add(spot);
			spotNames[i] = data[5];
			spotCodes[i] = data[4];

		}

		// dayGroups is recreated, so a second call does not append days after the earlier ones.
		dayGroups = new LinkedList();

		// All sixty bucket lists are recreated, so each call sorts spots into empty buckets.
		category1Kind0Spots = new LinkedList();
		category1Kind1Spots = new LinkedList();
		category1Kind2Spots = new LinkedList();
		category1Kind3Spots = new LinkedList();
		category1Kind4Spots = new LinkedList();
		category1Kind5Spots = new LinkedList();

		category2Kind0Spots = new LinkedList();
		category2Kind1Spots = new LinkedList();
		category2Kind2Spots = new LinkedList();
		category2Kind3Spots = new LinkedList();
		category2Kind4Spots = new LinkedList();
		category2Kind5Spots = new LinkedList();

		category3Kind0Spots = new LinkedList();
		category3Kind1Spots = new LinkedList();
		category3Kind2Spots = new LinkedList();
		category3Kind3Spots = new LinkedList();
		category3Kind4Spots = new LinkedList();
		category3Kind5Spots = new LinkedList();

		category4Kind0Spots = new LinkedList();
		category4Kind1Spots = new LinkedList();
		category4Kind2Spots = new LinkedList();
		category4Kind3Spots = new LinkedList();
		category4Kind4Spots = new LinkedList();
		category4Kind5Spots = new LinkedList();

		category5Kind0Spots = new LinkedList();
		category5Kind1Spots = new LinkedList();
		category5Kind2Spots = new LinkedList();
		category5Kind3Spots = new LinkedList();
		category5Kind4Spots = new LinkedList();
		category5Kind5Spots = new LinkedList();

		category6Kind0Spots = new LinkedList();
		category6Kind1Spots = new LinkedList();
		category6Kind2Spots = new LinkedList();
		category6Kind3Spots = new LinkedList();
		category6Kind4Spots = new LinkedList();
		category6Kind5Spots = new LinkedList();

		category7Kind0Spots = new LinkedList();
		category7Kind1Spots = new LinkedList();
		category7Kind2Spots = new LinkedList();
		category7Kind3Spots = new LinkedList();
		category7Kind4Spots = new LinkedList();
		category7Kind5Spots = new LinkedList();

		category8Kind0Spots = new LinkedList();
		category8Kind1Spots = new LinkedList();
		category8Kind2Spots = new LinkedList();
		category8Kind3Spots = new LinkedList();
		category8Kind4Spots = new LinkedList();
		category8Kind5Spots = new LinkedList();

		category9Kind0Spots = new LinkedList();
		category9Kind1Spots = new LinkedList();
		category9Kind2Spots = new LinkedList();
		category9Kind3Spots = new LinkedList();
		category9Kind4Spots = new LinkedList();
		category9Kind5Spots = new LinkedList();

		category10Kind0Spots = new LinkedList();
		category10Kind1Spots = new LinkedList();
		category10Kind2Spots = new LinkedList();
		category10Kind3Spots = new LinkedList();
		category10Kind4Spots = new LinkedList();
		category10Kind5Spots = new LinkedList();

		// Sorts by exact string match, first on category "1" to "10", then on address "0" to "5".
		// A spot with any other value, such as category "11", address "6" or " 1" with a leading
		// space, stays in spots but goes into no bucket. For example, category "3" with address
		// "4" goes to category3Kind4Spots. Within a bucket, spots keep their dayList order.
		for (int i = 0; i < spots.size(); i++) {
			if (((TripSpot) (spots.get(i))).getCategory().equals("1")) {
				if (((TripSpot) (spots.get(i))).getAddress().equals("0")) {
					category1Kind0Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("1")) {
					category1Kind1Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("2")) {
					category1Kind2Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("3")) {
					category1Kind3Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("4")) {
					category1Kind4Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("5")) {
					category1Kind5Spots.add(((TripSpot) (spots.get(i))));

				}

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("2")) {
				if (((TripSpot) (spots.get(i))).getAddress().equals("0")) {
					category2Kind0Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("1")) {
					category2Kind1Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("2")) {
					category2Kind2Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("3")) {
					category2Kind3Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("4")) {
					category2Kind4Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("5")) {
					category2Kind5Spots.add(((TripSpot) (spots.get(i))));

				}

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("3")) {
				if (((TripSpot) (spots.get(i))).getAddress().equals("0")) {
					category3Kind0Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("1")) {
					category3Kind1Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("2")) {
					category3Kind2Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("3")) {
					category3Kind3Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("4")) {
					category3Kind4Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("5")) {
					category3Kind5Spots.add(((TripSpot) (spots.get(i))));

				}

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("4")) {
				if (((TripSpot) (spots.get(i))).getAddress().equals("0")) {
					category4Kind0Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("1")) {
					category4Kind1Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("2")) {
					category4Kind2Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("3")) {
					category4Kind3Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("4")) {
					category4Kind4Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("5")) {
					category4Kind5Spots.add(((TripSpot) (spots.get(i))));

				}

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("5")) {
				if (((TripSpot) (spots.get(i))).getAddress().equals("0")) {
					category5Kind0Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("1")) {
					category5Kind1Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("2")) {
					category5Kind2Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("3")) {
					category5Kind3Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("4")) {
					category5Kind4Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("5")) {
					category5Kind5Spots.add(((TripSpot) (spots.get(i))));

				}

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("6")) {
				if (((TripSpot) (spots.get(i))).getAddress().equals("0")) {
					category6Kind0Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("1")) {
					category6Kind1Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("2")) {
					category6Kind2Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("3")) {
					category6Kind3Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("4")) {
					category6Kind4Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("5")) {
					category6Kind5Spots.add(((TripSpot) (spots.get(i))));

				}

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("7")) {
				if (((TripSpot) (spots.get(i))).getAddress().equals("0")) {
					category7Kind0Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("1")) {
					category7Kind1Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("2")) {
					category7Kind2Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("3")) {
					category7Kind3Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("4")) {
					category7Kind4Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("5")) {
					category7Kind5Spots.add(((TripSpot) (spots.get(i))));

				}

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("8")) {
				if (((TripSpot) (spots.get(i))).getAddress().equals("0")) {
					category8Kind0Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("1")) {
					category8Kind1Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("2")) {
					category8Kind2Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("3")) {
					category8Kind3Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("4")) {
					category8Kind4Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("5")) {
					category8Kind5Spots.add(((TripSpot) (spots.get(i))));

				}

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("9")) {
				if (((TripSpot) (spots.get(i))).getAddress().equals("0")) {
					category9Kind0Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("1")) {
					category9Kind1Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("2")) {
					category9Kind2Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("3")) {
					category9Kind3Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("4")) {
					category9Kind4Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("5")) {
					category9Kind5Spots.add(((TripSpot) (spots.get(i))));

				}

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("10")) {
				if (((TripSpot) (spots.get(i))).getAddress().equals("0")) {
					category10Kind0Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("1")) {
					category10Kind1Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("2")) {
					category10Kind2Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("3")) {
					category10Kind3Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("4")) {
					category10Kind4Spots.add(((TripSpot) (spots.get(i))));

				} else if (((TripSpot) (spots.get(i))).getAddress().equals("5")) {
					category10Kind5Spots.add(((TripSpot) (spots.get(i))));

				}

			}
		}
		// Builds one TripDay per day for day counts 1 to 10, taking category 1 up to category N.
		// Buckets of higher categories are filled but left out. For example, with 2 days, spots of
		// category "3" join no day. Any other count adds nothing, and getDays() is called again
		// for each else-if test.
		if (tourTrip.getInfo().getDays() == 1) {
			// The slot lists go to TripDay in slot order 0 to 5 (morning, lunch, afternoon, dinner,
			// evening, lodging), as Plan_more passes them. Every day below keeps that same order.
			TripDay day1Items = new TripDay(category1Kind0Spots,
					category1Kind1Spots, category1Kind2Spots,
					category1Kind3Spots, category1Kind4Spots,
					category1Kind5Spots);
			// Days are added in ascending order, so dayGroups.get(i) is day i+1. The status loop
			// below relies on this.
			dayGroups.add(day1Items);
		} else if (tourTrip.getInfo().getDays() == 2) {
			TripDay day1Items = new TripDay(category1Kind0Spots,
					category1Kind1Spots, category1Kind2Spots,
					category1Kind3Spots, category1Kind4Spots,
					category1Kind5Spots);
			TripDay day2Items = new TripDay(category2Kind0Spots,
					category2Kind1Spots, category2Kind2Spots,
					category2Kind3Spots, category2Kind4Spots,
					category2Kind5Spots);
			dayGroups.add(day1Items);
			dayGroups.add(day2Items);

		} else if (tourTrip.getInfo().getDays() == 3) {
			TripDay day1Items = new TripDay(category1Kind0Spots,
					category1Kind1Spots, category1Kind2Spots,
					category1Kind3Spots, category1Kind4Spots,
					category1Kind5Spots);
			TripDay day2Items = new TripDay(category2Kind0Spots,
					category2Kind1Spots, category2Kind2Spots,
					category2Kind3Spots, category2Kind4Spots,
					category2Kind5Spots);
			TripDay day3Items = new TripDay(category3Kind0Spots,
					category3Kind1Spots, category3Kind2Spots,
					category3Kind3Spots, category3Kind4Spots,
					category3Kind5Spots);
			dayGroups.add(day1Items);
			dayGroups.add(day2Items);
			dayGroups.add(day3Items);

		} else if (tourTrip.getInfo().getDays() == 4) {
			TripDay day1Items = new TripDay(category1Kind0Spots,
					category1Kind1Spots, category1Kind2Spots,
					category1Kind3Spots, category1Kind4Spots,
					category1Kind5Spots);
			TripDay day2Items = new TripDay(category2Kind0Spots,
					category2Kind1Spots, category2Kind2Spots,
					category2Kind3Spots, category2Kind4Spots,
					category2Kind5Spots);
			TripDay day3Items = new TripDay(category3Kind0Spots,
					category3Kind1Spots, category3Kind2Spots,
					category3Kind3Spots, category3Kind4Spots,
					category3Kind5Spots);
			TripDay day4Items = new TripDay(category4Kind0Spots,
					category4Kind1Spots, category4Kind2Spots,
					category4Kind3Spots, category4Kind4Spots,
					category4Kind5Spots);
			dayGroups.add(day1Items);
			dayGroups.add(day2Items);
			dayGroups.add(day3Items);
			dayGroups.add(day4Items);

		} else if (tourTrip.getInfo().getDays() == 5) {
			TripDay day1Items = new TripDay(category1Kind0Spots,
					category1Kind1Spots, category1Kind2Spots,
					category1Kind3Spots, category1Kind4Spots,
					category1Kind5Spots);
			TripDay day2Items = new TripDay(category2Kind0Spots,
					category2Kind1Spots, category2Kind2Spots,
					category2Kind3Spots, category2Kind4Spots,
					category2Kind5Spots);
			TripDay day3Items = new TripDay(category3Kind0Spots,
					category3Kind1Spots, category3Kind2Spots,
					category3Kind3Spots, category3Kind4Spots,
					category3Kind5Spots);
			TripDay day4Items = new TripDay(category4Kind0Spots,
					category4Kind1Spots, category4Kind2Spots,
					category4Kind3Spots, category4Kind4Spots,
					category4Kind5Spots);
			TripDay day5Items = new TripDay(category5Kind0Spots,
					category5Kind1Spots, category5Kind2Spots,
					category5Kind3Spots, category5Kind4Spots,
					category5Kind5Spots);
			dayGroups.add(day1Items);
			dayGroups.add(day2Items);
			dayGroups.add(day3Items);
			dayGroups.add(day4Items);
			dayGroups.add(day5Items);

		} else if (tourTrip.getInfo().getDays() == 6) {
			TripDay day1Items = new TripDay(category1Kind0Spots,
					category1Kind1Spots, category1Kind2Spots,
					category1Kind3Spots, category1Kind4Spots,
					category1Kind5Spots);
			TripDay day2Items = new TripDay(category2Kind0Spots,
					category2Kind1Spots, category2Kind2Spots,
					category2Kind3Spots, category2Kind4Spots,
					category2Kind5Spots);
			TripDay day3Items = new TripDay(category3Kind0Spots,
					category3Kind1Spots, category3Kind2Spots,
					category3Kind3Spots, category3Kind4Spots,
					category3Kind5Spots);
			TripDay day4Items = new TripDay(category4Kind0Spots,
					category4Kind1Spots, category4Kind2Spots,
					category4Kind3Spots, category4Kind4Spots,
					category4Kind5Spots);
			TripDay day5Items = new TripDay(category5Kind0Spots,
					category5Kind1Spots, category5Kind2Spots,
					category5Kind3Spots, category5Kind4Spots,
					category5Kind5Spots);
			TripDay day6Items = new TripDay(category6Kind0Spots,
					category6Kind1Spots, category6Kind2Spots,
					category6Kind3Spots, category6Kind4Spots,
					category6Kind5Spots);
			dayGroups.add(day1Items);
			dayGroups.add(day2Items);
			dayGroups.add(day3Items);
			dayGroups.add(day4Items);
			dayGroups.add(day5Items);
			dayGroups.add(day6Items);

		}

		else if (tourTrip.getInfo().getDays() == 7) {
			TripDay day1Items = new TripDay(category1Kind0Spots,
					category1Kind1Spots, category1Kind2Spots,
					category1Kind3Spots, category1Kind4Spots,
					category1Kind5Spots);
			TripDay day2Items = new TripDay(category2Kind0Spots,
					category2Kind1Spots, category2Kind2Spots,
					category2Kind3Spots, category2Kind4Spots,
					category2Kind5Spots);
			TripDay day3Items = new TripDay(category3Kind0Spots,
					category3Kind1Spots, category3Kind2Spots,
					category3Kind3Spots, category3Kind4Spots,
					category3Kind5Spots);
			TripDay day4Items = new TripDay(category4Kind0Spots,
					category4Kind1Spots, category4Kind2Spots,
					category4Kind3Spots, category4Kind4Spots,
					category4Kind5Spots);
			TripDay day5Items = new TripDay(category5Kind0Spots,
					category5Kind1Spots, category5Kind2Spots,
					category5Kind3Spots, category5Kind4Spots,
					category5Kind5Spots);
			TripDay day6Items = new TripDay(category6Kind0Spots,
					category6Kind1Spots, category6Kind2Spots,
					category6Kind3Spots, category6Kind4Spots,
					category6Kind5Spots);
			TripDay day7Items = new TripDay(category7Kind0Spots,
					category7Kind1Spots, category7Kind2Spots,
					category7Kind3Spots, category7Kind4Spots,
					category7Kind5Spots);

			dayGroups.add(day1Items);
			dayGroups.add(day2Items);
			dayGroups.add(day3Items);
			dayGroups.add(day4Items);
			dayGroups.add(day5Items);
			dayGroups.add(day6Items);
			dayGroups.add(day7Items);

		} else if (tourTrip.getInfo().getDays() == 8) {
			TripDay day1Items = new TripDay(category1Kind0Spots,
					category1Kind1Spots, category1Kind2Spots,
					category1Kind3Spots, category1Kind4Spots,
					category1Kind5Spots);
			TripDay day2Items = new TripDay(category2Kind0Spots,
					category2Kind1Spots, category2Kind2Spots,
					category2Kind3Spots, category2Kind4Spots,
					category2Kind5Spots);
			TripDay day3Items = new TripDay(category3Kind0Spots,
					category3Kind1Spots, category3Kind2Spots,
					category3Kind3Spots, category3Kind4Spots,
					category3Kind5Spots);
			TripDay day4Items = new TripDay(category4Kind0Spots,
					category4Kind1Spots, category4Kind2Spots,
					category4Kind3Spots, category4Kind4Spots,
					category4Kind5Spots);
			TripDay day5Items = new TripDay(category5Kind0Spots,
					category5Kind1Spots, category5Kind2Spots,
					category5Kind3Spots, category5Kind4Spots,
					category5Kind5Spots);
			TripDay day6Items = new TripDay(category6Kind0Spots,
					category6Kind1Spots, category6Kind2Spots,
					category6Kind3Spots, category6Kind4Spots,
					category6Kind5Spots);
			TripDay day7Items = new TripDay(category7Kind0Spots,
					category7Kind1Spots, category7Kind2Spots,
					category7Kind3Spots, category7Kind4Spots,
					category7Kind5Spots);
			TripDay day8Items = new TripDay(category8Kind0Spots,
					category8Kind1Spots, category8Kind2Spots,
					category8Kind3Spots, category8Kind4Spots,
					category8Kind5Spots);

			dayGroups.add(day1Items);
			dayGroups.add(day2Items);
			dayGroups.add(day3Items);
			dayGroups.add(day4Items);
			dayGroups.add(day5Items);
			dayGroups.add(day6Items);
			dayGroups.add(day7Items);
			dayGroups.add(day8Items);

		} else if (tourTrip.getInfo().getDays() == 9) {
			TripDay day1Items = new TripDay(category1Kind0Spots,
					category1Kind1Spots, category1Kind2Spots,
					category1Kind3Spots, category1Kind4Spots,
					category1Kind5Spots);
			TripDay day2Items = new TripDay(category2Kind0Spots,
					category2Kind1Spots, category2Kind2Spots,
					category2Kind3Spots, category2Kind4Spots,
					category2Kind5Spots);
			TripDay day3Items = new TripDay(category3Kind0Spots,
					category3Kind1Spots, category3Kind2Spots,
					category3Kind3Spots, category3Kind4Spots,
					category3Kind5Spots);
			TripDay day4Items = new TripDay(category4Kind0Spots,
					category4Kind1Spots, category4Kind2Spots,
					category4Kind3Spots, category4Kind4Spots,
					category4Kind5Spots);
			TripDay day5Items = new TripDay(category5Kind0Spots,
					category5Kind1Spots, category5Kind2Spots,
					category5Kind3Spots, category5Kind4Spots,
					category5Kind5Spots);
			TripDay day6Items = new TripDay(category6Kind0Spots,
					category6Kind1Spots, category6Kind2Spots,
					category6Kind3Spots, category6Kind4Spots,
					category6Kind5Spots);
			TripDay day7Items = new TripDay(category7Kind0Spots,
					category7Kind1Spots, category7Kind2Spots,
					category7Kind3Spots, category7Kind4Spots,
					category7Kind5Spots);
			TripDay day8Items = new TripDay(category8Kind0Spots,
					category8Kind1Spots, category8Kind2Spots,
					category8Kind3Spots, category8Kind4Spots,
					category8Kind5Spots);
			TripDay day9Items = new TripDay(category9Kind0Spots,
					category9Kind1Spots, category9Kind2Spots,
					category9Kind3Spots, category9Kind4Spots,
					category9Kind5Spots);

			dayGroups.add(day1Items);
			dayGroups.add(day2Items);
			dayGroups.add(day3Items);
			dayGroups.add(day4Items);
			dayGroups.add(day5Items);
			dayGroups.add(day6Items);
			dayGroups.add(day7Items);
			dayGroups.add(day8Items);
			dayGroups.add(day9Items);

		} else if (tourTrip.getInfo().getDays() == 10) {
			TripDay day1Items = new TripDay(category1Kind0Spots,
					category1Kind1Spots, category1Kind2Spots,
					category1Kind3Spots, category1Kind4Spots,
					category1Kind5Spots);
			TripDay day2Items = new TripDay(category2Kind0Spots,
					category2Kind1Spots, category2Kind2Spots,
					category2Kind3Spots, category2Kind4Spots,
					category2Kind5Spots);
			TripDay day3Items = new TripDay(category3Kind0Spots,
					category3Kind1Spots, category3Kind2Spots,
					category3Kind3Spots, category3Kind4Spots,
					category3Kind5Spots);
			TripDay day4Items = new TripDay(category4Kind0Spots,
					category4Kind1Spots, category4Kind2Spots,
					category4Kind3Spots, category4Kind4Spots,
					category4Kind5Spots);
			TripDay day5Items = new TripDay(category5Kind0Spots,
					category5Kind1Spots, category5Kind2Spots,
					category5Kind3Spots, category5Kind4Spots,
					category5Kind5Spots);
			TripDay day6Items = new TripDay(category6Kind0Spots,
					category6Kind1Spots, category6Kind2Spots,
					category6Kind3Spots, category6Kind4Spots,
					category6Kind5Spots);
			TripDay day7Items = new TripDay(category7Kind0Spots,
					category7Kind1Spots, category7Kind2Spots,
					category7Kind3Spots, category7Kind4Spots,
					category7Kind5Spots);
			TripDay day8Items = new TripDay(category8Kind0Spots,
					category8Kind1Spots, category8Kind2Spots,
					category8Kind3Spots, category8Kind4Spots,
					category8Kind5Spots);
			TripDay day9Items = new TripDay(category9Kind0Spots,
					category9Kind1Spots, category9Kind2Spots,
					category9Kind3Spots, category9Kind4Spots,
					category9Kind5Spots);
			TripDay day10Items = new TripDay(category10Kind0Spots,
					category10Kind1Spots, category10Kind2Spots,
					category10Kind3Spots, category10Kind4Spots,
					category10Kind5Spots);

			dayGroups.add(day1Items);
			dayGroups.add(day2Items);
			dayGroups.add(day3Items);
			dayGroups.add(day4Items);
			dayGroups.add(day5Items);
			dayGroups.add(day6Items);
			dayGroups.add(day7Items);
			dayGroups.add(day8Items);
			dayGroups.add(day9Items);
			dayGroups.add(day10Items);

		}

		// The ten point lists are recreated here, after the days are built.
		pointsType1 = new LinkedList();
		pointsType2 = new LinkedList();
		pointsType3 = new LinkedList();
		pointsType4 = new LinkedList();
		pointsType5 = new LinkedList();
		pointsType6 = new LinkedList();
		pointsType7 = new LinkedList();
		pointsType8 = new LinkedList();
		pointsType9 = new LinkedList();
		pointsType10 = new LinkedList();

		// This second pass groups coordinates by category alone and ignores the address slot.
		// pointsTypeN therefore holds every category-N spot in dayList order, even when N is
		// larger than the day count. Spots of other categories get no point.
		for (int i = 0; i < spots.size(); i++) {
			if (((TripSpot) (spots.get(i))).getCategory().equals("1")) {

				double spotLat = ((TripSpot) (spots.get(i))).getLatitude();
				double spotLng = ((TripSpot) (spots.get(i))).getLongitude();
				// Degrees are scaled by 1E6 and truncated toward zero by the int cast. For
				// example, 32.027386 becomes 32027386. The latitude value is passed as the
				// first argument.
				GeoPoint point = new GeoPoint((int) (spotLat * 1E6),
						(int) (spotLng * 1E6));
				pointsType1.add(point);

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("2")) {
				double spotLat = ((TripSpot) (spots.get(i))).getLatitude();
				double spotLng = ((TripSpot) (spots.get(i))).getLongitude();
				GeoPoint point = new GeoPoint((int) (spotLat * 1E6),
						(int) (spotLng * 1E6));
				pointsType2.add(point);

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("3")) {
				double spotLat = ((TripSpot) (spots.get(i))).getLatitude();
				double spotLng = ((TripSpot) (spots.get(i))).getLongitude();
				GeoPoint point = new GeoPoint((int) (spotLat * 1E6),
						(int) (spotLng * 1E6));
				pointsType3.add(point);

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("4")) {
				double spotLat = ((TripSpot) (spots.get(i))).getLatitude();
				double spotLng = ((TripSpot) (spots.get(i))).getLongitude();
				GeoPoint point = new GeoPoint((int) (spotLat * 1E6),
						(int) (spotLng * 1E6));
				pointsType4.add(point);

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("5")) {
				double spotLat = ((TripSpot) (spots.get(i))).getLatitude();
				double spotLng = ((TripSpot) (spots.get(i))).getLongitude();
				GeoPoint point = new GeoPoint((int) (spotLat * 1E6),
						(int) (spotLng * 1E6));
				pointsType5.add(point);

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("6")) {
				double spotLat = ((TripSpot) (spots.get(i))).getLatitude();
				double spotLng = ((TripSpot) (spots.get(i))).getLongitude();
				GeoPoint point = new GeoPoint((int) (spotLat * 1E6),
						(int) (spotLng * 1E6));
				pointsType6.add(point);

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("7")) {
				double spotLat = ((TripSpot) (spots.get(i))).getLatitude();
				double spotLng = ((TripSpot) (spots.get(i))).getLongitude();
				GeoPoint point = new GeoPoint((int) (spotLat * 1E6),
						(int) (spotLng * 1E6));
				pointsType7.add(point);

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("8")) {
				double spotLat = ((TripSpot) (spots.get(i))).getLatitude();
				double spotLng = ((TripSpot) (spots.get(i))).getLongitude();
				GeoPoint point = new GeoPoint((int) (spotLat * 1E6),
						(int) (spotLng * 1E6));
				pointsType8.add(point);

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("9")) {
				double spotLat = ((TripSpot) (spots.get(i))).getLatitude();
				double spotLng = ((TripSpot) (spots.get(i))).getLongitude();
				GeoPoint point = new GeoPoint((int) (spotLat * 1E6),
						(int) (spotLng * 1E6));
				pointsType9.add(point);

			} else if (((TripSpot) (spots.get(i))).getCategory().equals("10")) {
				double spotLat = ((TripSpot) (spots.get(i))).getLatitude();
				double spotLng = ((TripSpot) (spots.get(i))).getLongitude();
				GeoPoint point = new GeoPoint((int) (spotLat * 1E6),
						(int) (spotLng * 1E6));
				pointsType10.add(point);

			}

		}
		// 设置每个景点的状态--未到达
		for (int i = 0; i < tourTrip.getInfo().getDays(); i++) {
			for (int k = 0; k < ((TripDay) dayGroups.get(i)).getMorningSpots().size(); k++) {
				arrivalStatus.put(
						((TripSpot) (((TripDay) dayGroups.get(i)).getMorningSpots().get(k)))
								.getSpotName(), "未到达");
			}
			for (int k = 0; k < ((TripDay) dayGroups.get(i)).getLunchSpots().size(); k++) {
				arrivalStatus.put(
						((TripSpot) (((TripDay) dayGroups.get(i)).getLunchSpots().get(k)))
								.getSpotName(), "未到达");
			}
			for (int k = 0; k < ((TripDay) dayGroups.get(i)).getAfternoonSpots().size(); k++) {
				arrivalStatus.put(
						((TripSpot) (((TripDay) dayGroups.get(i)).getAfternoonSpots().get(k)))
								.getSpotName(), "未到达");
			}
			for (int k = 0; k < ((TripDay) dayGroups.get(i)).getDinnerSpots().size(); k++) {
				arrivalStatus.put(
						((TripSpot) (((TripDay) dayGroups.get(i)).getDinnerSpots().get(k)))
								.getSpotName(), "未到达");
			}
			for (int k = 0; k < ((TripDay) dayGroups.get(i)).getEveningSpots().size(); k++) {
				arrivalStatus.put(
						((TripSpot) (((TripDay) dayGroups.get(i)).getEveningSpots().get(k)))
								.getSpotName(), "未到达");
			}
			// A spot name seen earlier, in any day or slot, is overwritten with the same value, so
			// the map ends with one entry per distinct name.
			for (int k = 0; k < ((TripDay) dayGroups.get(i)).getLodgingSpots().size(); k++) {
				arrivalStatus.put(
						((TripSpot) (((TripDay) dayGroups.get(i)).getLodgingSpots().get(k)))
								.getSpotName(), "未到达");
			}
		}
		// 共享全部景点列表
		TripRouteStore.routeSpots = (LinkedList) spots;

	}

	// 查询从当前位置到首个景点的线路，以及途经各景点的线路
	static void searchRoutes(TripNav nav, List list) {
		// The list must hold at least one GeoPoint, because an empty list throws at get(0). With a
		// single point, the start and end are the same point.
		GeoPoint startPoint = (GeoPoint) list.get(0);
		GeoPoint endPoint = (GeoPoint) list.get(list.size() - 1);
		// The overlay's position at call time is the origin of the first query. No later position
		// is taken into account.
		GeoPoint myLocation = nav.myLocationOverlay.getMyLocation();
		Route.FromAndTo toStart = new Route.FromAndTo(myLocation, startPoint);
		// The leg from the current position to the first point runs on its own thread, which
		// starts before the dialog is shown.
		new Thread(new RouteRequestTask(nav, toStart)).start();
		ArrayList passPoints = new ArrayList();
		// Indices 1 through size-2 become waypoints. For example, with 4 points, points 1 and 2
		// become waypoints. With 1 or 2 points the waypoint list stays empty.
		for (int i = 1; i < list.size() - 1; i++) {
			passPoints.add((GeoPoint) list.get(i));
		}
		// ProgressDialog.show is called with no title, as indeterminate and as cancelable, so the
		// user can dismiss it with the back key. It is stored in nav.progressDialog so that code
		// holding nav can close it.
		nav.progressDialog = ProgressDialog.show(nav, null, "正在获取线路",
				true, true);
		// The whole-trip query runs from the first point to the last, passes 0 as its third
		// argument and passes the intermediate waypoints.
		Route.FromAndTo tripRoute = new Route.FromAndTo(startPoint, endPoint,
				0, passPoints);
		// Runs on a second thread. The two queries run at the same time, and nothing here orders
		// which one finishes first.
		new Thread(new RouteCalculationTask(nav, tripRoute)).start();
	}

	/**
	 * Reads the two extras that loadSpots needs, sets up the map and views, and wires the
	 * listeners. loadSpots is not called from here. setContentView must come before every
	 * findViewById, or those lookups return null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mapview);

		Intent intent = getIntent();
		// The extras are cast directly. getSerializableExtra returns null for a missing key, which
		// would leave tourTrip or dayList null for later reads.
		tourTrip = (TripItem) intent.getSerializableExtra("mytourtrip");
		dayList = (ListHolder) intent.getSerializableExtra("mydylist");

		timer = new Timer(true);

		mapView = (MapView) findViewById(R.id.mymapView);
		mapController = mapView.getController();
		// Coordinates are in millionths of a degree, the same 1E6 scale that loadSpots uses.
		// 32027386 is latitude 32.027386 and 118773237 is longitude 118.773237.
		centerPoint = new GeoPoint(32027386, 118773237);
		mapController.setCenter(centerPoint);
		mapController.setZoom(12);
		// The overlay is created and added here, but onResume is what calls enableMyLocation on
		// it.
		myLocationOverlay = new MyLocationOverlay(this, mapView);
		mapView.getOverlays().add(myLocationOverlay);

		// 第一次定位成功时，回调传入的run方法
		myLocationOverlay.runOnFirstFix(new TripNavUpdateTask(this));

		mapContainer = (ViewGroup) findViewById(R.id.ll_map);
		wordContainer = (ViewGroup) findViewById(R.id.ll_word);
		daysListView = (ListView) findViewById(R.id.daysplan);
		wordButton = (Button) findViewById(R.id.btn_word);
		backButton = (Button) findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		day1Button = (Button) findViewById(R.id.btn_day1);
		day2Button = (Button) findViewById(R.id.btn_day2);
		day3Button = (Button) findViewById(R.id.btn_day3);
		day1Item1View = (TextView) findViewById(R.id.f11);
		day1Item2View = (TextView) findViewById(R.id.f12);
		day1Item3View = (TextView) findViewById(R.id.f13);
		day2Item1View = (TextView) findViewById(R.id.f21);
		day2Item2View = (TextView) findViewById(R.id.f22);
		day3Item1View = (TextView) findViewById(R.id.f31);
		day3Item2View = (TextView) findViewById(R.id.f32);
		day3Item3View = (TextView) findViewById(R.id.f33);
		day3Item4View = (TextView) findViewById(R.id.f34);

		// Sizes derive from MainActivity.textBaseSize, in scaled pixels. The back button is 6
		// smaller, the title matches the base, and the nine item views are 4 smaller. With a base
		// of 20, that gives 14, 20 and 16.
		backButton.setTextSize(MainActivity.textBaseSize - 6);
		titleView.setTextSize(MainActivity.textBaseSize);
		day1Item1View.setTextSize(MainActivity.textBaseSize - 4);
		day1Item2View.setTextSize(MainActivity.textBaseSize - 4);
		day1Item3View.setTextSize(MainActivity.textBaseSize - 4);
		day2Item1View.setTextSize(MainActivity.textBaseSize - 4);
		day2Item2View.setTextSize(MainActivity.textBaseSize - 4);
		day3Item1View.setTextSize(MainActivity.textBaseSize - 4);
		day3Item2View.setTextSize(MainActivity.textBaseSize - 4);
		day3Item3View.setTextSize(MainActivity.textBaseSize - 4);
		day3Item4View.setTextSize(MainActivity.textBaseSize - 4);

		// Created here, after all view lookups.
		routeCache = new FileStorage();
		// Each listener is constructed with this activity, so it can reach the activity's fields
		// and views when clicked.
		backButton.setOnClickListener(new TripNavCloseListener(this));
		wordButton.setOnClickListener(new DaysPlanClickListener(this));
		day1Button.setOnClickListener(new Day1ClickListener(this));
		day2Button.setOnClickListener(new Day2ClickListener(this));
		day3Button.setOnClickListener(new Day3ClickListener(this));
	}

	/**
	 * A route drag callback required by RouteMessageHandler. It is left empty, like onDragBegin
	 * and onDragEnd below.
	 */
	@Override
	public void onDrag(MapView mapview, RouteOverlay routeoverlay, int i,
			GeoPoint geopoint) {

	}

	@Override
	public void onDragBegin(MapView mapview, RouteOverlay routeoverlay, int i,
			GeoPoint geopoint) {

	}

	@Override
	public void onDragEnd(MapView mapview, RouteOverlay routeoverlay, int i,
			GeoPoint geopoint) {

	}

	/**
	 * A LocationListener callback with an empty body. The position that searchRoutes uses comes
	 * from myLocationOverlay instead.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	/**
	 * Disables the overlay's location and clears resumed before calling the superclass. It is
	 * paired with onResume.
	 */
	@Override
	protected void onPause() {
		myLocationOverlay.disableMyLocation();
		resumed = false;
		super.onPause();

	}

	/**
	 * Empty, like onProviderEnabled and onStatusChanged.
	 */
	@Override
	public void onProviderDisabled(String s) {

	}

	@Override
	public void onProviderEnabled(String s) {

	}

	/**
	 * Enables the overlay's location and sets resumed before calling the superclass. This mirrors
	 * onPause.
	 */
	@Override
	protected void onResume() {
		myLocationOverlay.enableMyLocation();
		resumed = true;
		super.onResume();

	}

	/**
	 * Returns false for every route event and ignores all four arguments.
	 */
	@Override
	public boolean onRouteEvent(MapView mapview, RouteOverlay routeoverlay,
			int i, int j) {
		return false;
	}

	/**
	 * Provider status changes are ignored, and the Bundle argument is not read.
	 */
	@Override
	public void onStatusChanged(String s, int i, Bundle bundle) {

	}

}
