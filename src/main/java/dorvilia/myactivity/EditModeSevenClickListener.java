/*
 * Only sets currentTab to 7; ListFilterClickListener has an empty case for 7, so a later filter
 * click changes nothing.
 */
package dorvilia.myactivity;

import android.view.View;

final class EditModeSevenClickListener implements View.OnClickListener {
	final Trip_editview editView;

	/**
	 * 只切换到第7个分类
	 *
	 */
	EditModeSevenClickListener(Trip_editview trip_editview) {
		editView = trip_editview;
	}
	
	@Override
	public final void onClick(View view) {
		editView.currentTab = 7;

	}
}
