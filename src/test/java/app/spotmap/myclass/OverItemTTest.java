/*
 * Robolectric tests for OverItemT, a marker overlay built from one 20x30 bitmap and a list of
 * GeoPoints, on a 480x800 MapView whose centre pixel is (240, 400). Synthetic down/up touch pairs
 * drive the overlay. The tests check which marker a tap focuses, that a tap on empty map clears
 * focus, how ties on one pixel resolve, and that zoomToOverlaySpan and setZoom leave the expected
 * centre.
 */
package app.spotmap.myclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.MapView;

import java.io.IOException;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tourservice.LocalTourService;

@RunWith(RobolectricTestRunner.class)
public class OverItemTTest {

    /** A tap loads SoapService, whose address is read once: the stand-in's, before that. */
    @BeforeClass
    public static void startTourService() throws IOException {
        LocalTourService.start();
    }

    @Test
    public void tapFocusesTheMarkerUnderItAndZoomToOverlaySpanCentresTheMap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = mapView(activity);
        mapView.getController().setCenter(new GeoPoint(32027386, 118773237));
        mapView.getController().setZoom(12);
        GeoPoint first = new GeoPoint(32027386, 118773237);
        GeoPoint second = new GeoPoint(32060000, 118800000);
        OverItemT overlay = new OverItemT(new BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888)), activity, Arrays.asList(first, second));
        mapView.getOverlays().add(overlay);

        Point marker = mapView.getProjection().toPixels(second, null);
        // A point ten pixels above second's projected point is expected to fall on its marker,
        // which focuses item 1.
        tap(mapView, marker.x, marker.y - 10);
        assertSame(overlay.getItem(1), overlay.getFocus());
        // This tap is 100 pixels right and down, beyond the 20x30 bitmap, so it hits empty map and
        // clears focus.
        tap(mapView, marker.x + 100, marker.y + 100);
        assertNull(overlay.getFocus());

        overlay.zoomToOverlaySpan(mapView);
        GeoPoint centre = mapView.getProjection().fromPixels(240, 400);
        // The midpoint of the two markers is (32027386 + 32060000) / 2 = 32043693 and (118773237 +
        // 118800000) / 2 = 118786618.5; the tolerance of 20 absorbs pixel rounding.
        assertEquals(32043693, centre.getLatitudeE6(), 20);
        assertEquals(118786618, centre.getLongitudeE6(), 20);
        Point corner = mapView.getProjection().toPixels(second, null);
        // second lies north-east of the new centre, so it must project right of x = 240 and above
        // y = 400 while staying inside the view.
        assertTrue(corner.x > 240 && corner.x <= 480 && corner.y >= 0 && corner.y < 400);
    }

    @Test
    public void focusStartsAtTheFirstMarkerATieGoesToTheFrontOneAndTheCentreStaysPutAtZoom20() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = mapView(activity);
        GeoPoint centre = new GeoPoint(32027386, 118773237);
        mapView.getController().setCenter(centre);
        mapView.getController().setZoom(12);
        // Three markers on one pixel, drawn in the order 0, 2, 1 (northernmost first).
        OverItemT overlay = new OverItemT(new BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888)), activity, Arrays.asList(
                new GeoPoint(32027388, 118773237), centre, new GeoPoint(32027387, 118773237)));
        mapView.getOverlays().add(overlay);

        assertSame(overlay.getItem(0), overlay.nextFocus(true));
        // All three points project to the centre pixel, so this tap hits all three markers. The
        // focus goes to item 1, which is drawn last and so sits in front.
        tap(mapView, 240, 390);
        assertSame(overlay.getItem(1), overlay.getFocus());

        mapView.getController().setZoom(20);
        // Zooming from 12 to 20 must leave the centre latitude within 1 of the value set earlier;
        // the tap must not have panned the map.
        assertEquals(32027386, mapView.getProjection().fromPixels(240, 400).getLatitudeE6(), 1);
    }

    /** A 480x800 map view. */
    private static MapView mapView(Activity activity) {
        MapView mapView = new MapView(activity, null);
        mapView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 480, 800);
        return mapView;
    }

    private static void tap(MapView mapView, int x, int y) {
        // A DOWN at time 0 and an UP at 50 ms on the same pixel, with no move between them, form
        // one tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
