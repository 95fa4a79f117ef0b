/*
 * Holds one row's title label and checkbox, both null until assigned.
 */
package app.spotmap.myclass;

import android.widget.CheckBox;
import android.widget.TextView;

public final class CheckableViewHolder
{
    public TextView title = null;
    public CheckBox checkBox = null;
}
