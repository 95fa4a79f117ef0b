package app.spotmap.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

import dorvilia.myactivity.R;

/**
 * Lists saved trips. dayLists must run parallel to trips, with entry i holding the day list for
 * trip i.
 */
public final class TripAdapter extends BaseAdapter
{
    List trips;
    Context context;
    List dayLists;
    int mode;
    private LayoutInflater inflater;
    /**
     * menuTitles and menuIcons are matched by index. TripActionListener acts on these same
     * indices, and only 0 and 2 open screens.
     */
    String[] menuTitles = { "查看行程", "删除行程", "进入导航" };
    int[] menuIcons = { R.drawable.planview, R.drawable.plandel, R.drawable.plannav };
    IndexCallback menuListener = new TripActionListener(this);
    int selectedPosition;
    private int baseSize = 20;

    /**
     * paramInt is the mode. A value of 1 makes a row tap open the plan directly; any other value
     * shows the action menu first.
     */
    public TripAdapter(Context paramContext, List paramList1, int paramInt, List paramList2)
    {
        context = paramContext;
        mode = paramInt;
        inflater = LayoutInflater.from(paramContext);
        trips = new LinkedList();
        dayLists = new LinkedList();
        setTrips(paramList1);
        setDayLists(paramList2);
    }

    private void setDayLists(List paramList)
    {
        dayLists.clear();
        int i = 0;
        while (i < paramList.size())
        {
            dayLists.add((List)paramList.get(i));
            i += 1;
        }
        return;
    }

    private void setTrips(List paramList)
    {
        trips.clear();
        int i = 0;
        while (i < paramList.size())
        {
            trips.add((TripItem)paramList.get(i));
            i += 1;
        }
        return;
    }

    public final void showToast(String paramString)
    {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, paramString, 0).show();
    }

    public final int getCount()
    {
        return trips.size();
    }

    public final Object getItem(int paramInt)
    {
        return trips.get(paramInt);
    }

    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
    	TripViewHolder localTripViewHolder;
        if (paramView == null)
        {
        	localTripViewHolder = new TripViewHolder(this);
            paramView = inflater.inflate(R.layout.listviewlayout_favorites, null);
            localTripViewHolder.stateButton = (Button)paramView.findViewById(R.id.btn_state);
            localTripViewHolder.tripNameText = (TextView)paramView.findViewById(R.id.tv_tripname);
            localTripViewHolder.touristsText = (TextView)paramView.findViewById(R.id.tv_touristsnumber);
            localTripViewHolder.daysText = (TextView)paramView.findViewById(R.id.tv_tripdays);
            localTripViewHolder.modeText = (TextView)paramView.findViewById(R.id.tv_tripmode);
            localTripViewHolder.startDateText = (TextView)paramView.findViewById(R.id.tv_tripstartdate);
            localTripViewHolder.moreIconButton = (Button)paramView.findViewById(R.id.icon_more);
            localTripViewHolder.navButton = (Button)paramView.findViewById(R.id.btn_gotonav);
            localTripViewHolder.navLayout = (ViewGroup)paramView.findViewById(R.id.ll_nav);
            localTripViewHolder.moreButton = (Button)paramView.findViewById(R.id.btn_more);
            localTripViewHolder.planLayout = (ViewGroup)paramView.findViewById(R.id.ll_oneplan);
            paramView.setTag(localTripViewHolder);
        }
        else
        {
            localTripViewHolder = (TripViewHolder)paramView.getTag();
        }
        // getInfo() must be non-null for every trip. It stays null when TripItem.readFrom fails
        // before reaching the nested record.
        localTripViewHolder.tripNameText.setText(((TripItem)trips.get(paramInt)).getInfo().getName());
        localTripViewHolder.touristsText.setText(String.valueOf(((TripItem)trips.get(paramInt)).getInfo().getTouristCount()) + "人");
        localTripViewHolder.daysText.setText(String.valueOf(((TripItem)trips.get(paramInt)).getInfo().getDays()) + "天");
        // Mode 0 shows the first travel label. Every other value shows the second.
        if (((TripItem)trips.get(paramInt)).getInfo().getMode() == 0)
            localTripViewHolder.modeText.setText("公交");
        else
            localTripViewHolder.modeText.setText("自驾");
        // State 2 picks one badge drawable; any other state picks the other.
        if (((TripItem)trips.get(paramInt)).getState() == 2)
            localTripViewHolder.stateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dyw2));
        else
            localTripViewHolder.stateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yyw2));
        localTripViewHolder.startDateText.setText(((TripItem)trips.get(paramInt)).getInfo().getStartDate());
        // These are reset on each bind because a recycled row may still carry visibility from
        // earlier use.
        localTripViewHolder.navLayout.setVisibility(View.GONE);
        localTripViewHolder.moreIconButton.setVisibility(View.VISIBLE);
        // A baseSize of 20 gives 15 for the buttons, 20 for the trip name and 14 for the details.
        localTripViewHolder.stateButton.setTextSize(baseSize - 5);
        localTripViewHolder.navButton.setTextSize(baseSize - 5);
        localTripViewHolder.moreIconButton.setTextSize(baseSize - 5);
        localTripViewHolder.tripNameText.setTextSize(baseSize);
        localTripViewHolder.touristsText.setTextSize(baseSize - 6);
        localTripViewHolder.daysText.setTextSize(baseSize - 6);
        localTripViewHolder.modeText.setTextSize(baseSize - 6);
        localTripViewHolder.startDateText.setTextSize(baseSize - 6);
        // The position is captured on each bind so a recycled row opens the trip it currently
        // shows.
        localTripViewHolder.planLayout.setOnClickListener(new TripClickListener(this, paramInt));
        return paramView;
    }
}
