package dorvilia.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Date;

import app.spotmap.myclass.SoapService;

/**
 * Collects UI state and persists a new arrangement then starts Arrangements4travel.
 */
final class SaveArrangementClickListener implements View.OnClickListener {
    
    SaveArrangementClickListener(Addclassic context) {
        this.owner = context;
    }
    
    private final Addclassic owner;
    
    @Override
    public final void onClick(View v) {
        String line = null;
        String name = null;
        int type = 0;
        int tripTime = 1;
        // Exact label match; any other text gives type 0.
        type = owner.d1Text.getText().toString().equals("自驾") ? 1 : 0;
        // Only the first character after trimming is parsed, so "3 days" gives 3. A non-digit
        // first character throws NumberFormatException.
        tripTime = Integer.parseInt(owner.d2Text.getText().toString().trim().substring(0, 1));
        int days = 0;
        
        Date date = new Date();
        DateFormat format = DateFormat.getDateTimeInstance();
        String timestring = format.format(date);
        // The title is suffixed with the current date-time in the default locale format, so
        // repeated saves get different names.
        name = String.valueOf(owner.existingLine.getCity()) + timestring;
        days = owner.existingLine.getDays();
        String udid = MainActivity.deviceId;
        String startdate = owner.showDateText.getText().toString();
        // The basic info is inserted before the line is put, and both use the same device id. If
        // either call fails, nothing more is sent and the form stays open with a toast.
        line = owner.existingLine.getName();
        if (!SoapService.insertBasicInfo(udid, name, type, tripTime, days, startdate, 1)
                || !SoapService.getClassicalPlanByPut(udid, line)) {
            Toast.makeText(owner, "网络出错", Toast.LENGTH_SHORT).show();
            return;
        }
        
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putInt("scjpage", 3);
        intent.putExtras(b);
        intent.setClass(owner, Arrangements4travel.class);
        owner.startActivity(intent);
        owner.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        // Finished so that Back from the arrangement list does not return to this form.
        owner.finish();
    }
}
