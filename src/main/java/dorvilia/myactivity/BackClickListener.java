/*
 * Click listener that finishes the Spotnews activity it holds, closing that screen on any click.
 */
package dorvilia.myactivity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final Spotnews activity;

	BackClickListener(Spotnews activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		activity.finish();
	}
}
