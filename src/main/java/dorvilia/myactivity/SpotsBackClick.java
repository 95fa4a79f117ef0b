/*
 * Click listener that ends the Spotsbyclass activity by calling finish() on it.
 */
package dorvilia.myactivity;

import android.view.View;

final class SpotsBackClick implements View.OnClickListener {
	final Spotsbyclass activity;

	SpotsBackClick(Spotsbyclass spotsbyclass) {
		activity = spotsbyclass;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
