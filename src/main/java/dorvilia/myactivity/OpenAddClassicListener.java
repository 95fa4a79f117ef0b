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
		Intent mIntent = new Intent();
		Bundle mBundle = new Bundle();
		// Passes the plan's name and the whole plan to Addclassic, then finishes so back skips
		// this screen.
		mBundle.putString("StaticLineID", owner.lineData.getName() );
		mBundle.putSerializable("hereExistedStaticLine", owner.lineData);
		mIntent.putExtras(mBundle);
		mIntent.setClass(owner, Addclassic.class);
		owner.startActivity(mIntent);
		owner.finish();
	}
}
