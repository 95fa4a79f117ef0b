/*
 * Closes the LineInMapview screen on click, which returns to whichever screen started it.
 */
package dorvilia.myactivity;

import android.view.View;

final class LineFinishClick implements View.OnClickListener {
	final LineInMapview activity;

	LineFinishClick(LineInMapview activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}
