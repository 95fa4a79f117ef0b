/*
 * Drives the classic-lines screens under Robolectric against the local tour service, following the
 * path a user takes: the tab 1 tiles, the list of lines by type or theme, a line's detail, its
 * map, and the adopt form whose trip then shows on tab 3. Each step is checked through the intent
 * the previous screen started, which is replayed to build the next screen, so the helpers open,
 * next and detail chain these together. Data loads off the main thread, so tests wait through
 * MainActivityTest.idleUntil. Offline and unreachable cases use the ShadowConnectivityManager and
 * SoapServiceTest.whileUnreachable.
 */
package dorvilia.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import app.spotmap.myclass.FileStorage;
import app.spotmap.myclass.TripPlan;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.Overlay;
import com.sydedex.mapapi.route.Route;
import com.sydedex.mapapi.route.Segment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.spotmap.myclass.SoapServiceTest;
import tourservice.LocalTourService;

/** Classic lines: tab 1 tiles, line lists, line detail, line map and adopting a line. */
@RunWith(RobolectricTestRunner.class)
public class ClassicLinesTest {

    @BeforeClass
    public static void startTourService() throws Exception {
        LocalTourService.start();
    }

    /**
     * setup drives the activity through create, start, resume and visible before it is returned.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }


    /**
     * Pops the next intent the activity started and checks its target class; each call consumes
     * one intent, so a test that clicks several times calls it after every click.
     */
    private static Intent next(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The line's detail screen once its data has loaded. */
    private static HotExistedStaticLine detail(String line) throws InterruptedException {
        // The gallery adapter is only set once the line's data has arrived, so waiting on it hands
        // back a screen whose fields can be asserted.
        HotExistedStaticLine activity = open(HotExistedStaticLine.class, new Intent()
                .putExtra("linetype", 2).putExtra("linename", line));
        MainActivityTest.idleUntil(() -> activity.picGallery.getAdapter() != null);
        return activity;
    }

    @Test
    public void tab1TilesOpenTheThreeLineTypesAndTheThemes() {
        Arrangements4travel activity = open(Arrangements4travel.class, new Intent());
        // Switching to btn2 and back to btn1 checks that btn1 brings back the classic-lines panel
        // jdxl and hides gxhdz.
        activity.findViewById(R.id.btn2).performClick();
        activity.findViewById(R.id.btn1).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.jdxl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gxhdz).getVisibility());
        View[] tiles = {activity.group0, activity.group1, activity.group2};
        // Tile i sends linetype2 i, so the three tiles open types 0, 1 and 2, all with linetype 2,
        // while group3 opens the theme list instead.
        for (int i = 0; i < 3; i++) {
            tiles[i].performClick();
            Intent intent = next(activity, LinebyType.class);
            assertEquals(2, intent.getIntExtra("linetype", 0));
            assertEquals(i, intent.getIntExtra("linetype2", -1));
        }
        activity.group3.performClick();
        next(activity, Linebytheme.class);
    }

    @Test
    public void aTypeListsItsLinesWithStarsCachesThemAndEachPartOfARowOpensTheLine() throws Exception {
        // External storage must be mounted and MainActivity.storage set for the list to be written
        // to zynj/line4one.txt; the file assertion below depends on both.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity.storage = new FileStorage();
        LinebyType activity = open(LinebyType.class, new Intent().putExtra("linetype", 2).putExtra("linetype2", 1));
        MainActivityTest.idleUntil(() -> activity.listView.getChildCount() > 0);
        assertEquals("经典一日游", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(1, activity.listView.getCount());
        View row = activity.listView.getChildAt(0);
        assertEquals("钟山风景区一日游", text(row, R.id.tv1));
        assertEquals("一天游遍钟山南麓，从中山陵到明孝陵，再到灵谷寺，感受帝陵与近代史。", text(row, R.id.tv2));
        // The row's star rating is checked by the drawable resource its background was created
        // from.
        assertEquals(R.drawable.stars_five, shadowOf(row.findViewById(R.id.btn3).getBackground()).getCreatedFromResId());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "zynj/line4one.txt").exists());
        // The row itself, its name, its star and its more button must each open the same line's
        // detail with linetype 2.
        for (View part : new View[] {row, row.findViewById(R.id.tv1), row.findViewById(R.id.btn3), row.findViewById(R.id.btn_more)}) {
            part.performClick();
            Intent intent = next(activity, HotExistedStaticLine.class);
            assertEquals("钟山风景区一日游", intent.getStringExtra("linename"));
            assertEquals(2, intent.getIntExtra("linetype", 0));
        }

        // With no active network, opening a list toasts the network error and leaves its progress
        // dialog closed.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        LinebyType offline = open(LinebyType.class, new Intent().putExtra("linetype", 2).putExtra("linetype2", 0));
        assertEquals("网络出错", ShadowToast.getTextOfLatestToast());
        assertFalse(offline.progressDialog.isShowing());

        // Online, with no cache and the service unreachable, the search dialog still closes.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(true);
        SoapServiceTest.whileUnreachable(() -> {
            LinebyType unreachable = open(LinebyType.class, new Intent().putExtra("linetype", 2).putExtra("linetype2", 2));
            // Waiting until the dialog is closed shows that the failed service call still ends the
            // loading state.
            MainActivityTest.idleUntil(() -> !unreachable.progressDialog.isShowing());
        });
    }

    @Test
    public void theThirteenThemesOpenTheTypesFromThree() {
        Linebytheme activity = open(Linebytheme.class, new Intent());
        assertEquals(13, activity.themeList.getCount());
        for (int row : new int[] {0, 12}) {
            // Row r sends linetype2 r + 3, past the three types the tiles use: row 0 gives 3 and
            // row 12 gives 15.
            activity.themeList.performItemClick(null, row, row);
            assertEquals(row + 3, next(activity, LinebyType.class).getIntExtra("linetype2", -1));
        }
    }

    @Test
    public void aLineShowsItsDetailPicturesAndSpotsAndOpensItsMapAndTheAdoptForm() throws Exception {
        HotExistedStaticLine activity = detail("钟山风景区一日游");
        assertEquals("经典线路", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("钟山风景区一日游", activity.nameView.getText().toString());
        assertEquals(R.drawable.stars_five, shadowOf(activity.favoriteButton.getBackground()).getCreatedFromResId());
        assertEquals("\t\t一天游遍钟山南麓，从中山陵到明孝陵，再到灵谷寺，感受帝陵与近代史。", activity.descriptionView.getText().toString());
        // The gallery holds three pictures; clicking position 1 opens a dialog whose close button
        // dismisses it.
        assertEquals(3, activity.picGallery.getAdapter().getCount());

        activity.picGallery.performItemClick(null, 1, 1);
        Dialog picture = ShadowDialog.getLatestDialog();
        assertTrue(picture.isShowing());
        picture.findViewById(R.id.close).performClick();
        assertFalse(picture.isShowing());

        // spotsButton and describeButton swap the same text view between the spot list, one line
        // per spot, and the tab-indented description.
        activity.spotsButton.performClick();
        String spots = activity.descriptionView.getText().toString();
        assertTrue(spots, spots.startsWith("中山陵：孙中山先生的陵墓") && spots.contains("\n明孝陵：") && spots.contains("\n灵谷寺："));
        activity.describeButton.performClick();
        assertTrue(activity.descriptionView.getText().toString().startsWith("\t\t一天游遍"));

        activity.findViewById(R.id.btn_go).performClick();
        // Both the map and the adopt screens receive the line as a serialized TripPlan; its
        // getName holds the line id 101001 and its getCity holds the line's title, as the asserts
        // here require.
        assertEquals("101001", ((TripPlan) next(activity, LineInMapview.class).getSerializableExtra("myLineclass")).getName());
        activity.findViewById(R.id.btn_tomyplan).performClick();
        Intent adopt = next(activity, Addclassic.class);
        assertEquals("101001", adopt.getStringExtra("StaticLineID"));
        assertEquals("钟山风景区一日游", ((TripPlan) adopt.getSerializableExtra("hereExistedStaticLine")).getCity());
        // Opening the adopt form also finishes the detail screen.
        assertTrue(activity.isFinishing());
    }

    /** Drawn first, as on screen, so the route's start and end dots lie over the end spots' markers. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h533dp-hdpi")
    public void theMapMarksEverySpotWhereTheRoutePassesAndAMarkerTapOpensTheSpot() throws Exception {
        HotExistedStaticLine line = detail("钟山风景区一日游");
        line.findViewById(R.id.btn_go).performClick();
        // The intent the detail screen started is replayed, so the map screen gets the same
        // TripPlan.
        LineInMapview activity = open(LineInMapview.class, next(line, LineInMapview.class));
        // routeOverlay is set once the route result has arrived and been drawn onto the map.
        MainActivityTest.idleUntil(() -> activity.routeOverlay != null);
        assertEquals("钟山风景区一日游", activity.titleView.getText().toString());
        SpotOverlay markers = null;
        // Keeps the last SpotOverlay among the map overlays; the assertions expect it to hold
        // exactly three markers.
        for (Overlay overlay : activity.mapView.getOverlays()) {
            if (overlay instanceof SpotOverlay) {
                markers = (SpotOverlay) overlay;
            }
        }
        // The route's points are each segment's start plus the last segment's end, so three spots
        // joined by two segments give three points; each is compared with its marker and the
        // expected coordinates to within 1e-6 degrees after dividing the E6 integers by 1e6.
        List<Segment> legs = ((Route) activity.pointList.get(0)).getSegments();
        List<GeoPoint> route = new ArrayList<GeoPoint>();
        for (Segment leg : legs) {
            route.add(leg.getFrom());
        }
        route.add(legs.get(legs.size() - 1).getTo());
        double[][] spots = {{32.0636, 118.8480}, {32.0581, 118.8340}, {32.0611, 118.8655}};
        assertEquals(3, markers.size());
        for (int i = 0; i < 3; i++) {
            for (GeoPoint p : new GeoPoint[] {markers.getItem(i).getPoint(), route.get(i)}) {
                assertEquals(spots[i][0], p.getLatitudeE6() / 1e6, 1e-6);
                assertEquals(spots[i][1], p.getLongitudeE6() / 1e6, 1e-6);
            }
        }

        String[][] ends = {{"0", "中山陵", "08:30-17:00，陵寝周一闭馆"}, {"2", "灵谷寺", "07:00-17:30"}};
        for (String[] end : ends) {
            View screen = activity.getWindow().getDecorView();
            // Drawing the whole window onto a throwaway bitmap lays out and draws the map, so the
            // projection below turns a marker's GeoPoint into the pixels it is drawn at.
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            Point at = activity.mapView.getProjection().toPixels(markers.getItem(Integer.parseInt(end[0])).getPoint(), null);
            // The tap lands 10 px above the marker's point, and the up 50 ms after the down makes
            // it a tap; the marker must still take it, toasting the opening hours and opening the
            // spot's screen by name.
            activity.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y - 10, 0));
            activity.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, at.x, at.y - 10, 0));
            assertEquals("开放时间：" + end[2], ShadowToast.getTextOfLatestToast());
            assertEquals(end[1], next(activity, HotScenicSpots.class).getStringExtra("spotname"));
        }
    }

    @Test
    public void aLineMapWithOneSpotMarksItWithoutARouteAndOfflineShowsNothing() throws Exception {
        HotExistedStaticLine line = detail("钟山风景区一日游");
        line.findViewById(R.id.btn_go).performClick();
        Intent intent = next(line, LineInMapview.class);
        TripPlan plan = (TripPlan) intent.getSerializableExtra("myLineclass");
        // Cutting the plan to its first spot leaves one coordinate and no route to request, so no
        // progress dialog is ever created.
        plan.getSpots().subList(1, plan.getSpots().size()).clear();
        LineInMapview one = open(LineInMapview.class, intent.putExtra("myLineclass", plan));
        assertEquals(1, one.coordinateList.size());
        assertNull(one.progressDialog);

        shadowOf((ConnectivityManager) line.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        // Offline, the same one-spot intent toasts the network error and loads no coordinates at
        // all.
        LineInMapview offline = open(LineInMapview.class, intent);
        assertEquals("网络出错", ShadowToast.getTextOfLatestToast());
        assertEquals(0, offline.coordinateList.size());
    }

    @Test
    public void theAdoptFormTakesModeCountDateAndTimeAndItsTripIsListedOnTab3() throws Exception {
        HotExistedStaticLine line = detail("钟山风景区一日游");
        line.findViewById(R.id.btn_tomyplan).performClick();
        Addclassic activity = open(Addclassic.class, next(line, Addclassic.class));

        activity.findViewById(R.id.btn_d1).performClick();
        Dialog modes = ShadowDialog.getLatestDialog();
        ((AdapterView<?>) modes.findViewById(R.id.GridView_toolbar)).performItemClick(null, 1, 1);
        assertEquals("自驾", ShadowToast.getTextOfLatestToast());
        assertEquals("自驾", activity.d1Text.getText().toString());
        assertFalse(modes.isShowing());

        activity.findViewById(R.id.btn_d2).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        EditText people = (EditText) count.findViewById(R.id.et_selpeopole);
        // An empty count and a count of 0 each get their own toast and keep the dialog open; only
        // a valid number closes it, shown with 人 after it, as 3 gives 3人.
        String[][] inputs = {{"", "亲，输入不能为空！"}, {"0", "亲，出行人数不能为0！"}};
        for (String[] input : inputs) {
            people.setText(input[0]);
            count.findViewById(R.id.btn_ensure).performClick();
            assertEquals(input[1], ShadowToast.getTextOfLatestToast());
            assertTrue(count.isShowing());
        }
        people.setText("3");
        count.findViewById(R.id.btn_ensure).performClick();
        assertEquals("3人", activity.d2Text.getText().toString());
        assertFalse(count.isShowing());
        activity.findViewById(R.id.btn_d2).performClick();
        // Cancel closes the count dialog without changing the shown count.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Calendar today = Calendar.getInstance();
        // The date shown before any pick is today, with a one-based month and no zero padding.
        String opening = today.get(Calendar.YEAR) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DAY_OF_MONTH);
        // Each pick updates the text while the dialog is open, and DatePicker months are
        // zero-based, so month index 4 shows as 5; cancel puts back the opening text, while ensure
        // keeps the picked value.
        int[][] picks = {{2031, 0, 2, R.id.btn_date_cancle}, {2030, 4, 1, R.id.btn_date_ensure}};
        for (int[] pick : picks) {
            activity.findViewById(R.id.pickdate).performClick();
            Dialog date = ShadowDialog.getLatestDialog();
            ((DatePicker) date.findViewById(R.id.datePicker1)).updateDate(pick[0], pick[1], pick[2]);
            String picked = pick[0] + "/" + (pick[1] + 1) + "/" + pick[2];
            assertEquals(picked, activity.showDateText.getText().toString());
            date.findViewById(pick[3]).performClick();
            assertFalse(date.isShowing());
            assertEquals(pick[3] == R.id.btn_date_ensure ? picked : opening, activity.showDateText.getText().toString());
        }

        activity.findViewById(R.id.picktime).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        TimePicker picker = (TimePicker) time.findViewById(R.id.timePicker1);
        picker.setHour(9);
        picker.setMinute(5);
        // Hour and minute are shown without padding, so 9 and 5 give 9:5.
        assertEquals("9:5", activity.showTimeText.getText().toString());
        time.findViewById(R.id.btn_time_ensure).performClick();
        assertFalse(time.isShowing());

        MainActivity.deviceId = "classic-lines-test";
        // A submit that cannot reach the service toasts the network error and keeps the form open;
        // the second submit opens tab 3 with scjpage 3 and finishes the form.
        SoapServiceTest.whileUnreachable(() -> activity.findViewById(R.id.btn_tijiao).performClick());
        assertEquals("网络出错", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_tijiao).performClick();
        Intent mine = next(activity, Arrangements4travel.class);
        assertEquals(3, mine.getIntExtra("scjpage", 0));
        assertTrue(activity.isFinishing());
        Arrangements4travel trips = open(Arrangements4travel.class, mine);
        // The tab 3 list fills once the trips load; its first row shows the adopted line with the
        // chosen count, one day for this line, the chosen mode and the picked date.
        MainActivityTest.idleUntil(() -> trips.planListView.getChildCount() > 0);
        assertEquals(View.VISIBLE, trips.findViewById(R.id.scj).getVisibility());
        View row = trips.planListView.getChildAt(0);
        assertTrue(text(row, R.id.tv_tripname).startsWith("钟山风景区一日游"));
        assertEquals("3人", text(row, R.id.tv_touristsnumber));
        assertEquals("1天", text(row, R.id.tv_tripdays));
        assertEquals("自驾", text(row, R.id.tv_tripmode));
        assertEquals("2030/5/1", text(row, R.id.tv_tripstartdate));
    }
}
