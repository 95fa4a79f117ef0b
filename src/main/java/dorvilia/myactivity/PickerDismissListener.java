/*
 * Acts the same as PickerCloseListener: a click only dismisses the stored dialog, so nothing is
 * written back to the owning screen.
 */
package dorvilia.myactivity;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the time picker dialog.
 */
final class PickerDismissListener implements View.OnClickListener {
    
    PickerDismissListener(TimePickerClickListener context, Dialog dialog) {
        this.ctx = context;
        this.dialog = dialog;
    }
    
    private final TimePickerClickListener ctx;
    private final Dialog dialog;
    
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
