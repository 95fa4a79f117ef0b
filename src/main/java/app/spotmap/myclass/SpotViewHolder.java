/*
 * Caches one spot row's picture button and text views, found once per inflated row by
 * SpotAdapter.getView, together with the owning adapter.
 */
package app.spotmap.myclass;

import android.widget.Button;
import android.widget.TextView;

public final class SpotViewHolder
{
    public Button picButton;
    public TextView nameText;
    public TextView priceText;
    public TextView descText;
    public TextView moneyText;
    
    final SpotAdapter adapter;

    public SpotViewHolder(SpotAdapter adapter)
    {
        this.adapter = adapter;
    }
}
