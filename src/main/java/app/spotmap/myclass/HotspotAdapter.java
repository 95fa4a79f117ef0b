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

/**
 * Binds SegmentData entries to hotspot rows. The list is copied at construction, so later changes
 * to the caller's list do not show here.
 */
public final class HotspotAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private Context context;
    private List items;
    private int baseSize = 20;

    public HotspotAdapter(Context paramContext, List paramList)
    {
        items = new LinkedList();
        context = paramContext;
        inflater = LayoutInflater.from(paramContext);
        setItems(paramList);
    }

    /**
     * Each element is cast to SegmentData as it is copied, so a wrong element type fails at
     * construction rather than while drawing.
     */
    private void setItems(List paramList)
    {
        items.clear();
        int i = 0;
        while (i < paramList.size())
        {
            items.add((SegmentData)paramList.get(i));
            i += 1;
        }
        return;
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int paramInt)
    {
        return paramInt;
    }

    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
    	HotspotViewHolder localHotspotViewHolder;
        // A new row looks up its views once and stores them in its tag. A recycled row reuses
        // them.
        if (paramView == null)
        {
        	localHotspotViewHolder = new HotspotViewHolder(this);
            paramView = inflater.inflate(R.layout.hotspot, null);
            localHotspotViewHolder.indexText = (TextView)paramView.findViewById(R.id.tv_hotspot);
            localHotspotViewHolder.nameText = (TextView)paramView.findViewById(R.id.tv_hotspot_name);
            localHotspotViewHolder.starButton = (Button)paramView.findViewById(R.id.btn_hotspot_star);
            localHotspotViewHolder.picButton = ((Button)paramView.findViewById(R.id.btn_hotspot_pic));
            localHotspotViewHolder.layout = ((ViewGroup)paramView.findViewById(R.id.ll_hotspot));
            paramView.setTag(localHotspotViewHolder);
        }
        else
        {
            localHotspotViewHolder = (HotspotViewHolder)paramView.getTag();
        }
        // Numbering is 1-based, so position 0 shows 1. Every field is set on each call because a
        // recycled row still shows the previous item.
        localHotspotViewHolder.indexText.setText("\t\u70ed\u95e8\u666f\u70b9" + String.valueOf(1 + paramInt) + "\t");
        localHotspotViewHolder.nameText.setText(((SegmentData)items.get(paramInt)).getName().toString());
        localHotspotViewHolder.starButton.setBackgroundDrawable(context.getResources().getDrawable(MainActivity.starDrawable(((SegmentData)items.get(paramInt)).getType())));
        // The picture is decoded from the item's bytes on every bind. Nothing is cached.
        Bitmap localBitmap = BitmapFactory.decodeByteArray(((SegmentData)items.get(paramInt)).getData(), 0, ((SegmentData)items.get(paramInt)).getData().length);
        localHotspotViewHolder.picButton.setBackgroundDrawable(new BitmapDrawable(localBitmap));
        // With a base size of 20, the index gets 17 and the name gets 14.
        localHotspotViewHolder.indexText.setTextSize(MainActivity.textBaseSize - 3);
        localHotspotViewHolder.nameText.setTextSize(MainActivity.textBaseSize - 6);
        return paramView;
    }
}
