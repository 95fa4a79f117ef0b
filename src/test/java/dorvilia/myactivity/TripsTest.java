/*
 * Covers the trip flow end to end against the local tour service: Arrangements4travel's custom
 * form submits a plan, its my-trips tab lists plans, and Plan_more shows a plan's day cards and
 * starts editing, navigation and deletion. The static helpers are shared with TripEditTest and
 * TripNavTest: myTrips builds the list screen and waits out its loading dialog, openFirst taps the
 * first row and returns the intent it started, and openClassicTrip stores a one-day classic plan
 * under a device id and walks it to Plan_more or, through the first card's edit button, to another
 * screen. Each test uses its own device id, so plans on the shared service don't mix.
 */
package dorvilia.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

import app.spotmap.myclass.ListHolder;
import app.spotmap.myclass.SoapService;
import app.spotmap.myclass.SoapServiceTest;
import app.spotmap.myclass.TripItem;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tourservice.LocalTourService;

@RunWith(RobolectricTestRunner.class)
public class TripsTest {

    @BeforeClass
    public static void startTourService() throws Exception {
        LocalTourService.start();
    }

    static String text(View parent, int id) {
        // A missing id or a view that is not a TextView fails the test with an exception rather
        // than a false assertion.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static void idle() {
        // Runs every main-looper task due now, without advancing the simulated clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a loader thread while the main looper runs what it posts. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // idleUntil lets the loader thread finish; the extra idle runs whatever was posted at the
        // moment the condition turned true, such as filling the list after the dialog closes.
        MainActivityTest.idleUntil(done);
        idle();
    }

    /** Arrangements4travel opened on tab 3 (my trips) by this intent, or as submit opens it; once its list has loaded. */
    private static ActivityController<Arrangements4travel> myTrips(Intent intent) throws InterruptedException {
        if (intent == null) {
            // scjpage 3 selects the my-trips tab.
            intent = new Intent(RuntimeEnvironment.getApplication(), Arrangements4travel.class).putExtra("scjpage", 3);
        }
        ActivityController<Arrangements4travel> trips = Robolectric.buildActivity(Arrangements4travel.class, intent).setup();
        // setup returns before the background load ends, so the list is read only once the loading
        // dialog closes.
        await(() -> !trips.get().loadingDialog.isShowing());
        return trips;
    }

    /** Taps the first trip of my trips and returns the screen it opens. */
    private static Intent openFirst(Arrangements4travel trips) {
        // The tap goes to the row's ll_oneplan view; getNextStartedActivity removes the intent it
        // returns, so a second call gives the next one or null.
        trips.planListView.getChildAt(0).findViewById(R.id.ll_oneplan).performClick();
        return shadowOf(trips).getNextStartedActivity();
    }

