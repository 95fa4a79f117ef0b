/*
 * Keeps Trip_editview's selectedItems in step with the list checkboxes. A tap toggles the row's
 * checkbox, then adds or removes the name at the same position in morningNames.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;

import app.spotmap.myclass.CheckableViewHolder;

/**
 * Handles selection for morning spot list items and toggles selection state.
 */
final class TripEditArrayItemListener implements AdapterView.OnItemClickListener {
    
    TripEditArrayItemListener(Trip_editview context) {
        this.ctx = context;
    }
    
    private final Trip_editview ctx;
    
    @Override
    public final void onItemClick(AdapterView av, View view, int position,
                                  long id) {
        // Requires each row view to carry a CheckableViewHolder as its tag, and morningNames to
        // share the adapter's positions.
        CheckableViewHolder vh = (CheckableViewHolder) view.getTag();
        vh.checkBox.toggle();
        if (vh.checkBox.isChecked()) {
            ctx.selectedItems.add(ctx.morningNames[position]);
        } else {
            ctx.selectedItems.remove(ctx.morningNames[position]);
        }
    }
}
