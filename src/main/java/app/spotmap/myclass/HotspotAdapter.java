/*
 * Binds a list of SegmentData items to list rows inflated from the hotspot layout. The constructor
 * copies the caller's list into its own LinkedList, so later changes to that list are not seen.
 * getView reuses recycled rows through a HotspotViewHolder kept as the view's tag, then fills a
 * position label, the item's name, a star drawable chosen by MainActivity from the item's type,
 * and a picture decoded from the item's bytes.
 */
package app.spotmap.myclass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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

public final class HotspotAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private Context context;
    private List items;
    private int baseSize = 20;

    public HotspotAdapter(Context context, List list)
    {
        items = new LinkedList();
        this.context = context;
        inflater = LayoutInflater.from(context);
        setItems(list);
    }

    /**
     * Casting each element here makes a non-SegmentData entry fail with ClassCastException at
     * construction rather than later in getView.
     */
    private void setItems(List list)
    {
        items.clear();
        int i = 0;
        while (i < list.size())
        {
            items.add((SegmentData)list.get(i));
            i += 1;
        }
        return;
    }

    public final int getCount()
    {
        return items.size();
    }

    /**
     * Returns the position boxed as an Integer, not the SegmentData at that position.
     */
    public final Object getItem(int position)
    {
        return position;
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	HotspotViewHolder holder;
        // A row is inflated only when the list offers no recycled view; the holder stored in its
        // tag saves repeated findViewById calls on later binds.
        if (convertView == null)
        {
        	holder = new HotspotViewHolder(this);
            convertView = inflater.inflate(R.layout.hotspot, null);
            holder.indexText = (TextView)convertView.findViewById(R.id.tv_hotspot);
            holder.nameText = (TextView)convertView.findViewById(R.id.tv_hotspot_name);
            holder.starButton = (Button)convertView.findViewById(R.id.btn_hotspot_star);
            holder.picButton = ((Button)convertView.findViewById(R.id.btn_hotspot_pic));
            holder.layout = ((ViewGroup)convertView.findViewById(R.id.ll_hotspot));
            convertView.setTag(holder);
        }
        else
        {
            holder = (HotspotViewHolder)convertView.getTag();
        }
        // The label shows the position counted from one, so position 0 shows 1.
        holder.indexText.setText("\t\u70ed\u95e8\u666f\u70b9" + String.valueOf(1 + position) + "\t");
        holder.nameText.setText(((SegmentData)items.get(position)).getName().toString());
        holder.starButton.setBackgroundDrawable(context.getResources().getDrawable(MainActivity.starDrawable(((SegmentData)items.get(position)).getType())));
        // The whole data array of the item is decoded again on every bind.
        Bitmap bitmap = BitmapFactory.decodeByteArray(((SegmentData)items.get(position)).getData(), 0, ((SegmentData)items.get(position)).getData().length);
        holder.picButton.setBackgroundDrawable(new BitmapDrawable(bitmap));
        // Sizes follow MainActivity.textBaseSize at bind time; a base of 20 gives 17 for the label
        // and 14 for the name.
        holder.indexText.setTextSize(MainActivity.textBaseSize - 3);
        holder.nameText.setTextSize(MainActivity.textBaseSize - 6);
        return convertView;
    }
}
