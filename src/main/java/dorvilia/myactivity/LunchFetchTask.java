/*
 * Runs one lunch-spot request through SoapService.getPOIByPlanLine and posts the raw reply bytes
 * under the key "result" to the activity's lunchHandler for parsing. The activity's touristId,
 * dayIndex and progressDialog must be set before run is called.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import app.spotmap.myclass.SoapService;

/**
 * Fetches the lunch spots for the current day.
 */
final class LunchFetchTask implements Runnable {
    
    LunchFetchTask(Trip_editview context) {
        this.ctx = context;
    }
    
    private final Trip_editview ctx;
    
    @Override
    public final void run() {
        // dayIndex is zero-based and the service expects a 1-based day, so index 0 requests day 1.
        int day = ctx.dayIndex + 1;
        byte[] buffer = SoapService.getPOIByPlanLine(ctx.touristId, day, 1);
        if (buffer != null) {
            // Posts only while the dialog is showing; a null buffer closes the dialog without
            // showing the list.
            if (ctx.progressDialog.isShowing()) {
                // obtainMessage ties the message to lunchHandler, so sendToTarget delivers it on
                // that handler's thread.
                Message msg = ctx.lunchHandler.obtainMessage();
                Bundle b = new Bundle();
                b.putByteArray("result", buffer);
                msg.setData(b);
                msg.sendToTarget();
            }
        } else {
            ctx.progressDialog.dismiss();
        }
    }
}
