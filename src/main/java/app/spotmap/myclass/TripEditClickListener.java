/*
 * Opens the trip edit screen for one day of a TripPlanAdapter, passes that day and the adapter's
 * trip state in a Bundle, and plays a zoom transition.
 */
package app.spotmap.myclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import dorvilia.myactivity.R;
import dorvilia.myactivity.Trip_editview;

final class TripEditClickListener implements View.OnClickListener {
	private final int dayIndex;
	final TripPlanAdapter adapter;
	TripEditClickListener(TripPlanAdapter adapter, int dayIndex) {
		this.adapter = adapter;
		this.dayIndex = dayIndex;
	}

	@Override
	public final void onClick(View v) {
		Intent editIntent = new Intent();
		editIntent.setClass(this.adapter.context, Trip_editview.class);
		Bundle bundle = new Bundle();
		bundle.putInt("myday", this.dayIndex);
		bundle.putInt("touristid", this.adapter.touristId);
		// The day object is cast to Serializable, so a day that does not implement it throws
		// ClassCastException here.
		bundle.putSerializable("sel_spot",
				(Serializable) this.adapter.items
						.get(this.dayIndex));
		bundle.putSerializable("myTouristsTrip", this.adapter.trip);
		bundle.putSerializable("myListhavelist", this.adapter.dayListHolder);
		editIntent.putExtras(bundle);
		// The adapter's context must be an Activity for the following cast, and the transition
		// applies to the launch just made.
		this.adapter.context.startActivity(editIntent);
		((Activity) this.adapter.context).overridePendingTransition(
				R.anim.zoom_enter, R.anim.zoom_exit);
	}
}
