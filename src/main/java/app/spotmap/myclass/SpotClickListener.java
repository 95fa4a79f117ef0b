package app.spotmap.myclass;

import android.view.View;

/**
 * Carries the position and holder captured at bind time into SpotAdapter.openDetail.
 */
final class SpotClickListener
    implements View.OnClickListener
{
    final SpotAdapter adapter;
    private final int position;
    private final SpotViewHolder holder;

    SpotClickListener(SpotAdapter paramSpotAdapter, int paramInt, SpotViewHolder paramSpotViewHolder)
    {
        adapter = paramSpotAdapter;
        position = paramInt;
        holder = paramSpotViewHolder;
    }

    public final void onClick(View paramView)
    {
        adapter.openDetail(position, holder);
    }
}
