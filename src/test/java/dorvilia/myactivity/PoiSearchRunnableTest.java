/*
 * Runs PoiSearchRunnable directly on the test thread against a Search4spot screen that already has
 * a fix at Xinjiekou. The main looper is then idled so that whatever the runnable posted gets
 * shown. One test checks the order of the spot list and the popup on its first item. The other
 * checks that a keyword with no match leaves poiOverlay null and only toasts.
 */
package dorvilia.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tourservice.LocalTourService;

@RunWith(RobolectricTestRunner.class)
public class PoiSearchRunnableTest {

    @BeforeClass
    public static void startTourService() throws IOException {
        LocalTourService.start();
    }

    /** Search4spot located at Xinjiekou, after one search run as its buttons run it. */
    private static Search4spot searchAtXinjiekou(int type, String keyword) {
        Search4spot activity = Robolectric.buildActivity(Search4spot.class).setup().get();
        // A GPS fix with an accuracy and the current time, fed in through Robolectric's
        // LocationManager shadow and delivered when the looper is idled.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.0418);
        fix.setLongitude(118.7845);
        fix.setAccuracy(20f);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // Both flags are set the way the search buttons set them before they start a search.
        activity.isSearchMode = true;
        activity.isAutoCenter = true;
        new PoiSearchRunnable(activity, type, keyword).run();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheScenicSpotsWithin3kmNearestFirstWithThePopupOnTheNearest() {
        Search4spot activity = searchAtXinjiekou(0, "景点");

        List<String> names = new ArrayList<String>();
        for (int i = 0; i < activity.poiOverlay.size(); i++) {
            names.add(activity.poiOverlay.getItem(i).getTitle());
        }
        // The overlay keeps the nearest-first order, and the popup opens on item 0 with that
        // item's distance.
        assertEquals(Arrays.asList("总统府", "夫子庙", "鸡鸣寺", "莫愁湖公园"), names);
        assertEquals("总统府", ((TextView) activity.mapView.findViewById(R.id.PoiName)).getText().toString());
        assertEquals("相隔：1083米", ((TextView) activity.mapView.findViewById(R.id.PoiDistance)).getText().toString());
    }

    @Test
    public void aKeywordMatchingNothingToastsNoResult() {
        Search4spot activity = searchAtXinjiekou(6, "滑雪场");

        assertNull(activity.poiOverlay);
        assertEquals("无相关结果！请更改关键字！", ShadowToast.getTextOfLatestToast());
    }
}
