/*
 * Handles a choice in the trip action menu opened by TripClickListener. Index 0 opens Plan_more
 * and index 2 opens TripNav, both with the same extras; index 1 or any other value only shows the
 * toast.
 */
package app.spotmap.myclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import dorvilia.myactivity.Plan_more;
import dorvilia.myactivity.R;
import dorvilia.myactivity.TripNav;

final class TripActionListener
    implements IndexCallback
{
    final TripAdapter adapter;

    TripActionListener(TripAdapter tripAdapter)
    {
        adapter = tripAdapter;
    }

    /**
     * index is the selected menu index; it picks the toast title and the action. The trip and
     * its day list are those of the tapped row, adapter.selectedPosition.
     */
    public final void onIndexSelected(int index)
    {
        // An index outside the three menu titles throws ArrayIndexOutOfBoundsException before any
        // extras are built.
        adapter.showToast(adapter.menuTitles[index]);
        // The day list goes inside a ListHolder because putSerializable takes only a Serializable
        // type.
        ListHolder dayListHolder = new ListHolder();
        dayListHolder.setList((List)adapter.dayLists.get(adapter.selectedPosition));
        TripItem trip = (TripItem)adapter.trips.get(adapter.selectedPosition);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", adapter.selectedPosition);
        bundle.putSerializable("mytourtrip", trip);
        bundle.putSerializable("mydylist", dayListHolder);
        intent.putExtras(bundle);
        // The bundle is filled before the switch, so both screens receive the same "position",
        // "mytourtrip" and "mydylist" keys.
        switch (index)
        {
		case 0:
			 intent.setClass(adapter.context, Plan_more.class);
             adapter.context.startActivity(intent);
             ((Activity)adapter.context).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
             break;
        case 2:
        	intent.setClass(adapter.context, TripNav.class);
            adapter.context.startActivity(intent);
            ((Activity)adapter.context).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            break;
        default:
            break;
        }
    }
}
