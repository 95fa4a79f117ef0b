/*
 * Drives Trip_editview on day 1 of a classic-line trip, reached through TripsTest.openClassicTrip
 * against the tour service started once in @BeforeClass. One test covers remove mode: each slot
 * tab lists that slot's items, empty slots only toast, and deleting ticked rows empties the slot.
 * The other covers add mode: the add button fetches candidates behind a progress dialog, ticked
 * candidates move into the slot and leave the candidate list, and switching tabs clears the
 * selection. rows reads the list through its adapter, while tap clicks child views so ticks go
 * through the screen's item-click handling.
 */
package dorvilia.myactivity;

import static dorvilia.myactivity.TripsTest.await;
import static dorvilia.myactivity.TripsTest.openClassicTrip;
import static dorvilia.myactivity.TripsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tourservice.LocalTourService;

/** Editing day 1 of a trip of classic line 101001: 中山陵 morning, 明孝陵 afternoon, 灵谷寺 evening, nothing else. */
@RunWith(RobolectricTestRunner.class)
public class TripEditTest {

    @BeforeClass
    public static void startTourService() throws Exception {
        LocalTourService.start();
    }

    /**
     * Reads through the adapter rather than child views, so rows not laid out still count; each
     * item is a map whose "item_tv" entry holds the shown name.
     */
    private static List<String> rows(Trip_editview edit) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < edit.poiListView.getCount(); i++) {
            names.add((String) ((Map<?, ?>) edit.poiListView.getItemAtPosition(i)).get("item_tv"));
        }
        return names;
    }

    /** Taps the rows at these positions, each tap ticking or unticking its box. */
    private static void tap(Trip_editview edit, int... positions) {
        ListView list = edit.poiListView;
        for (int i : positions) {
            // Idling first lets the list lay out its children after the previous tap, since
            // getChildAt only returns attached views; the same number serves as child index and
            // adapter position, which match only while the list is not scrolled.
            TripsTest.idle();
            list.performItemClick(list.getChildAt(i), i, 0);
        }
    }

    @Test
    public void removeModeListsEachSlotAndDeleteDropsTheTickedItems() throws Exception {
        // The screen opens on day 1's morning tab, whose only item is 中山陵.
        Trip_editview edit = openClassicTrip("trip-edit-remove", Trip_editview.class);
        assertEquals("第1天", text(edit, R.id.btn_whichday));
        assertEquals(List.of("中山陵"), rows(edit));
        // Lunch, dinner and lodging have nothing planned, so each click only toasts; the two
        // arrays pair each button with its toast by index.
        int[] empty = {R.id.btn_wucan, R.id.btn_wancan, R.id.btn_zhusu};
        String[] toasts = {"午餐为空", "晚餐为空", "住宿为空"};
        for (int i = 0; i < 3; i++) {
            edit.findViewById(empty[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        edit.eveningButton.performClick();
        assertEquals(List.of("灵谷寺"), rows(edit));
        edit.afternoonButton.performClick();
        assertEquals(List.of("明孝陵"), rows(edit));

        // Ticking the only afternoon row and deleting it leaves the slot empty, so choosing that
        // tab again toasts like the other empty slots.
        tap(edit, 0);
        edit.operateDeleteButton.performClick();
        assertEquals(List.of(), rows(edit));
        edit.afternoonButton.performClick();
        assertEquals("下午为空", ShadowToast.getTextOfLatestToast());

        edit.shoppingButton.performClick();
        // The shopping tab sets currentTab to 7.
        assertEquals(7, edit.currentTab);
        edit.submitButton.performClick();
        assertEquals("完善中，敬请期待！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addModeFetchesCandidatesAndAddMovesTheTickedOnesIntoTheSlot() throws Exception {
        Trip_editview edit = openClassicTrip("trip-edit-add", Trip_editview.class);
        edit.afternoonButton.performClick();
        edit.addButton.performClick();
        // The candidates load off the main thread; await runs main-looper work until the dialog
        // closes.
        await(() -> !edit.progressDialog.isShowing());
        List<String> spots = rows(edit);
        // Only the first two candidates are fixed; later checks compare against this fetched list
        // instead of naming the rest.
        assertEquals(List.of("南京海底世界", "紫金山天文台"), spots.subList(0, 2));

        // Rows 0 and 1 are ticked, and row 2 is ticked and then unticked, so exactly two
        // candidates are added, after 明孝陵 in list order.
        tap(edit, 0, 1, 2, 2);
        edit.operateAddButton.performClick();
        // After adding, the operate button hides and the slot's own items show again.
        assertEquals(View.GONE, edit.operateAddButton.getVisibility());
        assertEquals(List.of("明孝陵", spots.get(0), spots.get(1)), rows(edit));
        edit.addButton.performClick();
        // Back in add mode, the two added candidates no longer appear among those offered.
        assertEquals(spots.subList(2, spots.size()), rows(edit));

        // Lunch is empty, so in add mode its tab fetches restaurant candidates, four of them here.
        edit.lunchButton.performClick();
        await(() -> !edit.progressDialog.isShowing());
        List<String> restaurants = rows(edit);
        assertEquals(4, restaurants.size());
        tap(edit, 1);
        edit.operateAddButton.performClick();
        assertEquals(List.of(restaurants.get(1)), rows(edit));
        edit.addButton.performClick();
        // remove(int) drops index 1, the restaurant just added, giving the list expected back in
        // add mode.
        restaurants.remove(1);
        assertEquals(restaurants, rows(edit));

        // A row ticked on another tab is no longer selected once the dinner or lodging tab shows.
        for (View slot : new View[] {edit.dinnerButton, edit.lodgingButton}) {
            // Each pass adds the slot's first candidate, ticks a lunch row, and returns to the
            // slot, which must leave selectedItems empty.
            edit.addButton.performClick();
            slot.performClick();
            await(() -> !edit.progressDialog.isShowing());
            tap(edit, 0);
            edit.operateAddButton.performClick();
            edit.lunchButton.performClick();
            tap(edit, 0);
            slot.performClick();
            assertEquals(List.of(), edit.selectedItems);
        }

        // Offline, a slot with no candidates yet closes its loading dialog.
        shadowOf((ConnectivityManager) edit.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        edit.addButton.performClick();
        edit.eveningButton.performClick();
        assertFalse(edit.progressDialog.isShowing());
    }
}
