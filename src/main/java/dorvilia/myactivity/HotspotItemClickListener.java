/*
 * Item-click handler for the spot list on MainActivity. Only the row position reaches the
 * activity; the clicked view and the row id are ignored.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;

//main界面景点的点击事件监听器
final class HotspotItemClickListener implements AdapterView.OnItemClickListener {
		final MainActivity activity;
		HotspotItemClickListener(MainActivity activity) {
			this.activity = activity;
		}
		
		/**
		 * The tapped position goes unchanged to openSpotDetail.
		 */
		public void onItemClick(AdapterView adapterview, View view, int position, long id) {

			activity.openSpotDetail(position);
		}
	}
