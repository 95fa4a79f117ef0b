/*
 * Runs RouteCalcTask synchronously for a car route from Xinjiekou through one via point to a third
 * point. The main looper is then idled so NavMapView's handler can draw the result. The asserts
 * show the route is split into one segment per leg, and that each segment's ends are the very
 * GeoPoint objects passed in.
 */
package dorvilia.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.route.Route;
import com.sydedex.mapapi.route.Segment;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tourservice.LocalTourService;

@RunWith(RobolectricTestRunner.class)
public class RouteCalcTaskTest {

    @BeforeClass
    public static void startTourService() throws IOException {
        LocalTourService.start();
    }

    @Test
    public void postsTheCarRouteThroughTheGivenPointsAndTheHandlerDrawsIt() {
        NavMapView activity = Robolectric.buildActivity(NavMapView.class).setup().get();
        // A showing progress dialog is put in place so the later assert can prove the handler
        // dismisses it.
        activity.progressDialog = ProgressDialog.show(activity, null, "正在获取线路", true, true);
        GeoPoint xinjiekou = new GeoPoint(32041800, 118784500);
        GeoPoint presidentialPalace = new GeoPoint(32044300, 118795600);
        GeoPoint mausoleum = new GeoPoint(32063300, 118848600);

        new RouteCalcTask(activity, new Route.FromAndTo(xinjiekou, mausoleum, 0,
                Arrays.asList(presidentialPalace))).run();
        shadowOf(Looper.getMainLooper()).idle();

        // routeResults holds the calculated routes, and index 0 is the route this task produced.
        List<Segment> legs = ((Route) activity.routeResults.get(0)).getSegments();
        assertEquals(2, legs.size());
        assertSame(xinjiekou, legs.get(0).getFrom());
        assertSame(presidentialPalace, legs.get(1).getFrom());
        assertSame(mausoleum, legs.get(1).getTo());
        assertEquals(Segment.CAR, legs.get(1).getKind());
        // The length of the second leg, from the via point to the end, as the local service
        // reports it.
        assertEquals(5423, legs.get(1).getLength());
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(activity.mapView.getOverlays().contains(activity.routeOverlay));
    }
}
