package dorvilia.myactivity;

import android.widget.TimePicker;

/**
 * Reacts to hour/minute changes in the time picker and updates the display.
 */
final class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    
    TimeChangedListener(TimePickerClickListener context) {
        this.ctx = context;
    }
    
    private final TimePickerClickListener ctx;
    
    @Override
    public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // The minute is not zero-padded, so 9 h 5 min shows as "9:5".
        ctx.activity.showTimeText.setText(String.valueOf(hourOfDay) + ":" + minute);
    }
}
