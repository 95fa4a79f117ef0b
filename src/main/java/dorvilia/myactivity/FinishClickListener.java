/*
 * Click handler that finishes the Nav_view activity it holds, closing that screen when clicked.
 */
package dorvilia.myactivity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{
	final Nav_view activity;
	
	FinishClickListener(Nav_view nav_view)
	{
		activity = nav_view;
	}
	
	public final void onClick(View view) {
		activity.finish();
	}
}
