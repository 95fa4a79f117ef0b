/*
 * Click handler that finishes the MyLocation activity it was built with, closing that screen.
 */
package dorvilia.myactivity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener
{
	final MyLocation activity;
	
	CloseClickListener(MyLocation mylocation)
	{
		activity = mylocation;
	}
	
	public final void onClick(View view) {
		activity.finish();
	}
}
