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

/**
 * Binds RouteData entries to spot rows. items is a copy of the constructor list.
 */
public final class SpotAdapter extends BaseAdapter
{
    private List items;
    private LayoutInflater inflater;
    private Context context;
    private int baseSize = 20;

    public SpotAdapter(Context paramContext, List paramList)
    {
        context = paramContext;
        inflater = LayoutInflater.from(paramContext);
        items = new LinkedList();
        setItems(paramList);
    }

    private void setItems(List paramList)
    {
        items.clear();
        int i = 0;
        while (i < paramList.size())
        {
        	items.add((RouteData)paramList.get(i));
            i += 1;
        }
        return;
    }

    /**
     * Opens the detail screen for a row. The name is read from the row's text view, so it is
     * whatever is on screen at click time. context must be an Activity for the transition call to
     * succeed.
     */
    public final void openDetail(int paramInt, SpotViewHolder paramSpotViewHolder)
    {
        Intent localIntent = new Intent();
        Bundle localBundle = new Bundle();
        // The detail screen receives spottype 2, the row position and the displayed name.
        localBundle.putInt("spottype", 2);
        localBundle.putInt("position", paramInt);
        localBundle.putString("spotname", paramSpotViewHolder.nameText.getText().toString());
        localIntent.putExtras(localBundle);
        localIntent.setClass(context, HotScenicSpots.class);
        context.startActivity(localIntent);
        ((Activity)context).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int paramInt)
    {
        return items.get(paramInt);
    }

    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        SpotViewHolder localSpotViewHolder;
        if (paramView == null)
        {
            localSpotViewHolder = new SpotViewHolder(this);
            paramView = inflater.inflate(R.layout.listviewlayout4spot, null);
            localSpotViewHolder.nameText = ((TextView)paramView.findViewById(R.id.tv1));
            localSpotViewHolder.priceText = ((TextView)paramView.findViewById(R.id.tv2));
            localSpotViewHolder.descText = ((TextView)paramView.findViewById(R.id.tv3));
            localSpotViewHolder.moneyText = ((TextView)paramView.findViewById(R.id.moneyimg));
            localSpotViewHolder.picButton = ((Button)paramView.findViewById(R.id.btn3));
            paramView.setTag(localSpotViewHolder);
        }
        else
        {
        	localSpotViewHolder = (SpotViewHolder)paramView.getTag();
        }
        localSpotViewHolder.nameText.setText(((RouteData)items.get(paramInt)).getName());
        // The price line is getKind() followed by a unit suffix.
        localSpotViewHolder.priceText.setText(String.valueOf(((RouteData)items.get(paramInt)).getKind()) + "\u5143");
        localSpotViewHolder.descText.setText(((RouteData)items.get(paramInt)).getAddress());
        // Uses the first entry of getBlocks(). An item with no blocks throws here.
        Bitmap localBitmap = BitmapFactory.decodeByteArray((byte[])((RouteData)items.get(paramInt)).getBlocks().get(0), 0, ((byte[])((RouteData)items.get(paramInt)).getBlocks().get(0)).length);
        localSpotViewHolder.picButton.setBackgroundDrawable(new BitmapDrawable(localBitmap));
        // With a base size of 20, the name gets 12, the price and currency 15, and the description
        // 10.
        localSpotViewHolder.nameText.setTextSize(MainActivity.textBaseSize - 8);
        localSpotViewHolder.priceText.setTextSize(MainActivity.textBaseSize - 5);
        localSpotViewHolder.descText.setTextSize(MainActivity.textBaseSize - 10);
        localSpotViewHolder.moneyText.setTextSize(MainActivity.textBaseSize - 5);
        // A new listener is set on each bind, so a recycled button opens the row it now shows
        // rather than the one it first showed.
        localSpotViewHolder.picButton.setOnClickListener(new SpotClickListener(this, paramInt, localSpotViewHolder));
        return paramView;
    }
}
