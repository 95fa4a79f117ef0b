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

		// The dialog is shown before leaving. lineData must already be loaded, since it travels as
		// the "myLineclass" extra.
		owner.progressDialog.show();

		Intent mIntent = new Intent();
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("myLineclass", owner.lineData);
		mIntent.putExtras(mBundle);
		mIntent.setClass(owner, LineInMapview.class);
		owner.startActivity(mIntent);
		owner.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
