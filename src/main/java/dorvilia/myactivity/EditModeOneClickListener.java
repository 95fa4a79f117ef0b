/*
 * Click handler for the morning tab of Trip_editview's edit screen. defaultTab decides between
 * showing the morning list directly and fetching it; AddModeClickListener sets defaultTab to 2,
 * which forces a fetch.
 */
package dorvilia.myactivity;

import android.view.View;

/**
 * Switches to the morning tab, loading the morning spots if needed.
 */
final class EditModeOneClickListener implements View.OnClickListener {
    
    EditModeOneClickListener(Trip_editview context) {
        this.ctx = context;
    }
    
    private final Trip_editview ctx;
    
    @Override
    public final void onClick(View v) {
        // Set on both paths. When defaultTab is 1 the tab is selected directly; otherwise the
        // morning spots are fetched first.
        ctx.currentTab = 1;
        if(ctx.defaultTab == 1) {
            ctx.selectMorningTab();
        } else {
            ctx.fetchMorningSpots();
        }
    }
}
