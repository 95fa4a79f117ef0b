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
     * paramInt is the selected menu index. The same index picks the toast title, the day list and
     * the trip, so it must be valid in all three lists.
     */
    public final void onIndexSelected(int paramInt)
    {
        adapter.showToast(adapter.menuTitles[paramInt]);
        ListHolder localListHolder = new ListHolder();
        localListHolder.setList((List)adapter.dayLists.get(paramInt));
        TripItem localTripItem = new TripItem();
        localTripItem = (TripItem)adapter.trips.get(paramInt);
        Intent localIntent = new Intent();
        Bundle localBundle = new Bundle();
        localBundle.putInt("position", paramInt);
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
