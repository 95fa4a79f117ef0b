/*
 * Sets currentTab to 3 on the shared Trip_editview, then calls selectEveningTab when defaultTab is
 * 1, otherwise fetchEveningSpots. That value later makes ListFilterClickListener filter
 * eveningNames.
 */
package dorvilia.myactivity;

import android.view.View;

final class EditModeThreeClickListener implements View.OnClickListener {
	final Trip_editview editView;

	/**
	 * 获取晚上范围的景点数据
	 *
	 */
	EditModeThreeClickListener(Trip_editview trip_editview) {
		editView = trip_editview;
	}
	
	@Override
	public final void onClick(View view) {
		editView.currentTab = 3;
		if (editView.defaultTab == 1)
			editView.selectEveningTab();
		else
			editView.fetchEveningSpots();
	}

}
