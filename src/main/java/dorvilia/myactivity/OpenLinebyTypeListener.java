/*
 * Starts LinebyType with the zoom animations, passing the fixed value 2 under both linetype and
 * linetype2. Every click sends the same pair, so the opened list does not depend on any choice
 * made on this screen.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class OpenLinebyTypeListener implements OnClickListener{
	final Arrangements4travel father;

	OpenLinebyTypeListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("linetype", 2);
		bundle.putInt("linetype2", 2);
		intent.putExtras(bundle);
		intent.setClass(father, LinebyType.class);
		father.startActivity(intent);
		father.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}
}
