/*
 * Opens NewsDetailActivity for one news row, passing the NewsItem at the captured position as a
 * Serializable extra under "mytouristinfo".
 */
package app.spotmap.myclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import dorvilia.myactivity.NewsDetailActivity;
import dorvilia.myactivity.R;

final class NewsClickListener
    implements View.OnClickListener
{
    final NewsAdapter adapter;
    private final int position;

    NewsClickListener(NewsAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent();
        // The adapter's context must be an Activity, because the transition call after
        // startActivity casts it.
        intent.setClass(adapter.context, NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mytouristinfo", (Serializable) adapter.items.get(position));
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
        ((Activity)adapter.context).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
}
