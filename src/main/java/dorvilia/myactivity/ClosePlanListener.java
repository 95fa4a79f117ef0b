/*
 * Click handler that finishes the Plan_more activity it holds, closing that screen when the view
 * is clicked.
 */
package dorvilia.myactivity;

import android.view.View;

final class ClosePlanListener implements View.OnClickListener
{
	final Plan_more activity;
	
	ClosePlanListener(Plan_more plan_more)
	{
		activity = plan_more;
	}
	
	public final void onClick(View view) {
	     activity.finish();
	}
}
