/*
 * Forwards a picture-button click to SpotAdapter.openDetail with the position and view holder
 * captured when the row was bound.
 */
package app.spotmap.myclass;

import android.view.View;

final class SpotClickListener
    implements View.OnClickListener
{
    final SpotAdapter adapter;
    private final int position;
    private final SpotViewHolder holder;

    SpotClickListener(SpotAdapter adapter, int position, SpotViewHolder holder)
    {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public final void onClick(View view)
    {
        adapter.openDetail(position, holder);
    }
}
