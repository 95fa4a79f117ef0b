/*
 * Click handler for the second tab of Arrangements4travel. The clicked view is ignored, and every
 * click calls selectTab2.
 */
package dorvilia.myactivity;

import android.view.View;

/**
 * Click handler that delegates to selectTab2 on the arrangement screen.
 */
final class ArrangementsTab2Listener implements View.OnClickListener {

    ArrangementsTab2Listener(Arrangements4travel context) {
        this.ctx = context;
    }

    private final Arrangements4travel ctx;

    @Override
    public final void onClick(View v) {
        ctx.selectTab2();
    }
}
