/*
 * Checks Spotnews, which loads news from the local tour service behind a loading dialog and lists
 * it. It also checks NewsDetailActivity, which a row's more button opens with the item's HTML
 * content. A second test runs while the service is unreachable and only waits for the loading
 * dialog to close. A failed load must therefore still dismiss that dialog.
 */
package dorvilia.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.spotmap.myclass.SoapServiceTest;
import tourservice.LocalTourService;

@RunWith(RobolectricTestRunner.class)
public class SpotNewsTest {

    @BeforeClass
    public static void startTourService() throws IOException {
        LocalTourService.start();
    }

    @Test
    public void theNewsListLoadsItsMoreButtonOpensTheHtmlDetailAndARowTapDoesNothing() throws Exception {
        Spotnews activity = Robolectric.buildActivity(Spotnews.class).setup().get();
        assertEquals("正在加载，请稍后", shadowOf(activity.loadingDialog).getMessage());
        MainActivityTest.idleUntil(() -> !activity.loadingDialog.isShowing());
        ListView list = (ListView) activity.findViewById(R.id.mynotelist);
        assertEquals(4, list.getAdapter().getCount());
        // Row 0 is built straight from the adapter, so the clicks below go to views that were
        // never attached to the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("南京博物院实行预约参观", ((TextView) row.findViewById(R.id.tv_new_name)).getText().toString());
        assertEquals("2024-05-10 09:30", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());

        // A click on the row itself starts nothing; only the info_more button inside the row opens
        // the detail.
        list.performItemClick(row, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        row.findViewById(R.id.info_more).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The started intent is replayed into a new NewsDetailActivity, which loads the content
        // into its web view as HTML.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals("南京博物院实行预约参观", detail.newsTitleView.getText().toString());
        assertEquals("text/html", shadowOf(detail.contentView).getLastLoadData().mimeType);
        assertTrue(shadowOf(detail.contentView).getLastLoadData().data
                .contains("<body><h3>南京博物院</h3><p>南京博物院免费开放，游客需提前实名预约"));
    }

    @Test
    public void withTheServiceUnreachableTheLoadingDialogCloses() throws Exception {
        SoapServiceTest.whileUnreachable(() -> {
            Spotnews activity = Robolectric.buildActivity(Spotnews.class).setup().get();
            MainActivityTest.idleUntil(() -> !activity.loadingDialog.isShowing());
        });
    }
}
