/*
 * Click handler that StaticLineAdapter.getView attaches to a row's more button; it captures that
 * row's position and view holder and hands both to openLine on a tap.
 */
package app.spotmap.myclass;

import android.view.View;

final class AdapterMoreClickListener implements View.OnClickListener {
	
	final StaticLineAdapter adapter;
	private final int position;
	private final LineViewHolder holder;

	AdapterMoreClickListener(StaticLineAdapter adapter, int position, LineViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		adapter.openLine(position, holder);
	}
}
