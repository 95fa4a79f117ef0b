package app.spotmap.myclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import dorvilia.myactivity.NewsDetailActivity;
import dorvilia.myactivity.R;

/**
 * Opens the detail screen for one news item.
 */
final class NewsClickListener
    implements View.OnClickListener
{
    final NewsAdapter adapter;
    private final int position;

    NewsClickListener(NewsAdapter paramNewsAdapter, int paramInt)
    {
        adapter = paramNewsAdapter;
        position = paramInt;
    }

    public final void onClick(View paramView)
    {
        Intent localIntent = new Intent();
        localIntent.setClass(adapter.context, NewsDetailActivity.class);
        Bundle localBundle = new Bundle();
        // The item is looked up at click time from the adapter's list, which is the caller's own
        // list and may have changed since binding. It must be Serializable for this cast.
        localBundle.putSerializable("mytouristinfo", (Serializable) adapter.items.get(position));
        localIntent.putExtras(localBundle);
        adapter.context.startActivity(localIntent);
        ((Activity)adapter.context).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
}
