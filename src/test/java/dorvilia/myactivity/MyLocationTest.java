/*
 * Drives the MyLocation screen under Robolectric against the local tour service, which is started
 * once per class. MainActivity's LocationUpdateTask publishes a corrected fix into the static
 * MainActivity.currentPoint. MyLocation reads that point to place its marker, centre the map and
 * look up nearby addresses. The test then checks the locate, refresh and layer buttons, that ticks
 * resume after a stop and restart, and that Back finishes the screen. currentPoint and
 * LocationTracker.instance are static and outlive each test, so both are cleared first.
 */
package dorvilia.myactivity;

import static dorvilia.myactivity.TripNavTest.at;
import static dorvilia.myactivity.TripNavTest.fix;
import static dorvilia.myactivity.MainActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.sydedex.mapapi.core.GeoPoint;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.spotmap.myclass.LocationTracker;
import tourservice.LocalTourService;

@RunWith(RobolectricTestRunner.class)
public class MyLocationTest {

    @BeforeClass
    public static void startTourService() throws IOException {
        LocalTourService.start();
    }

    /**
     * True only when the current point projects exactly to the map's centre pixel, where the
     * centre comes from integer division of the width and the height.
     */
    private static boolean centredOnMe(MyLocation screen) {
        Point me = screen.mapView.getProjection().toPixels(MainActivity.currentPoint, null);
        return me.equals(screen.mapView.getWidth() / 2, screen.mapView.getHeight() / 2);
    }

    @Test
    public void eachTickMarksAndCentresMeTheAddressIsShownAndTheButtonsToggleTheLayers() throws Exception {
        // MainActivity's tracker, from a start with no fix: a tick starts GPS, the fix is
        // corrected, the next tick publishes it.
        MainActivity.currentPoint = null;
        LocationTracker.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        LocationUpdateTask tick = new LocationUpdateTask(main, new LocationUpdateHandler(main));
        // The first tick has no fix yet and only starts GPS; idling the main looper runs whatever
        // it posted.
        tick.run();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<MyLocation> controller = Robolectric.buildActivity(MyLocation.class).setup();
        MyLocation screen = controller.get();
        // With no point published yet, the locate button can only toast its wait message.
        screen.findViewById(R.id.btn_getmylocation).performClick();
        assertEquals("请稍等，正在获取定位信息", ShadowToast.getTextOfLatestToast());
        fix(main.getApplicationContext(), LocationManager.GPS_PROVIDER, 32.0418, 118.7845);
        tick.run();
        shadowOf(Looper.getMainLooper()).idle();
        // The raw fix would be 32041800,118784500 in microdegrees; the published
        // 32039745,118789700 shows the tick corrected it before storing it.
        assertEquals("32039745,118789700", at(MainActivity.currentPoint));
        idleUntil(() -> screen.locationInfoView.getText().length() > 0);
        String near = "秦淮区中山南路79号:江苏省南京市秦淮区中央商场附近       \n"
                + "秦淮区中山南路67号:江苏省南京市秦淮区大华大戏院附近       \n"
                + "秦淮区中山南路:江苏省南京市秦淮区新街口停车场附近       ";
        // Each address lookup appends a newline and then the whole block, so one lookup leaves a
        // leading newline; the toast repeats only the block's last line.
        assertEquals("\n" + near, screen.locationInfoView.getText().toString());
        assertEquals(near.substring(near.lastIndexOf('\n') + 1), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.leftInfoView.getVisibility());
        assertEquals(at(MainActivity.currentPoint), at(screen.locationMarkerOverlay.getItem(0).getPoint()));
        assertTrue(centredOnMe(screen));

        // Moving the centre away first lets the following centredOnMe check prove that the button
        // recentres the map.
        screen.mapController.setCenter(new GeoPoint(32027386, 118773237));
        screen.findViewById(R.id.btn_getmylocation).performClick();
        assertTrue(centredOnMe(screen));
        screen.mapController.setCenter(new GeoPoint(32027386, 118773237));
        screen.findViewById(R.id.btn_refresh).performClick();
        // Refresh appends a second copy of the block rather than replacing the first.
        idleUntil(() -> screen.locationInfoView.getText().toString().equals("\n" + near + "\n" + near));
        assertTrue(centredOnMe(screen));

        int[] toggles = { R.id.btn_getmysatellite, R.id.btn_getmystreetview, R.id.btn_getmytraffic };
        String[] toasts = { "打开了卫星图。", "关闭了卫星图。", "打开了街景。", "关闭了街景。", "关闭了交通图。", "打开了交通图。" };
        for (int i = 0; i < toasts.length; i++) {
            // i / 2 maps each pair of toasts to one button: 0 and 1 satellite, 2 and 3 street
            // view, 4 and 5 traffic. The traffic layer's first click reports it closed, so that
            // layer starts on.
            screen.findViewById(toggles[i / 2]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }

        // Back from another screen, the ticks resume: the marker is drawn again.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the overlay means only a tick that runs after resume can recreate it.
        screen.locationMarkerOverlay = null;
        controller.restart().resume();
        idleUntil(() -> screen.locationMarkerOverlay != null);

        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(screen.isFinishing());
        controller.pause().stop();
    }
}
