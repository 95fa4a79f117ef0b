/*
 * Covers the spot list screen Spotsbyclass, the spot detail HotScenicSpots and its map view
 * SpotInMapview, all fed by the local tour service. The list loads one star level or topic at a
 * time behind a loading dialog and writes each result to a file in MainActivity.storage. Its rows
 * open the detail by spot name. The offline and unreachable tests check that failures toast or at
 * least close the dialog. Storage is reset before every test because MainActivity.storage is
 * static.
 */
package dorvilia.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.MapView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.spotmap.myclass.FileStorage;
import app.spotmap.myclass.RouteData;
import app.spotmap.myclass.SoapServiceTest;
import tourservice.LocalTourService;

@RunWith(RobolectricTestRunner.class)
public class SpotsTest {

    @BeforeClass
    public static void startTourService() throws IOException {
        LocalTourService.start();
    }

    @Before
    public void mountedStorageAsTheLauncherSetsIt() {
        // External storage is marked mounted before the FileStorage is created, and the list's
        // cache files are read back through that FileStorage by the fileExists asserts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity.storage = new FileStorage();
    }


    /**
     * Clicks a button and waits until the load it starts has closed the loading dialog.
     */
    private static void click(Spotsbyclass activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        MainActivityTest.idleUntil(() -> !activity.loadingDialog.isShowing());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The names of the spots the list shows. */
    private static String names(Spotsbyclass activity) {
        // Names come from the adapter's RouteData items in adapter order, joined by commas so a
        // whole list compares as one string.
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < activity.lineList.getAdapter().getCount(); i++) {
            names.add(((RouteData) activity.lineList.getAdapter().getItem(i)).getName());
        }
        return String.join(",", names);
    }

