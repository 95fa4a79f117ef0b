/*
 * Closes the date dialog it was given when clicked and writes nothing from the picker.
 * DatePickerClickListener attaches it to the ensure button.
 */
package dorvilia.myactivity;

import android.app.Dialog;
import android.view.View;

final class DateDialogDismissListener implements View.OnClickListener {

    DateDialogDismissListener(DatePickerClickListener context, Dialog dialog) {
        this.ctx = context;
        this.dialog = dialog;
    }

    private final DatePickerClickListener ctx;
    private final Dialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
