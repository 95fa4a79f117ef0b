/*
 * Handles a tap on a trip row's plan area. In mode 1 it opens Plan_more directly with the
 * position, the TripItem and its day list wrapped in a ListHolder. Otherwise it opens a
 * MyMenuDialog whose choice goes to the adapter's menu listener.
 */
package app.spotmap.myclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import dorvilia.myactivity.Plan_more;
import dorvilia.myactivity.R;

final class TripClickListener
    implements View.OnClickListener
{
    final TripAdapter adapter;
    private final int position;

    TripClickListener(TripAdapter tripAdapter, int position)
    {
        adapter = tripAdapter;
        this.position = position;
    }

    public final void onClick(View view)
    {
        // Any mode other than 1 shows the action menu. This position is recorded first, so the
        // menu's choice in TripActionListener acts on this row's trip.
        if (adapter.mode != 1)
        {
            adapter.selectedPosition = position;
            new MyMenuDialog(adapter.context, adapter.menuTitles, adapter.menuIcons, adapter.menuListener, "需要我为你做什么吗").show();
            return;
        }
        // These extras use the same keys as TripActionListener's index 0, so Plan_more gets the
        // same data by either path.
        ListHolder dayListHolder = new ListHolder();
        dayListHolder.setList((List)adapter.dayLists.get(position));
        TripItem trip = (TripItem)adapter.trips.get(position);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("mytourtrip", trip);
        bundle.putSerializable("mydylist", dayListHolder);
        intent.putExtras(bundle);
        // The context must be an Activity, because the transition call after startActivity casts
        // it.
        intent.setClass(adapter.context, Plan_more.class);
        adapter.context.startActivity(intent);
        ((Activity)adapter.context).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
}
