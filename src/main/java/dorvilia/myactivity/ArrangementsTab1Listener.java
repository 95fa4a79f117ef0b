/*
 * Click handler for the first tab of Arrangements4travel. It ignores the clicked view and only
 * calls selectTab1, so one instance can serve several views.
 */
package dorvilia.myactivity;

import android.view.View;

/**
 * Click handler that delegates to selectTab1 on the arrangement screen.
 */
final class ArrangementsTab1Listener implements View.OnClickListener {

    ArrangementsTab1Listener(Arrangements4travel context) {
        this.ctx = context;
    }

    private final Arrangements4travel ctx;

    @Override
    public final void onClick(View v) {
        ctx.selectTab1();
    }
}
