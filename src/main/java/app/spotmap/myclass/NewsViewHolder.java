/*
 * Caches a news row's title, time and button views, found once per inflated row by
 * NewsAdapter.getView.
 */
package app.spotmap.myclass;

import android.widget.Button;
import android.widget.TextView;

public final class NewsViewHolder
{
    public TextView titleText;
    public TextView timeText;
    public Button moreButton;
    
    final NewsAdapter adapter;

    public NewsViewHolder(NewsAdapter adapter)
    {
        this.adapter = adapter;
    }
    
}
