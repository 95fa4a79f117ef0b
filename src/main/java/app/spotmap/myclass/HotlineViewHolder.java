/*
 * Holds one row's views, found once by HotlineAdapter.getView and kept as the row's tag, plus the
 * adapter that created it.
 */
package app.spotmap.myclass;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

//用来优化ListView    
public final class HotlineViewHolder {
    public TextView titleText, nameText;
    public Button starButton, picButton, toggleButton;
    public ViewGroup container;
    final HotlineAdapter adapter;

    public HotlineViewHolder(HotlineAdapter hotlineAdapter) {
        adapter = hotlineAdapter;
    }
}
