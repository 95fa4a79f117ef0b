/*
 * Backs a ListView whose rows show a title and a check box. Each item must be a HashMap, and the
 * value it holds under keys[0] becomes the row title. Each row's box shows the Boolean stored in
 * checkedStates for that position. The constructor copies keys and ids and then fills
 * checkedStates, so the map's entries follow the item count at construction.
 */
package app.spotmap.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import dorvilia.myactivity.R;

public final class CheckableAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater inflater = null;
    private List items = null;
    private String[] keys = null;
    private String value = null;
    private int[] ids = null;
    /**
     * Keys are Integer positions and values are Boolean. The map is public, so outside code can
     * change a row's state, and the next getView call for that row shows it.
     */
    public HashMap checkedStates;

    public CheckableAdapter(Context context, List items, String[] keys,
                            int[] ids) {
        this.context = context;
        this.items = items;
        // Copies the arrays, so later edits to the caller's own keys or ids do not reach the
        // adapter.
        this.keys = new String[keys.length];
        this.ids = new int[ids.length];
        System.arraycopy(keys, 0, this.keys, 0, keys.length);
        System.arraycopy(ids, 0, this.ids, 0, ids.length);
        inflater = LayoutInflater.from(this.context);
        initCheckedStates();
    }

    /**
     * Puts false for each index from 0 to items.size()-1; with three items the map holds 0, 1 and
     * 2. Items added to the list afterwards get no entry here.
     */
    private void initCheckedStates() {
        checkedStates = new HashMap();
        for (int i = 0; i < items.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CheckableViewHolder holder = new CheckableViewHolder();

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listviewlayout_poilist, null);
        }
        holder.title = (TextView) convertView.findViewById(R.id.tv_poiname);
        holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_state);
        convertView.setTag(holder);
        HashMap hm = (HashMap) items.get(position);
        if (hm != null) {
            value = (String) (hm.get(keys[0]));
            holder.title.setText(value);

        }
        // Unboxes the stored Boolean, so an entry must exist for every position that is drawn.
        holder.checkBox.setChecked((Boolean) checkedStates.get(position));
        return convertView;
    }

}
