/*
 * Opens SpotInMapview for the spot currently shown. It passes activity.spotData, which
 * HotScenicSpotsHandler stores, as a Serializable extra under "mySpotclass" so the map screen can
 * read the whole record.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class HotScenicSpotInMapClick implements View.OnClickListener {
	final HotScenicSpots activity;

	HotScenicSpotInMapClick(HotScenicSpots activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent spotInMapIntent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("mySpotclass", activity.spotData);
		spotInMapIntent.putExtras(bundle);
		spotInMapIntent.setClass(activity, SpotInMapview.class);
		activity.startActivity(spotInMapIntent);
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
