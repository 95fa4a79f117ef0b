/*
 * Handles a tap on a lodging row. It flips the row's checkbox, then adds the row's lodgingNames
 * entry to selectedItems or removes it, following the new box state.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import app.spotmap.myclass.CheckableViewHolder;

final class SixthListItemClickListener implements OnItemClickListener {

	final ModeSwitchClickListener outer;
	
	SixthListItemClickListener(ModeSwitchClickListener outer) {
		this.outer = outer;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		CheckableViewHolder holder = (CheckableViewHolder) view.getTag();
		holder.checkBox.toggle(); // 改变CheckBox的状态
		if (holder.checkBox.isChecked()) { // 如果CheckBox状态改变后处于选中状态说明该项已被选中
			// A second tap unchecks the box and takes the same name back out, so tapping twice
			// leaves the same names in selectedItems.
			this.outer.outer.selectedItems
					.add(this.outer.outer.lodgingNames[position]);
		} else {
			this.outer.outer.selectedItems
					.remove(this.outer.outer.lodgingNames[position]); // 否则认为该项应当被移除
		}
	}
}
