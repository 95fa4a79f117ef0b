/*
 * Exercises Search4spot after setUp has delivered a GPS fix at Xinjiekou. It covers the category,
 * keyword and quick-menu searches, the marker popup that leads to a NavMapView car route, and Back
 * turning location updates off. Searches run on their own thread and report through a handler on
 * the main looper. The search helper therefore waits first for the thread's flag and then for the
 * looper to show the result. Each test starts with a fresh screen.
 */
package dorvilia.myactivity;

import static dorvilia.myactivity.TripNavTest.at;
import static dorvilia.myactivity.TripNavTest.fix;
import static dorvilia.myactivity.MainActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.sydedex.mapapi.core.PoiItem;
import com.sydedex.mapapi.route.Route;
import com.sydedex.mapapi.route.Segment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tourservice.LocalTourService;

@RunWith(RobolectricTestRunner.class)
public class Search4spotTest {
    private Search4spot screen;

    @BeforeClass
    public static void startTourService() throws IOException {
        LocalTourService.start();
    }

    @Before
    public void openAtXinjiekou() {
        // The locating dialog shows from setup until the first fix arrives.
        screen = Robolectric.buildActivity(Search4spot.class).setup().get();
        assertTrue(screen.locatingDialog.isShowing());
        fix(screen, LocationManager.GPS_PROVIDER, 32.0418, 118.7845);
    }

    private Runnable click(int id) {
        return () -> screen.findViewById(id).performClick();
    }

    /** Clicks, then waits for the search it starts to be shown; the names found. */
    private List<String> search(Runnable click) throws InterruptedException {
        click.run();
        // The first search's thread posts its result before it sets isNearbyMode, which the
        // handler needs: let the thread finish before the looper runs.
        for (int i = 0; i < 500 && !screen.isNearbyMode; i++) {
            Thread.sleep(10);
        }
        // isAutoCenter going false is taken as the sign that the handler has shown the result.
        idleUntil(() -> !screen.isAutoCenter);
        assertFalse(screen.searchingDialog.isShowing());
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < screen.poiOverlay.size(); i++) {
            names.add(screen.poiOverlay.getItem(i).getTitle());
        }
        return names;
    }

    /**
     * Opens the quick menu and clicks grid position item with no view, returning whether a click
     * listener ran.
     */
    private boolean quick(int item) {
        screen.findViewById(R.id.btn_quick).performClick();
        return ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.GridView_toolbar)).performItemClick(null, item, item);
    }

    private String popup(int id) {
        return ((TextView) screen.mapView.findViewById(id)).getText().toString();
    }

    @Test
    public void theCategoryButtonsSearchAroundMeAMarkerTapShowsItsPopupAndThePopupRoutesThere() throws Exception {
        assertFalse(screen.locatingDialog.isShowing());
        // Before any search, the fix is drawn at the map's exact centre pixel.
        Point me = screen.mapView.getProjection().toPixels(screen.locationOverlay.getMyLocation(), null);
        assertEquals(new Point(screen.mapView.getWidth() / 2, screen.mapView.getHeight() / 2), me);
        assertEquals(Arrays.asList("中央商场", "德基广场", "金鹰国际购物中心"), search(click(R.id.btn_market)));
        assertEquals(Arrays.asList("金陵饭店", "中心大酒店"), search(click(R.id.btn_accommodation)));
        assertEquals(Arrays.asList("新街口停车场", "夫子庙停车场"), search(click(R.id.btn_parking)));
        assertEquals(Arrays.asList("大华大戏院", "1912街区"), search(click(R.id.btn_entertainment)));
        assertEquals(Arrays.asList("奇芳阁", "永和园", "南京大牌档(狮子桥店)"), search(click(R.id.btn_catering)));
        // A blank keyword still gives the spot button the same four spots the runnable test finds
        // for its spot keyword.
        screen.searchEdit.setText("  ");
        assertEquals(Arrays.asList("总统府", "夫子庙", "鸡鸣寺", "莫愁湖公园"), search(click(R.id.btn_spot)));

        // Item 3 is the fourth and farthest spot in that nearest-first list.
        PoiItem park = (PoiItem) screen.poiOverlay.getItem(3);
        Point marker = screen.mapView.getProjection().toPixels(park.getPoint(), null);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart, 5 pixels above the projected point, count as a tap on that
        // marker.
        screen.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, marker.x, marker.y - 5, 0));
        screen.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, marker.x, marker.y - 5, 0));
        assertEquals("莫愁湖公园 地址：建邺区汉中门大街35号 电话：025-84431010 相隔：2822米", popup(R.id.PoiName) + " "
                + popup(R.id.PoiAddress) + " " + popup(R.id.PoiTel) + " " + popup(R.id.PoiDistance));

        screen.mapView.findViewById(R.id.LinearLayoutPopup).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(NavMapView.class.getName(), intent.getComponent().getClassName());
        // The popup's intent is replayed into a new NavMapView, which routes from its own network
        // fix to the tapped spot.
        ActivityController<NavMapView> navScreen = Robolectric.buildActivity(NavMapView.class, intent).setup();
        NavMapView nav = navScreen.get();
        fix(nav, LocationManager.NETWORK_PROVIDER, 32.0418, 118.7845);
        idleUntil(() -> nav.routeOverlay != null);
        // As on MyLocation, the raw fix 32041800,118784500 is stored as the corrected
        // 32039745,118789700, which is also where the first leg starts.
        assertEquals("32039745,118789700", at(nav.startMarkerOverlay.getItem(0).getPoint()));
        List<Segment> legs = ((Route) nav.routeResults.get(0)).getSegments();
        assertEquals("32039745,118789700", at(legs.get(0).getFrom()));
        assertEquals(at(park.getPoint()), at(legs.get(legs.size() - 1).getTo()));
        assertEquals(Segment.CAR, legs.get(0).getKind());
        assertTrue(nav.mapView.getOverlays().contains(nav.routeOverlay));
        navScreen.pause().stop().destroy();
        // Destroying the screen must remove its listener from the location manager.
        assertFalse(shadowOf(nav.locationManager).getRequestLocationUpdateListeners().contains(nav.locationListener));
    }

    @Test
    public void theKeywordButtonNeedsAWordTheQuickMenuSearchesNearbyAndBackTurnsLocationOff() throws Exception {
        // With the edit empty, the keyword button only toasts and never shows the searching
        // dialog.
        screen.findViewById(R.id.btn_all).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.searchingDialog.isShowing());
        screen.searchEdit.setText("夫子庙");
        assertEquals(Arrays.asList("夫子庙停车场", "夫子庙"), search(click(R.id.btn_all)));

        // Quick item 5 runs a nearby hospital search and toasts the category.
        assertEquals(Arrays.asList("鼓楼医院", "江苏省人民医院"), search(() -> quick(5)));
        assertEquals("周边医院", ShadowToast.getTextOfLatestToast());
        // Item 7 makes the search edit focusable again, so the edit is made unfocusable first to
        // see the change.
        screen.searchEdit.setFocusable(false);
        quick(7);
        assertTrue(screen.searchEdit.isFocusable());
        // Item 8 cancels: it toasts, and no searching dialog is shown.
        quick(8);
        assertEquals("取消操作", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.searchingDialog.isShowing());

        LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        // Back removes the GPS requests this screen registered and finishes the screen.
        assertFalse(shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        assertTrue(screen.isFinishing());
    }
}
