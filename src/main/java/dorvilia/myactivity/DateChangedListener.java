/*
 * Keeps a date text in step with a DatePicker. Each change writes year/month/day into the
 * showDateText of the owner reached through the DatePickerClickListener that made this listener.
 */
package dorvilia.myactivity;

import android.widget.DatePicker;

/**
 * Reacts to date changes in the date picker and updates the display.
 */
final class DateChangedListener implements DatePicker.OnDateChangedListener {
    
    DateChangedListener(DatePickerClickListener context) {
        this.ctx = context;
    }
    
    private final DatePickerClickListener ctx;
    
    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so March shows as 3.
        ctx.owner.showDateText.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
    }
}
