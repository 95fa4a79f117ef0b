/*
 * Starts Spotsbyclass from the Arrangements4travel screen with no extras and the zoom animations.
 * The planning screen is not finished, so it stays on the back stack under the new screen.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenSpotsByClassListener implements OnClickListener{

	final Arrangements4travel father;

	OpenSpotsByClassListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		intent.setClass(father, Spotsbyclass.class);
		father.startActivity(intent);
		father.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
