/*
 * Keeps the activity's selectedItems in step with the lodging checklist: each row tap flips that
 * row's checkbox and then adds or removes the matching entry of lodgingNames.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import app.spotmap.myclass.CheckableViewHolder;

/**
 * Row toggle over lodgingNames by position, so the list must follow lodgingNames order. The
 * checked state decides add or remove.
 */
final class LodgingNameItemListener implements OnItemClickListener {

	/**
	 * The activity whose lodgingNames and selectedItems are read and changed here.
	 */
	final Trip_editview activity;
	
	LodgingNameItemListener(Trip_editview activity) {
		this.activity = activity;
	}


	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The row view's tag must be a CheckableViewHolder, or this cast throws
		// ClassCastException.
		CheckableViewHolder holder = (CheckableViewHolder) view.getTag();
		holder.checkBox.toggle();
		if (holder.checkBox.isChecked()) {
			this.activity.selectedItems.add(this.activity.lodgingNames[position]);
		} else {
			this.activity.selectedItems.remove(this.activity.lodgingNames[position]);
		}
	}
}
