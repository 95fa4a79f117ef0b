/*
 * Shows the owner's progress dialog, then starts LineInMapview with the loaded TripPlan as the
 * serializable myLineclass extra. The zoom enter and exit animations are applied right after
 * startActivity so that they cover this transition.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class OpenLineInMapListener implements OnClickListener{

	final HotExistedStaticLine owner;

	OpenLineInMapListener(HotExistedStaticLine a_owner){
		owner = a_owner;
	}

	@Override
	public void onClick(View v) {

		owner.progressDialog.show();

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("myLineclass", owner.lineData);
		intent.putExtras(bundle);
		intent.setClass(owner, LineInMapview.class);
		owner.startActivity(intent);
		owner.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
