package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;

//main界面线路的点击事件监听器
final class MainItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	MainItemClickListener(MainActivity activityFinal) {
		activity = activityFinal;
	}

	/**
	 * Passes the tapped row position unchanged to openLineDetail.
	 */
	public void onItemClick(AdapterView adapterview, View view, int position, long id) {
		activity.openLineDetail(position);	
	}
}
