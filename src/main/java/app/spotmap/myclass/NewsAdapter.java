package app.spotmap.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import dorvilia.myactivity.MainActivity;
import dorvilia.myactivity.R;

/**
 * Unlike the other adapters, this one keeps the caller's list itself rather than a copy, so
 * changes to that list show on the next redraw.
 */
public final class NewsAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    Context context;
    List items = new LinkedList();

    public NewsAdapter(Context paramContext, List paramList)
    {
        context = paramContext;
        inflater = LayoutInflater.from(context);
        // Replaces the empty list created by the field initializer.
        items = paramList;
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int paramInt)
    {
        return null;
    }

    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
    	NewsViewHolder localNewsViewHolder;
        if (paramView == null)
        {
        	localNewsViewHolder = new NewsViewHolder(this);
            paramView = inflater.inflate(R.layout.listviewlayout_spot, null);
            localNewsViewHolder.titleText = (TextView)paramView.findViewById(R.id.tv_new_name);
            localNewsViewHolder.timeText = (TextView)paramView.findViewById(R.id.tv_time);
            localNewsViewHolder.moreButton = (Button)paramView.findViewById(R.id.info_more);
            paramView.setTag(localNewsViewHolder);
        }
        else
        {
            localNewsViewHolder = (NewsViewHolder)paramView.getTag();
        }
        localNewsViewHolder.titleText.setText(((NewsItem)items.get(paramInt)).getTitle());
        // Shows the first two colon-separated parts of the time, so "08:30:15" becomes "08:30". A
        // time with no colon throws here.
        localNewsViewHolder.timeText.setText(String.valueOf(((NewsItem)items.get(paramInt)).getTime().split(":")[0]) + ":" + ((NewsItem)items.get(paramInt)).getTime().split(":")[1]);
        localNewsViewHolder.titleText.setTextSize(MainActivity.textBaseSize - 5);
        localNewsViewHolder.timeText.setTextSize(MainActivity.textBaseSize - 7);
        // The listener is rebound on each call so a recycled row's button opens the item it
        // currently shows.
        localNewsViewHolder.moreButton.setOnClickListener(new NewsClickListener(this, paramInt));
        return paramView;
    }
}
