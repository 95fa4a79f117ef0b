/*
 * Opens Addclassic for the loaded line, passing its name as StaticLineID and the whole TripPlan as
 * a serializable extra, then finishes this screen so it leaves the back stack. owner.lineData must
 * already be set, because getName is called on it.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class OpenAddClassicListener implements OnClickListener{

	final HotExistedStaticLine owner;

	OpenAddClassicListener(HotExistedStaticLine a_owner){
		owner = a_owner;
	}


	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("StaticLineID", owner.lineData.getName() );
		bundle.putSerializable("hereExistedStaticLine", owner.lineData);
		intent.putExtras(bundle);
		intent.setClass(owner, Addclassic.class);
		owner.startActivity(intent);
		owner.finish();
	}
}
