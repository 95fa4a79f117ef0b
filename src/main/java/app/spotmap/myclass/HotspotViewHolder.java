/*
 * Caches a hotspot row's child views, found once at inflation, so HotspotAdapter.getView can
 * rebind recycled rows; it also keeps the adapter that made it.
 */
package app.spotmap.myclass;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public final class HotspotViewHolder
{
    public TextView indexText;
    public TextView nameText;
    public Button starButton;
    public Button picButton;
    public ViewGroup layout;
    
    final HotspotAdapter adapter;

    public HotspotViewHolder(HotspotAdapter adapter)
    {
        this.adapter = adapter;
    }
}
