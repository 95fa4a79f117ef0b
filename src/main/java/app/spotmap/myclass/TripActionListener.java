package app.spotmap.myclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import dorvilia.myactivity.Plan_more;
import dorvilia.myactivity.R;
import dorvilia.myactivity.TripNav;

/**
 * Handles a choice from the trip action menu.
 */
final class TripActionListener
    implements IndexCallback
{
    final TripAdapter adapter;

    TripActionListener(TripAdapter paramTripAdapter)
    {
        adapter = paramTripAdapter;
    }

    /**
     * paramInt is the selected menu index; it picks the toast title and the action. The trip and
     * its day list are those of the tapped row, adapter.selectedPosition.
     */
    public final void onIndexSelected(int paramInt)
    {
        adapter.showToast(adapter.menuTitles[paramInt]);
        ListHolder localListHolder = new ListHolder();
        localListHolder.setList((List)adapter.dayLists.get(adapter.selectedPosition));
        TripItem localTripItem = new TripItem();
        localTripItem = (TripItem)adapter.trips.get(adapter.selectedPosition);
        Intent localIntent = new Intent();
        Bundle localBundle = new Bundle();
        localBundle.putInt("position", adapter.selectedPosition);
        localBundle.putSerializable("mytourtrip", localTripItem);
        localBundle.putSerializable("mydylist", localListHolder);
        localIntent.putExtras(localBundle);
        // Index 0 opens the plan view and index 2 opens navigation. Other indices only show the
        // toast.
        switch (paramInt)
        {
		case 0:
			 localIntent.setClass(adapter.context, Plan_more.class);
             adapter.context.startActivity(localIntent);
             ((Activity)adapter.context).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
             break;
        case 2:
        	localIntent.setClass(adapter.context, TripNav.class);
            adapter.context.startActivity(localIntent);
            ((Activity)adapter.context).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            break;
        default:
            break;
        }
    }
}
