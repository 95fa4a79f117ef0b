/*
 * Returns from HotExistedStaticLine to MainActivity. With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity
 * already in the task is brought forward and every activity above it is finished, this one
 * included.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ReturnToMainFromHotListener implements OnClickListener {
	final HotExistedStaticLine owner;

	ReturnToMainFromHotListener(HotExistedStaticLine owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(owner, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.startActivity(intent);
		owner.overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_exit);
	}
}
