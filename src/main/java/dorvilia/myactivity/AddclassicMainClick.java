/*
 * Returns from the Addclassic screen to MainActivity when the bound view is clicked, using zoom
 * animations for the transition.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class AddclassicMainClick implements View.OnClickListener {
	final Addclassic activity;

	 AddclassicMainClick(Addclassic activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent mainIntent = new Intent(activity,
				MainActivity.class);
		// With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
		// activities stacked above it are removed, instead of a second copy being started.
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(mainIntent);
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
