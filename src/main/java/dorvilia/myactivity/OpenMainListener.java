/*
 * Click handler that goes back to MainActivity with a zoom transition.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class OpenMainListener implements View.OnClickListener
{
	final Nav_view activity;
	
	OpenMainListener(Nav_view nav_view)
	{
		activity = nav_view;
	}
	
	public final void onClick(View view) 
	{ 
		Intent i = new Intent(activity, MainActivity.class);
		// If MainActivity is already in the task, the activities above it are finished.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(i);//跳转到主界面
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}	
}
