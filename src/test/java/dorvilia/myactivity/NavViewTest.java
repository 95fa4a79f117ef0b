/*
 * Checks Nav_view, which lists stored trips and offers a menu of actions for the tapped trip.
 * Trips are inserted through SoapService before the activity is built. The test waits for the
 * loading dialog to close, then judges each menu entry by the intent it starts and its toast. A
 * second test turns the network off and expects only an error toast, with no list adapter set.
 */
package dorvilia.myactivity;

import static dorvilia.myactivity.TripsTest.await;
import static dorvilia.myactivity.TripsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;

import app.spotmap.myclass.ListHolder;
import app.spotmap.myclass.SoapService;
import app.spotmap.myclass.TripItem;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tourservice.LocalTourService;

@RunWith(RobolectricTestRunner.class)
public class NavViewTest {

    @BeforeClass
    public static void startTourService() throws Exception {
        LocalTourService.start();
    }

    /** Taps row `row` of the trip list, then entry `entry` of the menu it opens. */
    private static Intent choose(Nav_view activity, int row, int entry) {
        activity.taskList.getChildAt(row).findViewById(R.id.ll_oneplan).performClick();
        GridView menu = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.GridView_toolbar);
        menu.performItemClick(menu.getChildAt(entry), entry, entry);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsMyTripsAndTheMenuActsOnTheTappedTrip() throws Exception {
        // Both trips are stored under this static id, and the rows checked below are these two
        // trips in insertion order.
        MainActivity.deviceId = "nav-view-test";
        SoapService.insertBasicInfo(MainActivity.deviceId, "第一个", 0, 1, 1, "2030/05/01", 3);
        SoapService.getCustomPlanByPut(MainActivity.deviceId, "sfd");
        SoapService.insertBasicInfo(MainActivity.deviceId, "第二个", 1, 1, 2, "2030/06/01", 4);
        SoapService.getCustomPlanByPut(MainActivity.deviceId, "sfd");
        Nav_view activity = Robolectric.buildActivity(Nav_view.class).setup().get();
        await(() -> !activity.loadingDialog.isShowing());

        View second = activity.taskList.getChildAt(1);
        assertEquals("第二个 2天 自驾", text(second, R.id.tv_tripname) + " " + text(second, R.id.tv_tripdays)
                + " " + text(second, R.id.tv_tripmode));

        // Entry 0 on row 1 opens Plan_more with that trip, its row position and its day list; the
        // text of the last day entry starts with 2%5%.
        Intent view = choose(activity, 1, 0);
        assertEquals("查看行程", ShadowToast.getTextOfLatestToast());
        assertEquals(Plan_more.class.getName(), view.getComponent().getClassName());
        assertEquals("第二个", ((TripItem) view.getSerializableExtra("mytourtrip")).getInfo().getName());
        assertEquals(1, view.getIntExtra("position", -1));
        List<?> days = ((ListHolder) view.getSerializableExtra("mydylist")).getList();
        assertTrue(days.get(days.size() - 1).toString().startsWith("2%5%"));

        // Entry 1 starts no activity, so only its toast is checked.
        assertNull(choose(activity, 0, 1));
        assertEquals("删除行程", ShadowToast.getTextOfLatestToast());

        // Entry 2 opens TripNav with the trip of the tapped row, here the first one.
        Intent nav = choose(activity, 0, 2);
        assertEquals(TripNav.class.getName(), nav.getComponent().getClassName());
        assertEquals("第一个", ((TripItem) nav.getSerializableExtra("mytourtrip")).getInfo().getName());

        // The plan button starts Arrangements4travel and also finishes this screen.
        activity.findViewById(R.id.btn_gotoplan).performClick();
        assertEquals(Arrangements4travel.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineOnlyTheNetworkErrorIsToasted() {
        // With no active default network, loading stops at the toast, before any adapter is set.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        Nav_view activity = Robolectric.buildActivity(Nav_view.class).setup().get();
        assertEquals("网络出错", ShadowToast.getTextOfLatestToast());
        assertNull(activity.taskList.getAdapter());
    }
}
