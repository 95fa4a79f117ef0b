/*
 * Item-click handler for the lodging candidate list of Trip_editview. Each tap flips the row's
 * checkbox and adds or removes, in selectedItems, the name field of the PoiData at that position.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;

import app.spotmap.myclass.CheckableViewHolder;
import app.spotmap.myclass.PoiData;

/**
 * Handles selection for lodging items.
 */
final class LodgingCandidateItemListener implements AdapterView.OnItemClickListener {
    
    LodgingCandidateItemListener(Trip_editview context) {
        this.ctx = context;
    }
    
    private final Trip_editview ctx;
    
    @Override
    public final void onItemClick(AdapterView av, View view, int position,
                                  long id) {
        // The row view's tag must be a CheckableViewHolder, or this cast throws
        // ClassCastException.
        CheckableViewHolder vh = (CheckableViewHolder) view.getTag();
        vh.checkBox.toggle();
        // Toggle first, then read the new state. position must index lodgingSpots in the same
        // order as the rows.
        if (vh.checkBox.isChecked()) {
            ctx.selectedItems.add(((PoiData) ctx.lodgingSpots.get(position)).name);
        } else {
            ctx.selectedItems.remove(((PoiData) ctx.lodgingSpots.get(position)).name);
        }
    }
}
