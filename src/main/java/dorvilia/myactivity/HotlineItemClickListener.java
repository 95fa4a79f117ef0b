/*
 * Item-click handler for the route list on MainActivity. Only the row position is passed on; the
 * clicked view and the row id are ignored.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;

//main界面线路的点击事件监听器
final class HotlineItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	HotlineItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Passes the tapped row position unchanged to openLineDetail.
	 */
	public void onItemClick(AdapterView adapterview, View view, int position, long id) {
		activity.openLineDetail(position);	
	}
}
