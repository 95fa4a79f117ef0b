/*
 * Dismisses the dialog supplied at construction each time its view is clicked, without reading or
 * writing any time value.
 */
package dorvilia.myactivity;

import android.app.Dialog;
import android.view.View;

final class PickerCloseListener implements View.OnClickListener {
    
    PickerCloseListener(TimePickerClickListener context, Dialog dialog) {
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
