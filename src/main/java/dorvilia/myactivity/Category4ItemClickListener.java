/*
 * Tapping a lunch-list row flips its checkbox and adds or removes that row's name in the shared
 * selectedItems list.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;

import app.spotmap.myclass.CheckableViewHolder;

final class Category4ItemClickListener implements
			android.widget.AdapterView.OnItemClickListener {
	final ListFilterClickListener filterListener;

	/**
	 * 中午下列表项点击事件监听器
	 *
	 */
	Category4ItemClickListener(ListFilterClickListener listener){
		filterListener = listener;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> adapterview,
			View view,
			int i,
			long l) {
		CheckableViewHolder checkableviewholder = (CheckableViewHolder) view
				.getTag();
		checkableviewholder.checkBox.toggle();
		// The state is read after toggle, so a newly checked box adds lunchNames[i]; position i
		// matches because the rows were built from that array in the same order.
		if (checkableviewholder.checkBox.isChecked())
			filterListener.editView.selectedItems.add(filterListener.editView.lunchNames[i]);
		else
			filterListener.editView.selectedItems.remove(filterListener.editView.lunchNames[i]);
	}

	
}
