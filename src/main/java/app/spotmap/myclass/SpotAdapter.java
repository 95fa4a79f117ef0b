/*
 * Binds RouteData items to spot rows showing a name, a price built from getKind, an address and a
 * picture from the item's first block. The constructor copies the caller's list. getView reuses
 * recycled rows via a SpotViewHolder tag and attaches a SpotClickListener to the picture button.
 * That listener calls openDetail, which starts HotScenicSpots with the row's position and
 * displayed name.
 */
package app.spotmap.myclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import dorvilia.myactivity.HotScenicSpots;
import dorvilia.myactivity.MainActivity;
import dorvilia.myactivity.R;

public final class SpotAdapter extends BaseAdapter
{
    private List items;
    private LayoutInflater inflater;
    private Context context;
    private int baseSize = 20;

    public SpotAdapter(Context context, List list)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new LinkedList();
        setItems(list);
    }

    /**
     * Each element is cast as it is copied, so a non-RouteData entry fails here with
     * ClassCastException.
     */
    private void setItems(List list)
    {
        items.clear();
        int i = 0;
        while (i < list.size())
        {
        	items.add((RouteData)list.get(i));
            i += 1;
        }
        return;
    }

    /**
     * Puts "spottype" fixed at 2, the row position and the name text currently shown in the holder
     * into the extras. The context must be an Activity for the transition cast that follows.
     */
    public final void openDetail(int position, SpotViewHolder holder)
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("spottype", 2);
        bundle.putInt("position", position);
        bundle.putString("spotname", holder.nameText.getText().toString());
        intent.putExtras(bundle);
        intent.setClass(context, HotScenicSpots.class);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    public final int getCount()
    {
        return items.size();
    }

    /**
     * Returns the RouteData itself, unlike HotspotAdapter, which returns the position.
     */
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        SpotViewHolder holder;
        if (convertView == null)
        {
            holder = new SpotViewHolder(this);
            convertView = inflater.inflate(R.layout.listviewlayout4spot, null);
            holder.nameText = ((TextView)convertView.findViewById(R.id.tv1));
            holder.priceText = ((TextView)convertView.findViewById(R.id.tv2));
            holder.descText = ((TextView)convertView.findViewById(R.id.tv3));
            holder.moneyText = ((TextView)convertView.findViewById(R.id.moneyimg));
            holder.picButton = ((Button)convertView.findViewById(R.id.btn3));
            convertView.setTag(holder);
        }
        else
        {
        	holder = (SpotViewHolder)convertView.getTag();
        }
        holder.nameText.setText(((RouteData)items.get(position)).getName());
        // The price is the getKind value followed by a fixed one-character suffix.
        holder.priceText.setText(String.valueOf(((RouteData)items.get(position)).getKind()) + "\u5143");
        holder.descText.setText(((RouteData)items.get(position)).getAddress());
        // getBlocks must hold at least one element and its first element must be a byte array; an
        // empty list throws IndexOutOfBoundsException here.
        Bitmap bitmap = BitmapFactory.decodeByteArray((byte[])((RouteData)items.get(position)).getBlocks().get(0), 0, ((byte[])((RouteData)items.get(position)).getBlocks().get(0)).length);
        holder.picButton.setBackgroundDrawable(new BitmapDrawable(bitmap));
        // Sizes follow MainActivity.textBaseSize; a base of 20 gives 12 for the name, 15 for price
        // and money, and 10 for the description.
        holder.nameText.setTextSize(MainActivity.textBaseSize - 8);
        holder.priceText.setTextSize(MainActivity.textBaseSize - 5);
        holder.descText.setTextSize(MainActivity.textBaseSize - 10);
        holder.moneyText.setTextSize(MainActivity.textBaseSize - 5);
        // The listener is rebuilt on every bind so it carries this row's current position and
        // holder.
        holder.picButton.setOnClickListener(new SpotClickListener(this, position, holder));
        return convertView;
    }
}
