/*
 * Builds a new full-screen date dialog from the dialogbydate layout on each click and seeds its
 * picker with today's date. The ensure button only dismisses the dialog. The other button writes
 * the date captured when the dialog opened into the owner's date text, then dismisses.
 */
package dorvilia.myactivity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Shows a date picker dialog initialised with today's date.
 */
final class DatePickerClickListener implements View.OnClickListener {
    
    DatePickerClickListener(Addclassic context) {
        this.owner = context;
    }
    
    /**
     * Package-visible so that DateSetListener can reach the owner's showDateText through it.
     */
    final Addclassic owner;
    
    @Override
    public final void onClick(View v) {
        View dateView = LayoutInflater.from(owner).inflate(R.layout.dialogbydate, null);
        Dialog dateDialog = new Dialog(owner, R.style.dialog_fullscreen);
        dateDialog.setContentView(dateView);
        dateDialog.show();
        
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0; DateSetListener adds one when it formats
        // the text.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        
        DatePicker datePicker = (DatePicker) dateView.findViewById(R.id.datePicker1);
        datePicker.init(year, month, day, new DateChangedListener(this));
        
        Button ensureButton = (Button) dateView.findViewById(R.id.btn_date_ensure);
        ensureButton.setOnClickListener(new DateDialogDismissListener(this, dateDialog));
        Button cancleButton = (Button) dateView.findViewById(R.id.btn_date_cancle);
        cancleButton.setOnClickListener(new DateSetListener(this, year, month, day, dateDialog));
    }
}
