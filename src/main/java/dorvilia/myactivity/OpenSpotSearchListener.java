/*
 * Starts Search4spot from the Arrangements4travel screen with no extras and the zoom animations.
 * The planning screen is not finished, so it stays on the back stack under the search screen.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenSpotSearchListener implements OnClickListener{

	final Arrangements4travel father;

	OpenSpotSearchListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		intent.setClass(father, Search4spot.class);
		father.startActivity(intent);
		father.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}
}
