/*
 * Closes the owning HotExistedStaticLine activity when the view this listener is attached to is
 * clicked.
 */
package dorvilia.myactivity;

import android.view.View;
import android.view.View.OnClickListener;

class CloseActivityListener implements OnClickListener{

	final HotExistedStaticLine owner;

	CloseActivityListener(HotExistedStaticLine a_owner){
		owner = a_owner;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}

}
