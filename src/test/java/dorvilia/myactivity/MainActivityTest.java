/*
 * Drives MainActivity, the home screen, under Robolectric against the local tour service: its two
 * galleries of recommended lines and spots and the cache they fall back to, the buttons and bottom
 * bar, the double-back exit, GPS tracking and an offline start. Data arrives on other threads, so
 * tests sleep and idle the main looper through idleUntil, which ClassicLinesTest also uses. Each
 * start stores the screen in the activity field so stopTimer can cancel its refreshTimer after the
 * test. Static state outlives a test, so the location test clears LocationTracker.instance first.
 */
package dorvilia.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Gallery;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.spotmap.myclass.LocationTracker;
import app.spotmap.myclass.RouteData;
import app.spotmap.myclass.SoapService;
import app.spotmap.myclass.TripPlan;
import tourservice.LocalTourService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The last MainActivity started, kept for stopTimer; it stays null when a test opens only
     * other screens.
     */
    private MainActivity activity;

    @BeforeClass
    public static void startTourService() throws Exception {
        LocalTourService.start();
    }

    /** The app never stops its 3 s timer; stop it so it doesn't post into later tests. */
    @After
    public void stopTimer() {
        if (activity != null) {
            activity.refreshTimer.cancel();
        }
    }

    private MainActivity start() {
        return activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Idles the main looper until done holds, for at most 10 s; fails if it never does. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Sleeping lets worker threads finish, and idling runs the UI updates they post to the
        // main looper; the condition can stay false with only one of the two.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void waitForGalleries(MainActivity main) throws InterruptedException {
        // Both galleries must have items, since lines and spots load separately.
        idleUntil(() -> main.lineGallery.getCount() > 0 && main.spotGallery.getCount() > 0);
    }

    private static View row(Gallery gallery, int position) {
        // Builds a fresh row from the adapter rather than reading a laid-out child, so positions
        // not on screen can be checked too.
        return gallery.getAdapter().getView(position, null, gallery);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void galleriesShowTheRecommendedLinesAndSpotsThenComeFromTheCache() throws Exception {
        // Mounted storage lets the first start write the cache files that the second start reads.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        waitForGalleries(start());
        assertEquals(View.GONE, activity.lineProgress.getVisibility());
        assertEquals(View.GONE, activity.spotProgress.getVisibility());
        assertEquals(3, activity.lineGallery.getCount());
        View line = row(activity.lineGallery, 1);
        // Row labels are one-based and tab-wrapped: position 1 shows 热门线路2 and position 4 shows
        // 热门景点5.
        assertEquals("\t热门线路2\t", text(line, R.id.tv_hotline));
        assertEquals("金陵城南城北二日游", text(line, R.id.tv_hotline_name));
        assertEquals(R.drawable.stars_five, shadowOf(line.findViewById(R.id.btn_hotline_star).getBackground()).getCreatedFromResId());
        assertNotNull(((BitmapDrawable) line.findViewById(R.id.btn_hotline_pic).getBackground()).getBitmap());
        assertEquals(5, activity.spotGallery.getCount());
        View spot = row(activity.spotGallery, 4);
        assertEquals("\t热门景点5\t", text(spot, R.id.tv_hotspot));
        assertEquals("南京博物院", text(spot, R.id.tv_hotspot_name));
        assertEquals(R.drawable.stars_five, shadowOf(spot.findViewById(R.id.btn_hotspot_star).getBackground()).getCreatedFromResId());
        assertNotNull(((BitmapDrawable) spot.findViewById(R.id.btn_hotspot_pic).getBackground()).getBitmap());

        // The next start reads zynj/hotline.txt and zynj/hotspot.txt, with the service out of reach.
        String endpoint = SoapService.endpointUrl;
        // The first screen's timer is cancelled before the second start, and the endpoint is
        // restored in finally even if waiting fails.
        SoapService.endpointUrl = "http://127.0.0.1:1/";
        MainActivity first = activity;
        first.refreshTimer.cancel();
        try {
            waitForGalleries(start());
        } finally {
            SoapService.endpointUrl = endpoint;
        }
        assertEquals(3, activity.lineGallery.getCount());
        assertEquals("南京博物院", text(row(activity.spotGallery, 4), R.id.tv_hotspot_name));
    }

    @Test
    public void tappingALineOrASpotOpensItsDetail() throws Exception {
        waitForGalleries(start());
        // Gallery position 2 opens the third line and spot position 1 the second spot, each passed
        // on by name.
        activity.lineGallery.performItemClick(null, 2, 2);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HotExistedStaticLine.class.getName(), detail.getComponent().getClassName());
        assertEquals("民国风情一日游", detail.getStringExtra("linename"));
        activity.spotGallery.performItemClick(null, 1, 1);
        detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HotScenicSpots.class.getName(), detail.getComponent().getClassName());
        assertEquals("明孝陵", detail.getStringExtra("spotname"));
    }

    @Test
    public void theFourButtonsOpenTheirScreensAndTheLogoToastsTheAboutText() {
        start();
        // Button i must open screens[i], so the two arrays stay in the same order.
        int[] buttons = { R.id.tb_mainactivity_btn11, R.id.tb_mainactivity_btn12, R.id.tb_mainactivity_btn21, R.id.tb_mainactivity_btn22 };
        Class<?>[] screens = { Arrangements4travel.class, Spotnews.class, Nav_view.class, Search4spot.class };
        for (int i = 0; i < 4; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The logo click only toasts the about text and starts nothing.
        activity.findViewById(R.id.dorvilia).performClick();
        assertEquals("自游南京·行程安排BY示例软件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnceToastsAndBackAgainWithinTheWindowExits() throws Exception {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only toasts.
        assertTrue(start().dispatchKeyEvent(back));
        assertEquals("再按一次返回键退出！", ShadowToast.getTextOfLatestToast());
        // System.exit(0) becomes an exception for this press only, so the test JVM lives on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.dispatchKeyEvent(back);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so nothing after this test is kept from exiting.
            System.setSecurityManager(null);
        }
        // The window closes after 2 s, and the thread that closes it ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Both the exitHelper and the thread named doTask must have stopped, so neither carries
        // over into later tests.
        idleUntil(() -> !activity.exitHelper.isRunning()
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("doTask")));
    }

    @Test
    public void theTopBackButtonClosesTheScreenAndTheMenuInflatesEmpty() {
        start();
        Menu menu = new RoboMenu(activity);
        // The options panel is inflated into a RoboMenu; it must return true, so the menu would be
        // shown, yet hold no items.
        assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
        assertEquals(0, menu.size());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBottomBarOpensMyLocationSpotsSearchAndHomeOnEveryScreenThatHasIt() throws Exception {
        TripPlan line = new TripPlan();
        line.readFrom(SoapService.getClassicalLineByName("钟山风景区一日游"));
        int[] radios = { R.id.radio_button1, R.id.radio_button2, R.id.radio_button3, R.id.radio_button4 };
        Class<?>[] targets = { MyLocation.class, Spotsbyclass.class, Search4spot.class, MainActivity.class };
        // Every screen is built from one intent carrying every extra any of them reads: a real
        // line from the service, an empty RouteData, a line name and a spot name.
        for (Class<? extends Activity> screen : List.of(MainActivity.class, Arrangements4travel.class, Addclassic.class,
                Spotnews.class, Nav_view.class, HotExistedStaticLine.class, HotScenicSpots.class, LinebyType.class,
                Linebytheme.class, LineInMapview.class, SpotInMapview.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("myLineclass", line).putExtra("mySpotclass", new RouteData())
                    .putExtra("linename", "钟山风景区一日游").putExtra("spotname", "中山陵");
            Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
            // A MainActivity built here is kept in the field so stopTimer cancels its timer.
            if (shown instanceof MainActivity) {
                activity = (MainActivity) shown;
            }
            Intent next = null;
            for (int i = 0; i < 4; i++) {
                shown.findViewById(radios[i]).performClick();
                next = shadowOf(shown).getNextStartedActivity();
                assertEquals(screen.getSimpleName(), targets[i].getName(), next.getComponent().getClassName());
            }
            // Only the last intent, for home, is checked, and its flags must equal
            // FLAG_ACTIVITY_CLEAR_TOP exactly.
            assertEquals(screen.getSimpleName(), Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        }
    }

    @Test
    public void theTimerTracksTheGpsFixAsCorrectedByTheService() throws Exception {
        // Cleared so the screen starts a new tracker rather than reusing one from an earlier test;
        // the wait below sees it set.
        LocationTracker.instance = null;
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        idleUntil(() -> activity.locationTracker != null);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.0447);
        fix.setLongitude(118.7973);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The fix 32.0447, 118.7973 ends up as 32042627, 118802481 in E6, not 32044700, 118797300,
        // so currentPoint holds the service's corrected point rather than the raw fix; waiting for
        // a non-zero latitude covers the timer's delay.
        idleUntil(() -> MainActivity.currentPoint.getLatitudeE6() != 0);
        assertEquals(32042627, MainActivity.currentPoint.getLatitudeE6());
        assertEquals(118802481, MainActivity.currentPoint.getLongitudeE6());

        // Destroyed, the screen stops its timer and the GPS updates.
        screen.pause().stop().destroy();
        assertTrue(shadowOf((LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE))
                .getRequestLocationUpdateListeners().isEmpty());
        // Scheduling on a cancelled java.util.Timer throws IllegalStateException, which shows that
        // destroy cancelled refreshTimer.
        assertThrows(IllegalStateException.class, () -> activity.refreshTimer.schedule(new TimerTask() {
            public void run() {
            }
        }, 1));
    }

    @Test
    public void offlineNothingLoadsAndTheProgressBarsStay() throws Exception {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        start();
        // A fixed wait and one idle are used instead of idleUntil, since what is checked is that
        // nothing changes: both adapters stay null and both progress bars stay visible.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.lineGallery.getAdapter());
        assertNull(activity.spotGallery.getAdapter());
        assertEquals(View.VISIBLE, activity.lineProgress.getVisibility());
        assertEquals(View.VISIBLE, activity.spotProgress.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
