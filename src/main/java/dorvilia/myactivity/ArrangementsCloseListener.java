/*
 * Closes the Arrangements4travel screen by calling finish on it whenever the attached view is
 * clicked.
 */
package dorvilia.myactivity;

import android.view.View;

final class ArrangementsCloseListener implements View.OnClickListener {

    ArrangementsCloseListener(Arrangements4travel context) {
        this.ctx = context;
    }

    private final Arrangements4travel ctx;

    @Override
    public final void onClick(View v) {
        ctx.finish();
    }
}
