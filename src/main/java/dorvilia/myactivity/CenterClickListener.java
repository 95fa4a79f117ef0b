/*
 * Click handler that recenters the MyLocation map on the shared current point, or shows a
 * please-wait toast instead while searching is false.
 */
package dorvilia.myactivity;

import android.view.View;

final class CenterClickListener implements View.OnClickListener
{
	final MyLocation activity;
	
	CenterClickListener(MyLocation mylocation)
	{
		activity = mylocation;
	}

	public final void onClick(View view) {
		if(activity.searching == false) {
			activity.showToast("请稍等，正在获取定位信息");
		}
		else {
			activity.mapController.setCenter(MainActivity.currentPoint);
		}
	}
}
