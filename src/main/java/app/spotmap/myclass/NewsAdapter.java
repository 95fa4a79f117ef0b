/*
 * Binds NewsItem records to list rows showing a title, a shortened time and a button that opens
 * the item's detail screen through NewsClickListener. It keeps the caller's list itself rather
 * than a copy, so changes to that list appear once the view refreshes.
 */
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

public final class NewsAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    Context context;
    /**
     * This initial list is replaced by the constructor's argument.
     */
    List items = new LinkedList();

    public NewsAdapter(Context context, List list)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = list;
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        // Always null; NewsClickListener reads adapter.items directly instead.
        return null;
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	NewsViewHolder holder;
        if (convertView == null)
        {
        	holder = new NewsViewHolder(this);
            convertView = inflater.inflate(R.layout.listviewlayout_spot, null);
            holder.titleText = (TextView)convertView.findViewById(R.id.tv_new_name);
            holder.timeText = (TextView)convertView.findViewById(R.id.tv_time);
            holder.moreButton = (Button)convertView.findViewById(R.id.info_more);
            convertView.setTag(holder);
        }
        else
        {
            holder = (NewsViewHolder)convertView.getTag();
        }
        holder.titleText.setText(((NewsItem)items.get(position)).getTitle());
        // Only the first two colon-separated parts are shown, so "08:30:15" becomes "08:30"; a
        // time with no colon throws ArrayIndexOutOfBoundsException.
        holder.timeText.setText(String.valueOf(((NewsItem)items.get(position)).getTime().split(":")[0]) + ":" + ((NewsItem)items.get(position)).getTime().split(":")[1]);
        holder.titleText.setTextSize(MainActivity.textBaseSize - 5);
        holder.timeText.setTextSize(MainActivity.textBaseSize - 7);
        // A new listener is attached on each bind so a recycled row opens the item it now shows.
        holder.moreButton.setOnClickListener(new NewsClickListener(this, position));
        return convertView;
    }
}
