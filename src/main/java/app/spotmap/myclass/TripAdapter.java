/*
 * Binds TripItem records to trip rows and holds the state that the two trip listeners read: the
 * trips, a parallel list of day lists, the mode, the menu titles and icons, the menu callback and
 * the last selected row. getView fills each row from the trip's TripInfo and state and attaches a
 * TripClickListener to the plan area. That listener either opens the plan or shows a menu whose
 * choice TripActionListener handles.
 */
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

public final class TripAdapter extends BaseAdapter
{
    /**
     * Parallel to dayLists: entry i of each belongs to the same trip, and both listeners fetch
     * them by one position.
     */
    List trips;
    Context context;
    /**
     * getCount uses only trips, so this list needs at least as many entries as trips, or the
     * listeners throw IndexOutOfBoundsException.
     */
    List dayLists;
    int mode;
    private LayoutInflater inflater;
    /**
     * Titles and icons pair by index for the menu dialog; TripActionListener acts on indexes 0 and
     * 2.
     */
    String[] menuTitles = { "查看行程", "删除行程", "进入导航" };
    int[] menuIcons = { R.drawable.planview, R.drawable.plandel, R.drawable.plannav };
    /**
     * Created during field initialization with this adapter; it only stores the reference, so the
     * adapter need not be fully built yet.
     */
    IndexCallback menuListener = new TripActionListener(this);
    /**
     * Written by TripClickListener just before the menu opens and read by TripActionListener when
     * a choice arrives.
     */
    int selectedPosition;
    private int baseSize = 20;

    /**
     * A mode of 1 makes a row tap open the plan directly; any other value
     * shows the action menu first.
     */
    public TripAdapter(Context context, List tripList, int mode, List dayListList)
    {
        this.context = context;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
        trips = new LinkedList();
        dayLists = new LinkedList();
        setTrips(tripList);
        setDayLists(dayListList);
    }

    /**
     * Copies with a cast per element, so each entry must itself be a List.
     */
    private void setDayLists(List list)
    {
        dayLists.clear();
        int i = 0;
        while (i < list.size())
        {
            dayLists.add((List)list.get(i));
            i += 1;
        }
        return;
    }

    /**
     * Copies with a cast per element, so each entry must be a TripItem.
     */
    private void setTrips(List list)
    {
        trips.clear();
        int i = 0;
        while (i < list.size())
        {
            trips.add((TripItem)list.get(i));
            i += 1;
        }
        return;
    }

    public final void showToast(String text)
    {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public final int getCount()
    {
        return trips.size();
    }

    /**
     * Returns the TripItem itself.
     */
    public final Object getItem(int position)
    {
        return trips.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	TripViewHolder holder;
        if (convertView == null)
        {
        	holder = new TripViewHolder(this);
            convertView = inflater.inflate(R.layout.listviewlayout_favorites, null);
            holder.stateButton = (Button)convertView.findViewById(R.id.btn_state);
            holder.tripNameText = (TextView)convertView.findViewById(R.id.tv_tripname);
            holder.touristsText = (TextView)convertView.findViewById(R.id.tv_touristsnumber);
            holder.daysText = (TextView)convertView.findViewById(R.id.tv_tripdays);
            holder.modeText = (TextView)convertView.findViewById(R.id.tv_tripmode);
            holder.startDateText = (TextView)convertView.findViewById(R.id.tv_tripstartdate);
            holder.moreIconButton = (Button)convertView.findViewById(R.id.icon_more);
            holder.navButton = (Button)convertView.findViewById(R.id.btn_gotonav);
            holder.navLayout = (ViewGroup)convertView.findViewById(R.id.ll_nav);
            holder.moreButton = (Button)convertView.findViewById(R.id.btn_more);
            holder.planLayout = (ViewGroup)convertView.findViewById(R.id.ll_oneplan);
            convertView.setTag(holder);
        }
        else
        {
            holder = (TripViewHolder)convertView.getTag();
        }
        holder.tripNameText.setText(((TripItem)trips.get(position)).getInfo().getName());
        // The tourist count is a String, so String.valueOf of a null count shows "null" before the
        // suffix.
        holder.touristsText.setText(String.valueOf(((TripItem)trips.get(position)).getInfo().getTouristCount()) + "人");
        holder.daysText.setText(String.valueOf(((TripItem)trips.get(position)).getInfo().getDays()) + "天");
        // Mode 0 picks one label; any other value picks the other.
        if (((TripItem)trips.get(position)).getInfo().getMode() == 0)
            holder.modeText.setText("公交");
        else
            holder.modeText.setText("自驾");
        // State 2 picks one drawable; any other state picks the other.
        if (((TripItem)trips.get(position)).getState() == 2)
            holder.stateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dyw2));
        else
            holder.stateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yyw2));
        holder.startDateText.setText(((TripItem)trips.get(position)).getInfo().getStartDate());
        // Visibility is reset on every bind so a recycled row never keeps another row's state.
        holder.navLayout.setVisibility(View.GONE);
        holder.moreIconButton.setVisibility(View.VISIBLE);
        // Sizes use this adapter's own baseSize of 20, not MainActivity: 15 for the buttons, 20
        // for the name and 14 for the detail texts.
        holder.stateButton.setTextSize(baseSize - 5);
        holder.navButton.setTextSize(baseSize - 5);
        holder.moreIconButton.setTextSize(baseSize - 5);
        holder.tripNameText.setTextSize(baseSize);
        holder.touristsText.setTextSize(baseSize - 6);
        holder.daysText.setTextSize(baseSize - 6);
        holder.modeText.setTextSize(baseSize - 6);
        holder.startDateText.setTextSize(baseSize - 6);
        // A fresh listener per bind captures this row's position for recycled views.
        holder.planLayout.setOnClickListener(new TripClickListener(this, position));
        return convertView;
    }
}
