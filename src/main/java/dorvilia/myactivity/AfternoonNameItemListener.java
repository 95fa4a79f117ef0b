/*
 * Item-click handler for the afternoon list when it is built from the afternoonNames array rather
 * than from RouteData objects. Each tap flips the row's checkbox and mirrors the new state in
 * selectedItems.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import app.spotmap.myclass.CheckableViewHolder;

/**
 * Row toggle over afternoonNames by position, so the list must be shown in afternoonNames order.
 * Checking adds the name to selectedItems and unchecking removes it.
 */
final class AfternoonNameItemListener implements OnItemClickListener {

	final Trip_editview activity;
	
	AfternoonNameItemListener(Trip_editview activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The tag must be the CheckableViewHolder set when the row was built, or the cast throws.
		CheckableViewHolder holder = (CheckableViewHolder) view.getTag();
		holder.checkBox.toggle(); // 改变CheckBox的状态
		if (holder.checkBox.isChecked()) { // 如果CheckBox状态改变后处于选中状态说明该项已被选中
			this.activity.selectedItems.add(this.activity.afternoonNames[position]);
		} else {
			this.activity.selectedItems.remove(this.activity.afternoonNames[position]); // 否则认为该项应当被移除
		}
	}
}
