/*
 * Click handler that opens a BackKeyMenuDialog on Addclassic with its options and images, passing
 * the activity's listener and a travel mode prompt.
 */
package dorvilia.myactivity;

import android.view.View;

import app.spotmap.myclass.BackKeyMenuDialog;

final class TravelModeClickListener implements View.OnClickListener
{
	final Addclassic activity;
	
	TravelModeClickListener(Addclassic addclassic)
	{
		activity = addclassic;
	}

	public final void onClick(View view) {
		new BackKeyMenuDialog(activity,activity.options,activity.images,
				activity.listener,"请选择出行方式").show();
	}

}
