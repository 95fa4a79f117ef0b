/*
 * Returns from Arrangements4travel to MainActivity. With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity
 * already in the task is brought forward and every activity above it is finished, this one
 * included.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ReturnToMainListener implements OnClickListener{
	final Arrangements4travel father;

	ReturnToMainListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(father, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		father.startActivity(intent);
		father.overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_exit);
	}

}