    /** The user's one-day trip of classic line 101001 (morning, afternoon, evening; no meals, no lodging), opened. */
    static <T extends android.app.Activity> T openClassicTrip(String user, Class<T> screen) throws InterruptedException {
        // Set before any screen is built, since the trip lists are fetched for this id.
        MainActivity.deviceId = user;
        SoapService.insertBasicInfo(user, "钟山一日游", 0, 2, 1, "2030/05/01", 1);
        SoapService.getClassicalPlanByPut(user, "101001");
        // The new plan is the only one for this user, so it is the first row of my trips.
        Plan_more plan = Robolectric.buildActivity(Plan_more.class, openFirst(myTrips(null).get())).setup().get();
        if (screen == Plan_more.class) {
            return screen.cast(plan);
        }
        ((Gallery) plan.findViewById(R.id.gallerydayplan)).getChildAt(0).findViewById(R.id.btn_edit).performClick();
        // The intent started by the edit button is built as whatever class the caller passes,
        // whatever component the intent names.
        return Robolectric.buildActivity(screen, shadowOf(plan).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theCustomFormSubmitsAPlanThatMyTripsListsAndOpens() throws Exception {
        MainActivity.deviceId = "trips-test-custom";
        Arrangements4travel form = Robolectric.buildActivity(Arrangements4travel.class).setup().get();
        // btn2 shows the custom-form panel gxhdz.
        form.findViewById(R.id.btn2).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.gxhdz).getVisibility());
        int[] rows = {R.id.ll_c1, R.id.ll_c2, R.id.ll_c3, R.id.ll_c4, R.id.ll_c5};
        int[] buttons = {R.id.btn_d1, R.id.btn_d2, R.id.btn_d3, R.id.btn_d4, R.id.btn_d5};
        int[] fields = {R.id.tv_d1, R.id.tv_d2, R.id.tv_d3, R.id.tv_d4, R.id.tv_d5};
        String[][] picks = {{"自然", "宗教"}, {"城区", "郊区"}, {"星级优先", "最少费用"}, {"1天", "2天"}, {"公交", "自驾"}};
        for (int c = 0; c < 5; c++) {
            for (int pick = 0; pick < 2; pick++) {
                // For each of the five choices, the first pick opens the grid from its row and the
                // second from its button, so both ways in are exercised; item 0 or 1 picks the
                // first or second option.
                form.findViewById(pick == 0 ? rows[c] : buttons[c]).performClick();
                AdapterView<?> grid = (AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.GridView_toolbar);
                grid.performItemClick(grid.getChildAt(pick), pick, pick);
                assertEquals(picks[c][pick], ShadowToast.getTextOfLatestToast());
                assertEquals(picks[c][pick], text(form, fields[c]));
            }
        }
        form.pickDateButton.performClick();
        // Idling lets the click's posted work show the dialog before it is read.
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is May and the field reads 2030/05/01.
        date.updateDate(2030, 4, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2030/05/01", text(form, R.id.showdate));
        form.pickTimeButton.performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The field shows the hour unpadded and the minutes in two digits: 9, 5 gives 9:05.
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("9:05", text(form, R.id.showtime));

        form.findViewById(R.id.btn_tijiao).performClick();
        // Submitting finishes the form and starts Arrangements4travel with an intent of its own,
        // which replaces the helper's default here.
        assertTrue(form.isFinishing());
        Arrangements4travel trips = myTrips(shadowOf(form).getNextStartedActivity()).get();
        assertEquals(View.VISIBLE, trips.findViewById(R.id.scj).getVisibility());
        View row = trips.planListView.getChildAt(0);
        assertTrue(text(row, R.id.tv_tripname).startsWith("我的出行计划"));
        assertEquals("1人 2天 自驾 2030/05/01", text(row, R.id.tv_touristsnumber) + " " + text(row, R.id.tv_tripdays)
                + " " + text(row, R.id.tv_tripmode) + " " + text(row, R.id.tv_tripstartdate));
        // getCreatedFromResId tells which drawable the state button was given.
        assertEquals(R.drawable.dyw2, shadowOf(row.findViewById(R.id.btn_state).getBackground()).getCreatedFromResId());
        Intent plan = openFirst(trips);
        assertEquals(Plan_more.class.getName(), plan.getComponent().getClassName());
        assertEquals(text(row, R.id.tv_tripname), ((TripItem) plan.getSerializableExtra("mytourtrip")).getInfo().getName());
        // Entries are "day%slot%notes%minutes%time%name%lat%lng" strings, so prefixes select day
        // and slot.
        List<?> entries = ((ListHolder) plan.getSerializableExtra("mydylist")).getList();
        // 最少费用 asks for cheapest spots first: the free 夫子庙 follows 中山陵, where 星级优先 puts 明孝陵
        assertTrue(entries.get(2).toString().startsWith("1%2%") && entries.get(2).toString().contains("%夫子庙%"));
        // Slot 5 is lodging, so the two-day plan ends with day 2's lodging.
        assertTrue(entries.get(entries.size() - 1).toString().startsWith("2%5%"));
        // Day 1's card: its lunch reads like the other slots, with the recommended minutes.
        String[] lunch = entries.stream().map(Object::toString).filter(e -> e.startsWith("1%1%")).findFirst().get().split("%");
        View card = ((Gallery) Robolectric.buildActivity(Plan_more.class, plan).setup().get().findViewById(R.id.gallerydayplan)).getChildAt(0);
        // Slot 1 is lunch; its time f[4] follows 计划 and its minutes f[3] follow 推荐.
        assertEquals("1. " + lunch[5] + "\n计划" + lunch[4] + "到 推荐" + lunch[3] + "分钟", text(card, R.id.tv_wucan2));
    }

    @Test
    public void offlineTheSubmitAndMyTripsOnlyToastTheNetworkError() throws Exception {
        Arrangements4travel form = Robolectric.buildActivity(Arrangements4travel.class).setup().get();
        // With no active default network, the connectivity check fails before any request is made.
        shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        form.findViewById(R.id.btn_tijiao).performClick();
        assertEquals("网络出错", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // Clearing the last toast keeps the next assertion from passing on the previous one.
        ShadowToast.reset();
        form.findViewById(R.id.btn3).performClick();
        assertEquals("网络出错", ShadowToast.getTextOfLatestToast());
        // btn3 still switches to the my-trips panel scj even though its list can't load.
        assertEquals(View.VISIBLE, form.findViewById(R.id.scj).getVisibility());

        // Connected, but the service can't be reached: the plan is not stored, so the form stays.
        shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(true);
        // Sets the day count directly rather than through the picker dialog.
        form.d4Text.setText("1天");
        ShadowToast.reset();
        // whileUnreachable runs the click while SoapService can't reach the service, so the
        // network check passes but storing the plan fails.
        SoapServiceTest.whileUnreachable(() -> form.findViewById(R.id.btn_tijiao).performClick());
        assertEquals("网络出错", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aPlanShowsItsDayCardsAndEditsNavigatesAndDeletes() throws Exception {
        Plan_more plan = openClassicTrip("trips-test-plan", Plan_more.class);
        assertEquals("钟山一日游 2人 1天 公交 2030/05/01", text(plan, R.id.tv_tripname) + " " + text(plan, R.id.tv_touristsnumber)
                + " " + text(plan, R.id.tv_tripdays) + " " + text(plan, R.id.tv_tripmode) + " " + text(plan, R.id.tv_tripstartdate));
        assertEquals(R.drawable.dyw, shadowOf(plan.findViewById(R.id.btn_state).getBackground()).getCreatedFromResId());
        Gallery days = (Gallery) plan.findViewById(R.id.gallerydayplan);
        assertEquals(1, days.getCount());
        View card = days.getChildAt(0);
        assertEquals("第1天", text(card, R.id.btn_whichday));
        // Each card line holds an index, the name, the planned arrival and the recommended
        // minutes; empty slots read 未安排.
        assertEquals("1. 中山陵\n计划09:00到 推荐120分钟", text(card, R.id.tv_shangwu2));
        assertEquals("1. 明孝陵\n计划13:30到 推荐150分钟", text(card, R.id.tv_xiawu2));
        assertEquals("1. 灵谷寺\n计划19:30到 推荐90分钟", text(card, R.id.tv_wanshang2));
        assertEquals("未安排 未安排 未安排", text(card, R.id.tv_wucan2) + " " + text(card, R.id.tv_wancan2) + " " + text(card, R.id.tv_zhusu2));

        card.findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(plan).getNextStartedActivity();
        assertEquals(Trip_editview.class.getName(), edit.getComponent().getClassName());
        // myday is zero-based: 0 for the first card, 第1天.
        assertEquals(0, edit.getIntExtra("myday", -1));
        assertEquals(plan.tripPlan.getTripId(), edit.getIntExtra("touristid", -1));

        plan.findViewById(R.id.radio_button2).performClick();
        assertEquals("进入导航", ShadowToast.getTextOfLatestToast());
        Intent nav = shadowOf(plan).getNextStartedActivity();
        assertEquals(TripNav.class.getName(), nav.getComponent().getClassName());
        assertEquals(plan.tripPlan.getTripId(), ((TripItem) nav.getSerializableExtra("mytourtrip")).getTripId());

        // The failed delete leaves the plan stored, so my trips still lists one plan below.
        SoapServiceTest.whileUnreachable(() -> plan.findViewById(R.id.radio_button1).performClick());
        assertEquals("删除行程失败", ShadowToast.getTextOfLatestToast());

        ActivityController<Arrangements4travel> trips = myTrips(null);
        assertEquals(1, trips.get().planListView.getCount());
        // Pausing my trips across the delete and resuming it afterwards must make it reload, so
        // the count drops from 1 to 0 without building a new screen.
        trips.pause();
        plan.findViewById(R.id.radio_button1).performClick();
        assertEquals("删除行程成功", ShadowToast.getTextOfLatestToast());
        assertTrue(plan.isFinishing());
        trips.resume();
        await(() -> !trips.get().loadingDialog.isShowing());
        assertEquals(0, trips.get().planListView.getCount());
    }
}
