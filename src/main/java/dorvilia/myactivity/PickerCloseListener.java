package dorvilia.myactivity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the time picker dialog without writing any value.
 */
final class PickerCloseListener implements View.OnClickListener {
    
    PickerCloseListener(TimePickerClickListener context, Dialog tpDialog) {
        this.ctx = context;
        this.dialog = tpDialog;
    }
    
    private final TimePickerClickListener ctx;
    private final Dialog dialog;
    
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
