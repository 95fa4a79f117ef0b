package dorvilia.myactivity;

import android.view.View;

/**
 * Click handler that delegates to selectTab2 on the arrangement screen.
 */
final class ArrangementsBListener implements View.OnClickListener {

    ArrangementsBListener(Arrangements4travel context) {
        this.ctx = context;
    }

    private final Arrangements4travel ctx;

    @Override
    public final void onClick(View v) {
        ctx.selectTab2();
    }
}
