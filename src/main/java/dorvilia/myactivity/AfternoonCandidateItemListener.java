/*
 * Item-click handler for the afternoon candidate list of Trip_editview. A tap flips the row's
 * checkbox and adds or removes, in the activity's selectedItems, the name of the RouteData at that
 * position.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.AdapterView;

import app.spotmap.myclass.CheckableViewHolder;
import app.spotmap.myclass.RouteData;

/**
 * Handles toggling of selections in the afternoon spot list.
 */
final class AfternoonCandidateItemListener implements AdapterView.OnItemClickListener {
    
    AfternoonCandidateItemListener(Trip_editview context) {
        this.ctx = context;
    }
    
    private final Trip_editview ctx;
    
    @Override
    public final void onItemClick(AdapterView av, View view, int position,
                                  long id) {
        // The row view must carry a CheckableViewHolder as its tag, or this cast throws
        // ClassCastException.
        CheckableViewHolder vh = (CheckableViewHolder) view.getTag();
        vh.checkBox.toggle();
        // Toggle first, then read the new state: checked adds the spot's name, unchecked removes
        // it. position must index afternoonSpots in row order.
        if (vh.checkBox.isChecked()) {
            ctx.selectedItems.add(((RouteData) ctx.afternoonSpots.get(position)).getName());
        } else {
            ctx.selectedItems.remove(((RouteData) ctx.afternoonSpots.get(position)).getName());
        }
    }
}
