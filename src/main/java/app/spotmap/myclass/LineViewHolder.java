/*
 * Caches the four child views of one list row, so StaticLineAdapter.getView can rebind a recycled
 * row without looking them up again.
 */
package app.spotmap.myclass;

import android.widget.Button;
import android.widget.TextView;

public final class LineViewHolder {
	final StaticLineAdapter owner;
	public TextView nameView;
	public TextView descriptionView;
	public Button starButton;
	public Button moreButton;
	public LineViewHolder(StaticLineAdapter adapter) {
		owner = adapter;
	}
}
