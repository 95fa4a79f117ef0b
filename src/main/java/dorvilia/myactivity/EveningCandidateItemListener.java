/*
 * Item-click handler for the evening candidate list of Trip_editview. Each tap flips the row's
 * checkbox and adds or removes, in selectedItems, the name of the RouteData at that position.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;

import app.spotmap.myclass.CheckableViewHolder;
import app.spotmap.myclass.RouteData;

/**
 * Toggles selection of an evening spot.
 */
final class EveningCandidateItemListener implements AdapterView.OnItemClickListener {
    
    EveningCandidateItemListener(Trip_editview context) {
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
        // Toggle first, then read the new state. position must index eveningSpots in the same
        // order as the list rows.
        if (vh.checkBox.isChecked()) {
            ctx.selectedItems.add(((RouteData) ctx.eveningSpots.get(position)).getName());
        } else {
            ctx.selectedItems.remove(((RouteData) ctx.eveningSpots.get(position)).getName());
        }
    }
}
