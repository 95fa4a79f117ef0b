/*
 * Keeps selectedItems in step with the morning candidate checklist by storing the name of the
 * RouteData behind each tapped row.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import app.spotmap.myclass.CheckableViewHolder;

/**
 * Row toggle over morningSpots by position, so this list must show morningSpots in order. The
 * spot's name is stored, matching the name arrays.
 */
final class MorningCandidateItemListener implements OnItemClickListener {
	
	/**
	 * The activity whose morningSpots and selectedItems are read and changed here.
	 */
	final Trip_editview activity;
	
	MorningCandidateItemListener(Trip_editview activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Any row tag other than a CheckableViewHolder makes this cast throw ClassCastException.
		CheckableViewHolder holder = (CheckableViewHolder) view.getTag();
		holder.checkBox.toggle(); // 改变CheckBox的状态
		if (holder.checkBox.isChecked()) { // 如果CheckBox状态改变后处于选中状态说明该项已被选中
			// The RouteData cast holds because MorningListHandler fills morningSpots with
			// RouteData objects.
			this.activity.selectedItems.add(((app.spotmap.myclass.RouteData) this.activity.morningSpots.get(position)).getName());
		} else {
			this.activity.selectedItems.remove(((app.spotmap.myclass.RouteData) this.activity.morningSpots.get(position)).getName()); // 否则认为该项应当被移除
		}
		
	}
}
