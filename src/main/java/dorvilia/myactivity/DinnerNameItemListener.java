/*
 * Item-click handler for the dinner list when it is built from the dinnerNames array. Each tap
 * flips the row's checkbox and adds or removes that name in selectedItems.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import app.spotmap.myclass.CheckableViewHolder;

/**
 * Row toggle over dinnerNames by position, so the list must follow dinnerNames order. The checked
 * state decides add or remove.
 */
final class DinnerNameItemListener implements OnItemClickListener {
	
	final Trip_editview activity;
	
	DinnerNameItemListener(Trip_editview activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The tag must be the CheckableViewHolder set when the row was built, or the cast throws.
		CheckableViewHolder holder = (CheckableViewHolder) view.getTag();
		holder.checkBox.toggle();
		if (holder.checkBox.isChecked()) {
			this.activity.selectedItems.add(this.activity.dinnerNames[position]);
		} else {
			this.activity.selectedItems.remove(this.activity.dinnerNames[position]);
		}
	}
}
