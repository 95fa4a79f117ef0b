/*
 * Lets the user edit one day of a trip with six slot tabs (morning, afternoon, evening, lunch,
 * dinner, lodging) that share one checkable ListView. onCreate reads the day index, a TripDay, a
 * TripItem and a ListHolder from the launching intent, then calls loadSpotNames to turn the
 * TripDay's six slot lists into name arrays. Each select*Tab method lists the names already in the
 * day for its slot. Each fetch*Spots method instead lists candidates from the matching *Spots
 * list, and starts a background task with a progress dialog when that list is still empty and the
 * device is online. Every list swap rebuilds the adapter, clears selectedItems and installs a
 * slot-specific click listener, and currentTab records which slot is showing.
 */
package dorvilia.myactivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds the screen's state in fields that the listener and task classes receive through their
 * constructors, which is why most widgets and lists are public or package-visible.
 */
public class Trip_editview extends Activity {

    /**
     * Slot currently shown: 1 morning, 2 afternoon, 3 evening, 4 lunch, 5 dinner, 6 lodging, as
     * set by the matching select*Tab and fetch*Spots methods. It starts at 1, so onCreate always
     * builds the morning list.
     */
    int currentTab = 1;
    int defaultTab = 1;
    /**
     * Zero-based day number from the "myday" extra, which defaults to 2 when absent. The day
     * button shows dayIndex + 1, so index 0 is labelled as day 1.
     */
    public int dayIndex;
    /**
     * Read from the "touristid" extra, which defaults to 0 when absent.
     */
    public int touristId;
    public TextView titleText;
    public Button backButton;
    public Button dayButton;
    public Button addButton;
    /**
     * Shared by all six fetch methods. It is created in onCreate, so no fetch method may run
     * before onCreate has finished.
     */
    public ProgressDialog progressDialog;
    public Button deleteButton;
    public Button submitButton;
    public Button morningButton;
    public Button afternoonButton;
    public Button eveningButton;
    public Button lunchButton;
    public Button dinnerButton;

    List addedSpots = new LinkedList();
    List removedSpots = new LinkedList();
    List sortedSpots = new LinkedList();
    List tripSpots = new LinkedList();
    /**
     * Day being edited, taken from the "sel_spot" extra. loadSpotNames reads its six slot lists
     * without a null check, so the extra must be present when the activity starts.
     */
    public app.spotmap.myclass.TripDay selectedSpot;
    List allSpots = new LinkedList();
    List spotNames = new LinkedList();
    List spotIds = new LinkedList();

    // Spot category names
    String[] morningNames;
    /**
     * Each array gets its values only from loadSpotNames, and each is null until that runs. The
     * select*Tab methods read .length on them, so they rely on onCreate having called
     * loadSpotNames first.
     */
    String[] afternoonNames;
    String[] eveningNames;
    String[] lunchNames;
    String[] dinnerNames;
    String[] lodgingNames;

    /**
     * Candidate lists, one per slot, that start empty. The fetch methods treat an empty list as
     * "not loaded yet": a non-empty list is shown at once with no new task. The show methods cast
     * morning, afternoon and evening entries to RouteData and lunch, dinner and lodging entries to
     * PoiData, so each list must hold only that type.
     */
    List morningSpots = new LinkedList();
    List afternoonSpots = new LinkedList();
    List eveningSpots = new LinkedList();
    List lunchSpots = new LinkedList();
    List dinnerSpots = new LinkedList();
    List lodgingSpots = new LinkedList();
    /**
     * Cleared each time the ListView gets a new adapter. Entries gathered for one list therefore
     * never carry over to the rows of the next list, whose positions mean different items.
     */
    List<String> selectedItems = new LinkedList<String>();

    public Button shoppingButton;
    public Button lodgingButton;
    public ListView poiListView;
    public Button operateAddButton;
    public Button operateDeleteButton;
    /**
     * This starting instance is replaced in onCreate by the "myTouristsTrip" extra, and becomes
     * null if that extra is missing.
     */
    app.spotmap.myclass.TripItem touristTrip = new app.spotmap.myclass.TripItem();
    /**
     * This starting instance is replaced in onCreate by the "myListhavelist" extra, and becomes
     * null if that extra is missing.
     */
    app.spotmap.myclass.ListHolder listHolder = new app.spotmap.myclass.ListHolder();

    /**
     * One handler per slot, each built with this activity while the activity object itself is
     * being constructed.
     */
    Handler morningHandler = new MorningListHandler(this);
    Handler afternoonHandler = new AfternoonListHandler(this);
    Handler eveningHandler = new EveningListHandler(this);
    Handler lunchHandler = new LunchListHandler(this);
    Handler dinnerHandler = new DinnerListHandler(this);
    Handler lodgingHandler = new LodgingListHandler(this);

