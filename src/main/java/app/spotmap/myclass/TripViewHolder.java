/*
 * Caches the eleven views of one trip row, looked up once when TripAdapter.getView inflates the
 * row and reused when it is recycled; navLayout and moreIconButton get their visibility reset on
 * every bind.
 */
package app.spotmap.myclass;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public final class TripViewHolder
{
    public Button stateButton;
    public TextView tripNameText;
    public TextView touristsText;
    public TextView daysText;
    public TextView modeText;
    public TextView startDateText;
    public Button moreIconButton;
    public Button navButton;
    public ViewGroup navLayout;
    public Button moreButton;
    public ViewGroup planLayout;
    
    final TripAdapter adapter;
    public TripViewHolder(TripAdapter adapter)
    {
        this.adapter = adapter;
    }
}
