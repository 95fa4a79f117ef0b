/*
 * Background job for Trip_editview that loads the current day's lodging entries through
 * SoapService.getPOIByPlanLine. It posts the raw bytes to lodgingHandler under the key "result"
 * for LodgingListHandler to parse.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import app.spotmap.myclass.SoapService;

/**
 * Fetches the lodging spots for the current day.
 */
final class LodgingFetchTask implements Runnable {
    
    LodgingFetchTask(Trip_editview context) {
        this.ctx = context;
    }
    
    private final Trip_editview ctx;
    
    @Override
    public final void run() {
        // Converts zero-based dayIndex to the 1-based day the service expects, so index 0 requests
        // day 1.
        int day = ctx.dayIndex + 1;
        // The last argument is 5 here, where DinnerFetchTask passes 3 to the same call.
        byte[] buffer = SoapService.getPOIByPlanLine(ctx.touristId, day, 5);
        if (buffer != null) {
            // Posts only while the dialog is showing; a null buffer closes the dialog without
            // showing the list.
            if (ctx.progressDialog.isShowing()) {
                // The message belongs to lodgingHandler, so sendToTarget queues it on that
                // handler's thread.
                Message msg = ctx.lodgingHandler.obtainMessage();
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
