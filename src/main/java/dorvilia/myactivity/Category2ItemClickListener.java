/*
 * Tapping an afternoon-list row flips its checkbox and adds or removes that row's name in the
 * shared selectedItems list.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;

import app.spotmap.myclass.CheckableViewHolder;

final class Category2ItemClickListener implements AdapterView.OnItemClickListener {
	final ListFilterClickListener filterListener;

	/**
	 * 下午下列表项点击事件
	 *
	 */
	Category2ItemClickListener(ListFilterClickListener listener){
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
		// The state is read after toggle, so a newly checked box adds afternoonNames[i]; i matches
		// because the rows were built from that array in the same order.
		if (checkableviewholder.checkBox.isChecked())
			filterListener.editView.selectedItems.add(filterListener.editView.afternoonNames[i]);
		else
			filterListener.editView.selectedItems.remove(filterListener.editView.afternoonNames[i]);

	}

}