    @Test
    public void opensOnFiveStarsAndTheStarAndTopicButtonsReloadTheListWhoseRowOpensTheSpot() throws Exception {
        Spotsbyclass activity = Robolectric.buildActivity(Spotsbyclass.class).setup().get();
        MainActivityTest.idleUntil(() -> !activity.loadingDialog.isShowing());
        // The screen opens on the five-star list, and that load leaves spotbylevel5.txt in
        // storage.
        assertEquals("中山陵,明孝陵,夫子庙,总统府,南京博物院", names(activity));
        assertTrue(MainActivity.storage.fileExists("zynj/spotbylevel5.txt"));
        View row = activity.lineList.getAdapter().getView(1, null, activity.lineList);
        assertEquals("明孝陵", text(row, R.id.tv1));
        assertEquals("70元", text(row, R.id.tv2));
        assertEquals("06:30-18:30", text(row, R.id.tv3));
        assertTrue(row.findViewById(R.id.btn3).getBackground() instanceof BitmapDrawable);

        click(activity, R.id.btnbystar2);
        assertEquals("明故宫遗址公园,静海寺,郑和墓", names(activity));
        click(activity, R.id.btnbystar3);
        assertTrue(names(activity).startsWith("莫愁湖公园,南京海底世界,"));
        click(activity, R.id.btnbystar4);
        assertTrue(names(activity).startsWith("侵华日军南京大屠杀遇难同胞纪念馆,玄武湖,"));
        // btn2 loads a list that begins with the same first spot as topic 1.
        click(activity, R.id.btn2);
        assertTrue(names(activity).startsWith("玄武湖,灵谷寺,栖霞山,"));
        // Topic ids are looked up by name, btnbytopic1 to btnbytopic9. Topics 5 and 7 both begin
        // with the same spot, and only the first name of each topic is checked.
        String[] firstOfTopic = { "玄武湖", "鸡鸣寺", "红山森林动物园", "中山陵", "南京博物院", "黄龙岘茶文化村", "南京博物院",
                "夫子庙", "汤山温泉" };
        for (int i = 0; i < firstOfTopic.length; i++) {
            click(activity, activity.getResources().getIdentifier("btnbytopic" + (i + 1), "id", activity.getPackageName()));
            assertTrue(names(activity).startsWith(firstOfTopic[i] + ","));
        }
        // The loop leaves topic 9 loaded; it holds exactly two spots and is cached under a file
        // named after the topic.
        assertEquals("汤山温泉,汤泉", names(activity));
        assertTrue(MainActivity.storage.fileExists("zynj/spotbytopic温泉.txt"));
        // btn1 goes back to the star levels and shows the five-star list again, and clicking five
        // stars after it reloads the same list.
        click(activity, R.id.btn1);
        assertEquals("中山陵,明孝陵,夫子庙,总统府,南京博物院", names(activity));
        click(activity, R.id.btnbystar5);
        assertEquals("中山陵,明孝陵,夫子庙,总统府,南京博物院", names(activity));

        // Row 3 is the fourth name in that list, so the detail intent carries that name as
        // spotname.
        activity.lineList.getAdapter().getView(3, null, activity.lineList).findViewById(R.id.btn3).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HotScenicSpots.class.getName(), detail.getComponent().getClassName());
        assertEquals("总统府", detail.getStringExtra("spotname"));
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineTheSpotListToastsANetworkError() {
        // With no active default network, the screen toasts the error and the loading dialog is
        // not left showing.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        Spotsbyclass activity = Robolectric.buildActivity(Spotsbyclass.class).setup().get();
        assertEquals("网络出错", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void withTheServiceUnreachableTheStarAndTopicListsCloseTheirDialog() throws Exception {
        // Both the first load and the btn2 reload must close the dialog while the service cannot
        // be reached; click itself waits for that.
        SoapServiceTest.whileUnreachable(() -> {
            Spotsbyclass activity = Robolectric.buildActivity(Spotsbyclass.class).setup().get();
            MainActivityTest.idleUntil(() -> !activity.loadingDialog.isShowing());
            click(activity, R.id.btn2);
        });
    }

    /**
     * Opens the detail for the named spot with spottype 2 and waits for its progress dialog to
     * close.
     */
    private static HotScenicSpots detail(String name) throws InterruptedException {
        HotScenicSpots activity = Robolectric.buildActivity(HotScenicSpots.class,
                new Intent().putExtra("spottype", 2).putExtra("spotname", name)).setup().get();
        MainActivityTest.idleUntil(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    @Test
    public void theDetailShowsTheSpotItsTabsAndItsPicturesFullScreen() throws Exception {
        HotScenicSpots activity = detail("总统府");
        // The title is looked up through the decor view, and the star button's background must
        // come from the five-star drawable.
        assertEquals("分类景点", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("总统府", activity.nameView.getText().toString());
        assertEquals("35元", activity.ticketView.getText().toString());
        assertEquals("08:30-17:00，周一闭馆", activity.openTimeView.getText().toString());
        assertEquals(R.drawable.stars_five, shadowOf(activity.starLevelButton.getBackground()).getCreatedFromResId());
        assertTrue(activity.introView.getText().toString().startsWith("\t\t近代中国重要的政治军事中心旧址"));
        // The three tab buttons swap the text of the single introView: activities, then comments,
        // then the introduction again.
        activity.activityButton.performClick();
        assertEquals("参观子超楼与煦园，了解中国近代史。", activity.introView.getText().toString());
        activity.commentsButton.performClick();
        assertEquals("12301", activity.introView.getText().toString());
        activity.introButton.performClick();
        assertTrue(activity.introView.getText().toString().startsWith("\t\t近代中国"));

        // There is one picture; tapping it opens a full-screen dialog that either its close button
        // or the picture itself dismisses.
        assertEquals(1, activity.picGallery.getAdapter().getCount());
        activity.picGallery.performItemClick(null, 0, 0);
        Dialog picture = ShadowDialog.getLatestDialog();
        assertTrue(picture.isShowing());
        picture.findViewById(R.id.close).performClick();
        assertFalse(picture.isShowing());
        activity.picGallery.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.img).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // For a spot with no activities, that tab shows the placeholder text.
        HotScenicSpots noActivities = detail("郑和墓");
        noActivities.activityButton.performClick();
        assertEquals("暂无记录", noActivities.introView.getText().toString());
    }

    @Test
    public void theMapShowsTheSpotsRedMarkerAtItsPositionAndATapToastsTheOpeningTime() throws Exception {
        HotScenicSpots detail = detail("中山陵");
        // The go button's intent is replayed into SpotInMapview.
        detail.findViewById(R.id.btn_go).performClick();
        SpotInMapview activity = Robolectric.buildActivity(SpotInMapview.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        MapView map = activity.mapView;
        assertEquals("中山陵", activity.tvTitle.getText().toString());
        // Overlay 0 holds the single marker, whose microdegree position is 32.0636, 118.848.
        GeoPoint spot = ((PoiItemOverlay) map.getOverlays().get(0)).getItem(0).getPoint();
        assertEquals(32063600, spot.getLatitudeE6());
        assertEquals(118848000, spot.getLongitudeE6());
        // The centre pixel is turned back into a point, and 20 microdegrees of slack allow for
        // rounding to a whole pixel.
        GeoPoint centre = map.getProjection().fromPixels(map.getWidth() / 2, map.getHeight() / 2);
        assertEquals(32063600, centre.getLatitudeE6(), 20);
        assertEquals(118848000, centre.getLongitudeE6(), 20);

        Point marker = map.getProjection().toPixels(spot, null);
        // A down and an up 10 pixels above the marker's projected point count as a tap on it, and
        // the tap toasts the spot's opening time.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, marker.x, marker.y - 10, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, marker.x, marker.y - 10, 0));
        assertEquals("开放时间：08:30-17:00，陵寝周一闭馆", ShadowToast.getTextOfLatestToast());
    }
}
