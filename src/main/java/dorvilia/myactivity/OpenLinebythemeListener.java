/*
 * Starts Linebytheme from the Arrangements4travel screen with no extras and the default
 * transition, without the zoom animations that the other launch listeners apply.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenLinebythemeListener implements OnClickListener{
	final Arrangements4travel father;

	OpenLinebythemeListener(Arrangements4travel a_father){
		father = a_father;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(father, Linebytheme.class);
		father.startActivity(intent);
	}
}
