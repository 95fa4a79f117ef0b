/*
 * Holder for one day row's views: a time view and a text view per slot, plus the day button, edit
 * area and plan layout. All are public so the adapter can fill them directly.
 */
package app.spotmap.myclass;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Views of one day row of TripPlanAdapter, found once when the row is inflated and kept in its
 * tag for reuse.
 */
public final class TripPlanViewHolder
{
    public Button dayButton;
    public TextView morningTimeText;
    public TextView morningText;
    public TextView lunchTimeText;
    public TextView lunchText;
    public TextView afternoonTimeText;
    public TextView afternoonText;
    public TextView dinnerTimeText;
    public TextView dinnerText;
    public TextView eveningTimeText;
    public TextView eveningText;
    public TextView lodgingTimeText;
    public TextView lodgingText;
    public ViewGroup editButton;
    public ViewGroup dayPlanLayout;
    
    /**
     * Set once by the constructor; every view field stays null until the row's views are looked
     * up.
     */
    final TripPlanAdapter adapter;
    public TripPlanViewHolder(TripPlanAdapter adapter)
    {
        this.adapter = adapter;
    }
}
