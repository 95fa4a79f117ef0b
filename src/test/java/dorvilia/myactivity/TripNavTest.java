/*
 * Tests TripNav, the map navigation screen, with a three-day custom plan made through SoapService
 * and listed in Nav_view. The intent started by item 2 of the toolbar dialog is reused to build
 * TripNav, and its "mydylist" entries serve as the expected data. A simulated GPS fix shows day 1;
 * each day button must then mark that day's spots and replace both route overlays, which
 * assertDayShown checks by comparing microdegree strings built by at. The word button swaps the
 * map for a per-day text plan, and the same trip with no entries must mark nothing and never
 * create a progress dialog.
 */
package dorvilia.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.RouteOverlay;
import com.sydedex.mapapi.route.Segment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.spotmap.myclass.ListHolder;
import app.spotmap.myclass.SoapService;
import tourservice.LocalTourService;

@RunWith(RobolectricTestRunner.class)
public class TripNavTest {

    @BeforeClass
    public static void startTourService() throws IOException {
        LocalTourService.start();
    }

    /** A fix from the provider through the context's LocationManager, then the work it queued. */
    static void fix(Context context, String provider, double latitude, double longitude) {
        Location fix = new Location(provider);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(20f);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to listeners registered with the shadow LocationManager;
        // idling the main looper then runs what those listeners posted.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }


    /**
     * Formats a point as "latE6,lngE6" so points compare as strings; the fix 32.0418, 118.7845 is
     * expected to start the approach route as "32041800,118784500".
     */
    static String at(GeoPoint point) {
        return point.getLatitudeE6() + "," + point.getLongitudeE6();
    }

    /** Where the day's entries (day%slot%notes%minutes%time%name%lat%lng) are, in entry order. */
    private static List<String> placesOfDay(List<String> entries, String day) {
        List<String> places = new ArrayList<String>();
        for (String entry : entries) {
            String[] f = entry.split("%");
            // f[0] is the day number as text, so "1" selects day 1's entries.
            if (f[0].equals(day)) {
                // Fields 6 and 7 are degrees; scaling by 1E6 and the int cast, which truncates,
                // match the markers only if the screen converts degrees the same way.
                places.add(at(new GeoPoint((int) (Double.parseDouble(f[6]) * 1E6), (int) (Double.parseDouble(f[7]) * 1E6))));
            }
        }
        return places;
    }

    private static List<String> markers(TripNav nav) {
        List<String> places = new ArrayList<String>();
        // Items are read in the overlay's own order, which the test expects to follow entry order.
        for (int i = 0; i < nav.markerOverlay.size(); i++) {
            places.add(at(nav.markerOverlay.getItem(i).getPoint()));
        }
        return places;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * After the action: the day's spots marked, the approach route from my location to the first
     * spot and the route through the day's spots, each drawn by its own handler.
     */
    private static void assertDayShown(TripNav nav, Runnable action, List<String> day) throws InterruptedException {
        // The overlays in place before the action are kept so the wait can tell when both have
        // been replaced; waiting on both covers either handler finishing first.
        RouteOverlay route = nav.routeOverlay, approach = nav.altRouteOverlay;
        action.run();
        MainActivityTest.idleUntil(() -> nav.routeOverlay != route && nav.altRouteOverlay != approach);
        assertEquals(day, markers(nav));
        // The approach route runs from the fix to the day's first spot.
        List<Segment> legs = nav.route.getSegments();
        assertEquals("32041800,118784500", at(legs.get(0).getFrom()));
        assertEquals(day.get(0), at(legs.get(legs.size() - 1).getTo()));
        // The day route joins n spots with n-1 legs, e.g. three spots give two legs from spot one
        // to spot three; each day shown this way needs at least two spots, or get(0) throws.
        legs = TripRouteStore.currentRoute.getSegments();
        assertEquals(day.size() - 1, legs.size());
        assertEquals(day.get(0), at(legs.get(0).getFrom()));
        assertEquals(day.get(day.size() - 1), at(legs.get(legs.size() - 1).getTo()));
        // Both new overlays must also be on the map, not only built.
        assertTrue(nav.mapView.getOverlays().containsAll(Arrays.asList(nav.routeOverlay, nav.altRouteOverlay)));
    }

    @Test
    public void theFirstFixShowsDay1TheDayButtonsSwitchDaysAndWordShowsTheTextPlan() throws Exception {
        SoapService.insertBasicInfo("tripnav-test", "三日游", 0, 1, 3, "2030/05/01", 3);
        SoapService.getCustomPlanByPut("tripnav-test", "sfd");
        // deviceId must match the id the trip was stored under, so Nav_view lists this trip.
        MainActivity.deviceId = "tripnav-test";
        Nav_view trips = Robolectric.buildActivity(Nav_view.class).setup().get();
        // Nav_view loads its list in the background, so the test waits until a row exists before
        // tapping it.
        MainActivityTest.idleUntil(() -> trips.taskList.getChildCount() > 0);
        trips.taskList.getChildAt(0).findViewById(R.id.ll_oneplan).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.GridView_toolbar)).performItemClick(null, 2, 2);
        // getNextStartedActivity pops the intent the toolbar item started; its plan entries are
        // the test's expected data.
        Intent intent = shadowOf(trips).getNextStartedActivity();
        List<String> entries = ((ListHolder) intent.getSerializableExtra("mydylist")).getList();
        TripNav nav = Robolectric.buildActivity(TripNav.class, intent).setup().get();
        View screen = nav.getWindow().getDecorView();

        // The first fix alone brings up day 1, so no day button is pressed for it.
        assertDayShown(nav, () -> fix(nav, LocationManager.GPS_PROVIDER, 32.0418, 118.7845), placesOfDay(entries, "1"));
        String[] first = entries.get(0).split("%");
        // The header reads day, spot count, first spot name, its time without the colon and its
        // minutes; e.g. a first entry with minutes 120, time 09:00 and name 中山陵 gives "… 中山陵 0900
        // 120分钟".
        assertEquals("第1天 " + placesOfDay(entries, "1").size() + "个 " + first[5] + " " + first[4].replace(":", "") + " "
                + first[3] + "分钟", text(screen, R.id.f11) + " " + text(screen, R.id.f13) + " " + text(screen, R.id.f22)
                + " " + text(screen, R.id.f32) + " " + text(screen, R.id.f34));
        assertDayShown(nav, nav.day2Button::performClick, placesOfDay(entries, "2"));
        String day2First = text(screen, R.id.f22);
        // Entries run day by day, so day 2's first entry follows day 1's entries; f22 shows the
        // current day's first spot.
        assertEquals(entries.get(placesOfDay(entries, "1").size()).split("%")[5], day2First);
        assertDayShown(nav, nav.day3Button::performClick, placesOfDay(entries, "3"));
        assertEquals(day2First, text(screen, R.id.f22));

        nav.findViewById(R.id.btn_word).performClick();
        assertEquals(View.GONE, nav.mapContainer.getVisibility());
        assertEquals(View.VISIBLE, nav.wordContainer.getVisibility());
        assertEquals(3, nav.daysListView.getAdapter().getCount());
        // getView with a null convertView builds a fresh day-1 row, so its slot texts can be read
        // without the list laying it out.
        View day1Plan = nav.daysListView.getAdapter().getView(0, null, nav.daysListView);
        int[] slots = { R.id.tv_shangwu2, R.id.tv_wucan2, R.id.tv_xiawu2, R.id.tv_wancan2, R.id.tv_wanshang2, R.id.tv_zhusu2 };
        // Each day-1 entry must appear in the view of its slot f[1], 0 to 5 from morning to
        // lodging, with its name, planned time and 未到达; other days' entries pass.
        for (String entry : entries) {
            String[] f = entry.split("%");
            assertTrue(!f[0].equals("1") || text(day1Plan, slots[Integer.parseInt(f[1])]).contains(
                    ". " + f[5] + "\n计划:" + f[4] + "到 实达:未到达"));
        }
        nav.findViewById(R.id.btn_word).performClick();
        assertEquals(View.VISIBLE, nav.mapContainer.getVisibility());
        assertEquals(View.GONE, nav.wordContainer.getVisibility());

        // The same three days with no spots: nothing is marked and no route is asked for.
        ListHolder none = new ListHolder();
        none.setList(new ArrayList<String>());
        // The same intent with an empty list keeps the three days but gives them no spots.
        TripNav empty = Robolectric.buildActivity(TripNav.class, intent.putExtra("mydylist", none)).setup().get();
        fix(empty, LocationManager.GPS_PROVIDER, 32.0418, 118.7845);
        // f13 reading "0个" shows the fix was handled with nothing to mark.
        MainActivityTest.idleUntil(() -> text(empty.getWindow().getDecorView(), R.id.f13).equals("0个"));
        for (View day : new View[] {empty.day1Button, empty.day2Button, empty.day3Button}) {
            day.performClick();
        }
        assertEquals(0, empty.markerOverlay.size());
        // A null progressDialog means the screen never created one.
        assertNull(empty.progressDialog);
    }
}
