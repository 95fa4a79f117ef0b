/*
 * On click, shows a toast with the label of radio_button2, read from MainActivity's layout at
 * click time. It then opens Spotsbyclass with the zoom enter and exit animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

final class RadioTwoSpotsListener implements View.OnClickListener {
	final MainActivity activity;

	RadioTwoSpotsListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.showToast(((RadioButton) activity.findViewById(R.id.radio_button2)).getText().toString());
		Intent intent = new Intent();
		intent.setClass(activity, Spotsbyclass.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_exit);
	}
}
