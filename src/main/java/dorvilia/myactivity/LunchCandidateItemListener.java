/*
 * Keeps selectedItems in step with the lunch candidate checklist by storing the name of the
 * PoiData behind each tapped row.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;

import app.spotmap.myclass.CheckableViewHolder;
import app.spotmap.myclass.PoiData;

/**
 * Handles item selection for the lunch spot list and updates the selection.
 */
final class LunchCandidateItemListener implements AdapterView.OnItemClickListener {
    
    LunchCandidateItemListener(Trip_editview context) {
        this.ctx = context;
    }
    
    /**
     * The activity whose lunchSpots and selectedItems this listener reads and changes.
     */
    private final Trip_editview ctx;
    
    @Override
    public final void onItemClick(AdapterView av, View view, int position,
                                  long id) {
        // The row's tag must be a CheckableViewHolder; any other tag makes this cast throw
        // ClassCastException.
        CheckableViewHolder vh = (CheckableViewHolder) view.getTag();
        vh.checkBox.toggle();
        // Toggle first, then read the new state. position must index lunchSpots in row order.
        // Entries are added and removed by name.
        if (vh.checkBox.isChecked()) {
            // The PoiData cast holds because LunchListHandler fills lunchSpots with PoiData
            // objects.
            ctx.selectedItems.add(((PoiData) ctx.lunchSpots.get(position)).name);
        } else {
            ctx.selectedItems.remove(((PoiData) ctx.lunchSpots.get(position)).name);
        }
    }
}
