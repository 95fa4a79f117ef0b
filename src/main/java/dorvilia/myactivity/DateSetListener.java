/*
 * Holds the year, month and day fixed when the dialog opened, so later changes in the picker do
 * not alter what it writes.
 */
package dorvilia.myactivity;

import android.app.Dialog;
import android.view.View;

/**
 * Writes the dialog's initial date into the date text and dismisses the dialog.
 */
final class DateSetListener implements View.OnClickListener {
    
    DateSetListener(DatePickerClickListener context, int yearInt, int monthInt,
                    int dayInt, Dialog dialog) {
        this.owner = context;
        this.year = yearInt;
        this.month = monthInt;
        this.day = dayInt;
        this.dialog = dialog;
    }
    
    private final DatePickerClickListener owner;
    private final int year;
    private final int month;
    private final int day;
    private final Dialog dialog;
    
    @Override
    public final void onClick(View v) {
        // The month is stored zero-based, so month 0 and day 5 are written as year/1/5, with no
        // zero padding.
        owner.owner.showDateText.setText(String.valueOf(year) + "/" + (month + 1) + "/" + day);
        dialog.dismiss();
    }
}
