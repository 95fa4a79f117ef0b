/*
 * Tapping a dinner-list row flips its checkbox and adds or removes that row's name in the shared
 * selectedItems list.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;

import app.spotmap.myclass.CheckableViewHolder;

final class Category5ItemClickListener implements
			android.widget.AdapterView.OnItemClickListener {
	final ListFilterClickListener filterListener;

	/**
	 * 晚餐下列表项点击事件监听器
	 *
	 */
	Category5ItemClickListener(ListFilterClickListener listener){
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
		// The state is read after toggle, so a newly checked box adds dinnerNames[i]; position i
		// matches because the rows were built from that array in the same order.
		if (checkableviewholder.checkBox.isChecked())
			filterListener.editView.selectedItems.add(filterListener.editView.dinnerNames[i]);
		else
			filterListener.editView.selectedItems.remove(filterListener.editView.dinnerNames[i]);

	}

}