    /**
     * 显示Toast
     */
    private void showToast( String message ) {
        // Shows a short toast through the application context. The select*Tab methods use it to
        // report a slot with no names instead of changing the list.
        Toast.makeText( getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 加载景点名称数据
     */
    private void loadSpotNames() {
        // Each array is sized from its slot list before it is filled, so an empty slot yields a
        // zero-length array rather than null. For example, a day with 3 morning spots and no lunch
        // gives morningNames.length 3 and lunchNames.length 0.
        String[] morningArray = new String[selectedSpot.getMorningSpots().size()];
        String[] afternoonArray = new String[selectedSpot.getAfternoonSpots().size()];
        String[] eveningArray = new String[selectedSpot.getEveningSpots().size()];
        String[] lunchArray = new String[selectedSpot.getLunchSpots().size()];
        String[] dinnerArray = new String[selectedSpot.getDinnerSpots().size()];
        String[] lodgingArray = new String[selectedSpot.getLodgingSpots().size()];

        int i;
        // The single counter i is reset by each of the six loops. Every element is cast to
        // TripSpot, so any other element type throws ClassCastException and stops the load.
        for (i = 0; i < selectedSpot.getMorningSpots().size(); i++) {
            morningArray[i] = ((app.spotmap.myclass.TripSpot) selectedSpot.getMorningSpots().get(i))
                    .getSpotName();
        }
        // Each field is assigned only after its array is fully filled, so a field never refers to
        // a half-filled array.
        this.morningNames = morningArray;

        for (i = 0; i < selectedSpot.getAfternoonSpots().size(); i++) {
            afternoonArray[i] = ((app.spotmap.myclass.TripSpot) selectedSpot.getAfternoonSpots().get(i))
                    .getSpotName();
        }
        this.afternoonNames = afternoonArray;

        for (i = 0; i < selectedSpot.getEveningSpots().size(); i++) {
            eveningArray[i] = ((app.spotmap.myclass.TripSpot) selectedSpot.getEveningSpots().get(i)).getSpotName();
        }
        this.eveningNames = eveningArray;

        for (i = 0; i < selectedSpot.getLunchSpots().size(); i++) {
            lunchArray[i] = ((app.spotmap.myclass.TripSpot) selectedSpot.getLunchSpots().get(i))
                    .getSpotName();
        }
        this.lunchNames = lunchArray;

        for (i = 0; i < selectedSpot.getDinnerSpots().size(); i++) {
            dinnerArray[i] = ((app.spotmap.myclass.TripSpot) selectedSpot.getDinnerSpots().get(i))
                    .getSpotName();
        }
        this.dinnerNames = dinnerArray;

        for (i = 0; i < selectedSpot.getLodgingSpots().size(); i++) {
            lodgingArray[i] = ((app.spotmap.myclass.TripSpot) selectedSpot.getLodgingSpots().get(i))
                    .getSpotName();
        }
        this.lodgingNames = lodgingArray;
    }

    /**
     * 加载线路数据
     */
    final void showAfternoonList() {
        // Builds one row map per afternoon candidate: "item_tv" holds the RouteData name and
        // "item_cb" holds false, so every row starts unchecked. For example, two candidates give
        // two maps, both with item_cb false.
        List courseList = new LinkedList();
        for (int i = 0; i < afternoonSpots.size(); i++) {
            Map courseMap = new HashMap();
            courseMap.put("item_tv",
                    ((app.spotmap.myclass.RouteData) afternoonSpots.get(i)).getName());
            // Must be a Boolean false, because the same key is bound to the checkbox view in the
            // adapter below.
            courseMap.put("item_cb", false);
            courseList.add(courseMap);
        }

        // The key array and the view-id array are matched by position: "item_tv" fills the name
        // text and "item_cb" fills the checkbox. The two arrays must keep the same order and
        // length.
        app.spotmap.myclass.CheckableAdapter adapter =
                new app.spotmap.myclass.CheckableAdapter(
                this, courseList,
                new String[]{"item_tv", "item_cb"},
                new int[]{R.id.tv_poiname, R.id.cb_state});
        poiListView.setAdapter(adapter);
        // The selection is cleared after the new adapter is set and before the listener is
        // installed, so no old entries are left when the first click arrives.
        selectedItems.clear();
        // The candidate listener replaces whatever listener the previous list used. A click is
        // handled according to the list that is now showing.
        poiListView.setOnItemClickListener(new AfternoonCandidateItemListener(this));
    }

    /**
     * 加载晚上游览景点列表
     */
    final void showEveningList() {
        // Does the same as showAfternoonList, but for eveningSpots, which are also read as
        // RouteData, and it installs the evening candidate listener.
        List eveningList = new LinkedList();
        for (int i = 0; i < eveningSpots.size(); i++) {
            Map eveningData = new HashMap();
            eveningData.put("item_tv",
                    ((app.spotmap.myclass.RouteData) eveningSpots.get(i)).getName());
            eveningData.put("item_cb", false);
            eveningList.add(eveningData);
        }

        app.spotmap.myclass.CheckableAdapter adapter =
                new app.spotmap.myclass.CheckableAdapter(
                this, eveningList,
                new String[]{"item_tv", "item_cb"},
                new int[]{R.id.tv_poiname, R.id.cb_state});
        poiListView.setAdapter(adapter);
        selectedItems.clear();
        poiListView.setOnItemClickListener(new EveningCandidateItemListener(this));
    }

    /**
     * 加载午餐列表
     */
    final void showLunchList() {
        List lunchList = new LinkedList();

        for (int i = 0; i < lunchSpots.size(); i++) {
            Map lunchData = new HashMap();
            // Lunch candidates are PoiData and expose the name as a field, unlike the RouteData
            // getName() used for the time-of-day slots.
            lunchData.put("item_tv",
                    ((app.spotmap.myclass.PoiData) lunchSpots.get(i)).name);
            lunchData.put("item_cb", false);
            lunchList.add(lunchData);
        }

        app.spotmap.myclass.CheckableAdapter adapter =
                new app.spotmap.myclass.CheckableAdapter(
                this, lunchList,
                new String[]{"item_tv", "item_cb"},
                new int[]{R.id.tv_poiname, R.id.cb_state});
        poiListView.setAdapter(adapter);
        selectedItems.clear();
        poiListView.setOnItemClickListener(new LunchCandidateItemListener(this));
    }

    /**
     * 加载晚餐列表
     */
    final void showDinnerList() {
        List dinnerList = new LinkedList();
        // The pre-increment behaves the same as i++ here; the loop still visits indices 0 to size
        // - 1.
        for (int i = 0; i < dinnerSpots.size(); ++i) {
            Map dinnerData = new HashMap();
            dinnerData.put("item_tv",
                    ((app.spotmap.myclass.PoiData) dinnerSpots.get(i)).name);
            dinnerData.put("item_cb", false);
            dinnerList.add(dinnerData);
        }

        app.spotmap.myclass.CheckableAdapter adapter =
                new app.spotmap.myclass.CheckableAdapter(
                this, dinnerList,
                new String[]{"item_tv", "item_cb"},
                new int[]{R.id.tv_poiname, R.id.cb_state});
        poiListView.setAdapter(adapter);
        selectedItems.clear();
        poiListView.setOnItemClickListener(new DinnerCandidateItemListener(this));
    }

    /**
     * 加载住宿列表
     */
    final void showLodgingList() {
        List lodgingList = new LinkedList();

        // Builds lodging rows from PoiData names, the same way as the lunch and dinner lists.
        for (int i = 0; i < lodgingSpots.size(); i++) {
            Map lodgingData = new HashMap();
            lodgingData.put("item_tv",
                    ((app.spotmap.myclass.PoiData) lodgingSpots.get(i)).name);
            lodgingData.put("item_cb", false);
            lodgingList.add(lodgingData);
        }

        app.spotmap.myclass.CheckableAdapter adapter =
                new app.spotmap.myclass.CheckableAdapter(
                this, lodgingList,
                new String[]{"item_tv", "item_cb"},
                new int[]{R.id.tv_poiname, R.id.cb_state});
        poiListView.setAdapter(adapter);
        selectedItems.clear();
        poiListView.setOnItemClickListener(new LodgingCandidateItemListener(this));
    }

    /**
     * 选中上午标签，显示列表
     */
    public final void selectMorningTab() {
        // Highlights the morning tab by giving it the green drawable and white text, while every
        // other tab gets gray with black text. The shopping button is never recoloured by any tab
        // method.
        morningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));
        afternoonButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        eveningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lunchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        dinnerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lodgingButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));

        morningButton.setTextColor(Color.WHITE);
        afternoonButton.setTextColor(Color.BLACK);
        eveningButton.setTextColor(Color.BLACK);
        lunchButton.setTextColor(Color.BLACK);
        dinnerButton.setTextColor(Color.BLACK);
        lodgingButton.setTextColor(Color.BLACK);
        // currentTab is set before the emptiness check, so it changes to 1 even when no list is
        // shown.
        currentTab = 1;

        // When the day has no morning names, only a toast appears. The ListView keeps its previous
        // adapter and click listener, so the rows of another slot can stay on screen under the
        // morning tab.
        if (morningNames.length != 0) {
            List morningList = new LinkedList();
            for (int i = 0; i < morningNames.length; i++) {
                Map morningData = new HashMap();
                morningData.put("item_tv", morningNames[i]);
                morningData.put("item_cb", false);
                morningList.add(morningData);
            }

            app.spotmap.myclass.CheckableAdapter adapter =
                    new app.spotmap.myclass.CheckableAdapter(
                    this, morningList,
                    new String[]{"item_tv", "item_cb"},
                    new int[]{R.id.tv_poiname, R.id.cb_state});
            poiListView.setAdapter(adapter);
            selectedItems.clear();
            // Name listeners handle the day's existing entries, while the candidate listeners set
            // by the show*List methods handle fetched candidates.
            poiListView.setOnItemClickListener(new MorningNameItemListener(this));
        } else {
            showToast("上午为空");
        }
    }

    /**
     * 选中下午标签，显示列表
     */
    public final void selectAfternoonTab() {
        // Same highlight pattern as selectMorningTab, applied to the afternoon tab. It sets
        // currentTab to 2.
        morningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        afternoonButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));
        eveningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lunchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        dinnerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lodgingButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));

        morningButton.setTextColor(Color.BLACK);
        afternoonButton.setTextColor(Color.WHITE);
        eveningButton.setTextColor(Color.BLACK);
        lunchButton.setTextColor(Color.BLACK);
        dinnerButton.setTextColor(Color.BLACK);
        lodgingButton.setTextColor(Color.BLACK);

        currentTab = 2;

        // An empty afternoonNames array leaves the current list and listener in place and only
        // shows a toast.
        if (afternoonNames.length != 0) {
            List afternoonList = new LinkedList();

            for (int i = 0; i < afternoonNames.length; i++) {
                Map afternoonData = new HashMap();
                afternoonData.put("item_tv", afternoonNames[i]);
                afternoonData.put("item_cb", false);
                afternoonList.add(afternoonData);
            }

            app.spotmap.myclass.CheckableAdapter adapter =
                    new app.spotmap.myclass.CheckableAdapter(
                    this, afternoonList,
                    new String[]{"item_tv", "item_cb"},
                    new int[]{R.id.tv_poiname, R.id.cb_state});
            poiListView.setAdapter(adapter);
            selectedItems.clear();
            poiListView.setOnItemClickListener(new AfternoonNameItemListener(this));
        } else {
            showToast("下午为空");
        }
    }

    /**
     * 选中晚上标签，显示列表
     */
    public final void selectEveningTab() {
        // Evening version of the tab-select pattern. It sets currentTab to 3 and builds rows from
        // eveningNames.
        morningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        afternoonButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        eveningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));
        lunchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        dinnerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lodgingButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));

        morningButton.setTextColor(Color.BLACK);
        afternoonButton.setTextColor(Color.BLACK);
        eveningButton.setTextColor(Color.WHITE);
        lunchButton.setTextColor(Color.BLACK);
        dinnerButton.setTextColor(Color.BLACK);
        lodgingButton.setTextColor(Color.BLACK);

        currentTab = 3;

        if (eveningNames.length != 0) {
            List eveningList = new LinkedList();
            for (int i = 0; i < eveningNames.length; i++) {
                Map eveningData = new HashMap();
                eveningData.put("item_tv", eveningNames[i]);
                eveningData.put("item_cb", false);
                eveningList.add(eveningData);
            }

            app.spotmap.myclass.CheckableAdapter adapter =
                    new app.spotmap.myclass.CheckableAdapter(
                    this, eveningList,
                    new String[]{"item_tv", "item_cb"},
                    new int[]{R.id.tv_poiname, R.id.cb_state});
            poiListView.setAdapter(adapter);
            selectedItems.clear();
            poiListView.setOnItemClickListener(new EveningNameItemListener(this));
        } else {
            showToast("晚上为空");
        }
    }

    /**
     * Lists the day's lunch names using the same steps as selectMorningTab. It sets currentTab to
     * 4 and installs LunchNameItemListener.
     */
    public final void selectLunchTab() {
        morningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        afternoonButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        eveningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lunchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));
        dinnerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lodgingButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));

        morningButton.setTextColor(Color.BLACK);
        afternoonButton.setTextColor(Color.BLACK);
        eveningButton.setTextColor(Color.BLACK);
        lunchButton.setTextColor(Color.WHITE);
        dinnerButton.setTextColor(Color.BLACK);
        lodgingButton.setTextColor(Color.BLACK);

        currentTab = 4;

        // With zero lunch names, the list and its listener stay as they were and only a toast is
        // shown.
        if (lunchNames.length != 0) {
            List lunchList = new LinkedList();
            for (int i = 0; i < lunchNames.length; i++) {
                Map lunchData = new HashMap();
                lunchData.put("item_tv", lunchNames[i]);
                lunchData.put("item_cb", false);
                lunchList.add(lunchData);
            }

            app.spotmap.myclass.CheckableAdapter adapter =
                    new app.spotmap.myclass.CheckableAdapter(
                    this, lunchList,
                    new String[]{"item_tv", "item_cb"},
                    new int[]{R.id.tv_poiname, R.id.cb_state});
            poiListView.setAdapter(adapter);
            selectedItems.clear();
            poiListView.setOnItemClickListener(new LunchNameItemListener(this));
        } else {
            showToast("午餐为空");
        }
    }

    /**
     * Lists the day's dinner names using the same steps as selectMorningTab. It sets currentTab to
     * 5 and installs DinnerNameItemListener.
     */
    public final void selectDinnerTab() {
        morningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        afternoonButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        eveningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lunchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        dinnerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));
        lodgingButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));

        morningButton.setTextColor(Color.BLACK);
        afternoonButton.setTextColor(Color.BLACK);
        eveningButton.setTextColor(Color.BLACK);
        lunchButton.setTextColor(Color.BLACK);
        dinnerButton.setTextColor(Color.WHITE);
        lodgingButton.setTextColor(Color.BLACK);
        currentTab = 5;

        if (dinnerNames.length != 0) {
            List dinnerList = new LinkedList();
            for (int i = 0; i < dinnerNames.length; i++) {
                Map dinnerData = new HashMap();
                dinnerData.put("item_tv", dinnerNames[i]);
                dinnerData.put("item_cb", false);
                dinnerList.add(dinnerData);
            }

            app.spotmap.myclass.CheckableAdapter adapter =
                    new app.spotmap.myclass.CheckableAdapter(
                    this, dinnerList,
                    new String[]{"item_tv", "item_cb"},
                    new int[]{R.id.tv_poiname, R.id.cb_state});
            poiListView.setAdapter(adapter);
            selectedItems.clear();
            poiListView.setOnItemClickListener(new DinnerNameItemListener(this));
        } else {
            showToast("晚餐为空");
        }
    }

    /**
     * Lists the day's lodging names using the same steps as selectMorningTab. It sets currentTab
     * to 6 and installs LodgingNameItemListener.
     */
    public final void selectLodgingTab() {
        morningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        afternoonButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        eveningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lunchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        dinnerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lodgingButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));

        morningButton.setTextColor(Color.BLACK);
        afternoonButton.setTextColor(Color.BLACK);
        eveningButton.setTextColor(Color.BLACK);
        lunchButton.setTextColor(Color.BLACK);
        dinnerButton.setTextColor(Color.BLACK);
        lodgingButton.setTextColor(Color.WHITE);
        currentTab = 6;

        if (lodgingNames.length != 0) {
            List lodgingList = new LinkedList();
            for (int i = 0; i < lodgingNames.length; i++) {
                Map lodgingData = new HashMap();
                lodgingData.put("item_tv", lodgingNames[i]);
                lodgingData.put("item_cb", false);
                lodgingList.add(lodgingData);
            }

            app.spotmap.myclass.CheckableAdapter adapter =
                    new app.spotmap.myclass.CheckableAdapter(
                    this, lodgingList,
                    new String[]{"item_tv", "item_cb"},
                    new int[]{R.id.tv_poiname, R.id.cb_state});
            poiListView.setAdapter(adapter);
            selectedItems.clear();
            poiListView.setOnItemClickListener(new LodgingNameItemListener(this));
        } else {
            showToast("住宿为空");
        }
    }

    /**
     * Highlights the morning tab and then shows morning candidates instead of the day's own
     * morning names. When morningSpots is empty, it loads them on a new thread.
     */
    public final void fetchMorningSpots() {
        morningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));
        afternoonButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        eveningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lunchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        dinnerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lodgingButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));

        morningButton.setTextColor(Color.WHITE);
        afternoonButton.setTextColor(Color.BLACK);
        eveningButton.setTextColor(Color.BLACK);
        lunchButton.setTextColor(Color.BLACK);
        dinnerButton.setTextColor(Color.BLACK);
        lodgingButton.setTextColor(Color.BLACK);
        // currentTab is set to the same value that selectMorningTab uses, so this state does not
        // record whether names or candidates are on screen.
        currentTab = 1;

        // The dialog is shown before deciding whether to load. The cached and offline branches
        // below have to dismiss it, or it would stay on screen over the list.
        if (!this.progressDialog.isShowing())
            this.progressDialog.show();

        // A new thread object is made on every call, but it runs only in the empty-and-online
        // branch; otherwise it is dropped without being started. Each call that starts it begins a
        // separate load.
        Thread loadThread = new Thread(new MorningFetchTask(this));
        // There are three outcomes. An empty list while online starts the task and leaves the
        // dialog showing. An empty list while offline dismisses the dialog and leaves the ListView
        // unchanged, with no message. A non-empty list dismisses the dialog and redraws from the
        // cached entries.
        if (morningSpots.size() == 0) {
            if (MainActivity.isNetworkConnected(this))
                loadThread.start();
            else
                this.progressDialog.dismiss();
        } else {
            // Dismissing before showMorningList means the dialog shown a few lines earlier closes
            // in the same UI-thread pass. It never blocks the cached list.
            this.progressDialog.dismiss();
            showMorningList();
        }
    }

    /**
     * Public so the morning fetch path can redraw after morningSpots has been filled. Rows use
     * RouteData names and all start unchecked.
     */
    public final void showMorningList() {
        List morningList = new LinkedList();
        for (int i = 0; i < morningSpots.size(); i++) {
            Map morningData = new HashMap();
            morningData.put("item_tv",
                    ((app.spotmap.myclass.RouteData) morningSpots.get(i)).getName());
            morningData.put("item_cb", false);
            morningList.add(morningData);
        }

        app.spotmap.myclass.CheckableAdapter adapter =
                new app.spotmap.myclass.CheckableAdapter(
                this, morningList,
                new String[]{"item_tv", "item_cb"},
                new int[]{R.id.tv_poiname, R.id.cb_state});
        poiListView.setAdapter(adapter);
        selectedItems.clear();
        // Unlike selectMorningTab, this installs the candidate listener, so the same morning tab
        // can carry either of two click behaviours.
        poiListView.setOnItemClickListener(new MorningCandidateItemListener(this));
    }

    /**
     * Like fetchMorningSpots, but for afternoonSpots. It starts AfternoonFetchTask only when that
     * list is empty and the device is connected.
     */
    public final void fetchAfternoonSpots() {
        // Highlight and currentTab handling are the same as in fetchMorningSpots, with the
        // afternoon tab as the active one.
        morningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        afternoonButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));
        eveningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lunchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        dinnerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lodgingButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));

        morningButton.setTextColor(Color.BLACK);
        afternoonButton.setTextColor(Color.WHITE);
        eveningButton.setTextColor(Color.BLACK);
        lunchButton.setTextColor(Color.BLACK);
        dinnerButton.setTextColor(Color.BLACK);
        lodgingButton.setTextColor(Color.BLACK);
        currentTab = 2;

        if (!this.progressDialog.isShowing())
            this.progressDialog.show();

        // When afternoonSpots already has entries, the thread is never started and
        // showAfternoonList redraws from them.
        Thread loadThread = new Thread(new AfternoonFetchTask(this));
        if (afternoonSpots.size() == 0) {
            if (MainActivity.isNetworkConnected(this))
                loadThread.start();
            else
                this.progressDialog.dismiss();
        } else {
            this.progressDialog.dismiss();
            showAfternoonList();
        }
    }

    /**
     * Like fetchMorningSpots, but for eveningSpots. It starts EveningFetchTask only when that
     * list is empty.
     */
    public final void fetchEveningSpots() {
        // The evening tab becomes the green, white-text tab and currentTab becomes 3 before the
        // load decision.
        morningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        afternoonButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        eveningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));
        lunchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        dinnerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lodgingButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));

        morningButton.setTextColor(Color.BLACK);
        afternoonButton.setTextColor(Color.BLACK);
        eveningButton.setTextColor(Color.WHITE);
        lunchButton.setTextColor(Color.BLACK);
        dinnerButton.setTextColor(Color.BLACK);
        lodgingButton.setTextColor(Color.BLACK);
        currentTab = 3;

        if (!this.progressDialog.isShowing())
            this.progressDialog.show();

        // The task also needs MainActivity.isNetworkConnected to return true. Offline with an
        // empty list, the dialog is dismissed and nothing else changes.
        Thread loadThread = new Thread(new EveningFetchTask(this));
        if (eveningSpots.size() == 0) {
            if (MainActivity.isNetworkConnected(this))
                loadThread.start();
            else
                this.progressDialog.dismiss();
        } else {
            this.progressDialog.dismiss();
            showEveningList();
        }
    }

    /**
     * Like fetchMorningSpots, but for lunchSpots. It starts LunchFetchTask only when that list
     * is empty.
     */
    public final void fetchLunchSpots() {
        // The lunch tab becomes the green, white-text tab and currentTab becomes 4 before the load
        // decision.
        morningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        afternoonButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        eveningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lunchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));
        dinnerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lodgingButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));

        morningButton.setTextColor(Color.BLACK);
        afternoonButton.setTextColor(Color.BLACK);
        eveningButton.setTextColor(Color.BLACK);
        lunchButton.setTextColor(Color.WHITE);
        dinnerButton.setTextColor(Color.BLACK);
        lodgingButton.setTextColor(Color.BLACK);
        currentTab = 4;

        if (!this.progressDialog.isShowing())
            this.progressDialog.show();

        // An empty lunchSpots list while online starts LunchFetchTask. A cached list is redrawn
        // through showLunchList without any network check.
        Thread loadThread = new Thread(new LunchFetchTask(this));
        if (lunchSpots.size() == 0) {
            if (MainActivity.isNetworkConnected(this))
                loadThread.start();
            else
                this.progressDialog.dismiss();
        } else {
            this.progressDialog.dismiss();
            showLunchList();
        }
    }

    /**
     * Like fetchMorningSpots, but for dinnerSpots. It starts DinnerFetchTask only when that list
     * is empty.
     */
    public final void fetchDinnerSpots() {
        // The dinner tab becomes the green, white-text tab and currentTab becomes 5 before the
        // load decision.
        morningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        afternoonButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        eveningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lunchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        dinnerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));
        lodgingButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));

        morningButton.setTextColor(Color.BLACK);
        afternoonButton.setTextColor(Color.BLACK);
        eveningButton.setTextColor(Color.BLACK);
        lunchButton.setTextColor(Color.BLACK);
        dinnerButton.setTextColor(Color.WHITE);
        lodgingButton.setTextColor(Color.BLACK);
        currentTab = 5;

        if (!this.progressDialog.isShowing())
            this.progressDialog.show();

        // An empty dinnerSpots list while online starts DinnerFetchTask, and the dialog stays up
        // after the start.
        Thread loadThread = new Thread(new DinnerFetchTask(this));
        if (dinnerSpots.size() == 0) {
            if (MainActivity.isNetworkConnected(this))
                loadThread.start();
            else
                this.progressDialog.dismiss();
        } else {
            this.progressDialog.dismiss();
            showDinnerList();
        }
    }

    /**
     * Like fetchMorningSpots, but for lodgingSpots. It starts LodgingFetchTask only when that
     * list is empty.
     */
    public final void fetchLodgingSpots() {
        // The lodging tab becomes the green, white-text tab and currentTab becomes 6 before the
        // load decision.
        morningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        afternoonButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        eveningButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lunchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        dinnerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        lodgingButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.green));

        morningButton.setTextColor(Color.BLACK);
        afternoonButton.setTextColor(Color.BLACK);
        eveningButton.setTextColor(Color.BLACK);
        lunchButton.setTextColor(Color.BLACK);
        dinnerButton.setTextColor(Color.BLACK);
        lodgingButton.setTextColor(Color.WHITE);
        currentTab = 6;

        if (!this.progressDialog.isShowing())
            this.progressDialog.show();

        // An empty lodgingSpots list while offline leaves the screen unchanged apart from closing
        // the dialog.
        Thread loadThread = new Thread(new LodgingFetchTask(this));
        if (lodgingSpots.size() == 0) {
            if (MainActivity.isNetworkConnected(this))
                loadThread.start();
            else
                this.progressDialog.dismiss();
        } else {
            this.progressDialog.dismiss();
            showLodgingList();
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        // setContentView must come before the findViewById calls below, or those lookups would
        // find no views.
        super.onCreate( savedInstanceState );
        setContentView(R.layout.trip_editview);
        Intent intent = getIntent();
        // The fallback values apply only when an extra is missing. The "myday" default of 2 would
        // label the button as day 3.
        this.dayIndex = intent.getIntExtra("myday", 2);
        this.touristId = intent.getIntExtra("touristid", 0);
        // getSerializableExtra returns null for a missing key, and selectedSpot is dereferenced a
        // few lines later in loadSpotNames.
        this.selectedSpot = ((app.spotmap.myclass.TripDay) intent.getSerializableExtra("sel_spot"));
        this.touristTrip = ((app.spotmap.myclass.TripItem) intent.getSerializableExtra("myTouristsTrip"));
        this.listHolder = ((app.spotmap.myclass.ListHolder) intent.getSerializableExtra("myListhavelist"));

        // The dialog is created once and reused by every fetch method. Its message is set here,
        // before any call to show.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载，请稍后");
        titleText = ((TextView) findViewById(R.id.tv_title));
        backButton = ((Button) findViewById(R.id.btn_back));
        dayButton = ((Button) findViewById(R.id.btn_whichday));
        addButton = ((Button) findViewById(R.id.btn_add));
        deleteButton = ((Button) findViewById(R.id.btn_del));
        morningButton = ((Button) findViewById(R.id.btn_shangwu));
        afternoonButton = ((Button) findViewById(R.id.btn_xiawu));
        eveningButton = ((Button) findViewById(R.id.btn_wanshang));
        lunchButton = ((Button) findViewById(R.id.btn_wucan));
        dinnerButton = ((Button) findViewById(R.id.btn_wancan));
        lodgingButton = ((Button) findViewById(R.id.btn_zhusu));
        shoppingButton = ((Button) findViewById(R.id.btn_gouwu));
        poiListView = ((ListView) findViewById(R.id.lv_poilist));
        operateAddButton = ((Button) findViewById(R.id.btn_operate_add));
        operateDeleteButton = ((Button) findViewById(R.id.btn_operate_del));
        submitButton = ((Button) findViewById(R.id.btn_operate_tijiao));
        // Must run after selectedSpot is assigned and before the block below, which reads
        // morningNames.length.
        loadSpotNames();

        // currentTab is still its initial value here, so this block always runs. It builds the
        // morning rows without recolouring the tabs and without the empty-slot toast that
        // selectMorningTab shows.
        if (currentTab == 1) {
            List morningList = new LinkedList();
            for (int i = 0; i < morningNames.length; i++) {
                Map morningData = new HashMap();
                morningData.put("item_tv", morningNames[i]);
                morningData.put("item_cb", false);
                morningList.add(morningData);
            }

            app.spotmap.myclass.CheckableAdapter adapter = new app.spotmap.myclass.CheckableAdapter(this, morningList, new String[]{"item_tv", "item_cb"}, new int[]{R.id.tv_poiname, R.id.cb_state});
            poiListView.setAdapter(adapter);
            selectedItems.clear();
            // The first list gets its own listener type, different from the one selectMorningTab
            // installs later for the same morning names.
            poiListView.setOnItemClickListener(new TripEditArrayItemListener(this));
        }

        // The title uses the base size, and the tab and day buttons are 3 units smaller. For
        // example, a base of 18 gives 15 on each button. The operate and submit buttons keep their
        // layout sizes.
        titleText.setTextSize(MainActivity.textBaseSize);
        dayButton.setTextSize(MainActivity.textBaseSize - 3);
        addButton.setTextSize(MainActivity.textBaseSize - 3);
        deleteButton.setTextSize(MainActivity.textBaseSize - 3);
        morningButton.setTextSize(MainActivity.textBaseSize - 3);
        afternoonButton.setTextSize(MainActivity.textBaseSize - 3);
        eveningButton.setTextSize(MainActivity.textBaseSize - 3);
        lunchButton.setTextSize(MainActivity.textBaseSize - 3);
        dinnerButton.setTextSize(MainActivity.textBaseSize - 3);
        lodgingButton.setTextSize(MainActivity.textBaseSize - 3);
        shoppingButton.setTextSize(MainActivity.textBaseSize - 3);

        // The label adds 1 to the zero-based dayIndex and places it between the two fixed
        // characters.
        dayButton.setText("第" + (dayIndex + 1) + "天");
        // Each click listener is given this activity, which lets it reach the public tab, fetch
        // and show methods and the shared lists.
        submitButton.setOnClickListener(new ComingSoonClickListener(this));
        morningButton.setOnClickListener(new EditModeOneClickListener(this));
        afternoonButton.setOnClickListener(new EditModeTwoClickListener(this));
        eveningButton.setOnClickListener(new EditModeThreeClickListener(this));
        lunchButton.setOnClickListener(new EditModeFourClickListener(this));
        dinnerButton.setOnClickListener(new EditModeFiveClickListener(this));
        lodgingButton.setOnClickListener(new EditModeSixClickListener(this));
        shoppingButton.setOnClickListener(new EditModeSevenClickListener(this));
        addButton.setOnClickListener(new AddModeClickListener(this));
        deleteButton.setOnClickListener(new RemoveModeClickListener(this));
        // The operate buttons are wired last. operateDeleteButton gets ListFilterClickListener and
        // operateAddButton gets ModeSwitchClickListener, so their behaviour comes from those
        // classes rather than from their button names.
        operateDeleteButton.setOnClickListener(new ListFilterClickListener(this));
        operateAddButton.setOnClickListener(new ModeSwitchClickListener(this));
    }
}
