/*
 * Background job for Trip_editview that loads the current day's evening spots through
 * SoapService.getSpotByPlanLine. It posts the raw bytes to eveningHandler under the key "result"
 * for EveningListHandler to parse.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import app.spotmap.myclass.SoapService;

/**
 * Fetches the evening spots for the current day.
 */
final class EveningFetchTask implements Runnable {
    
    EveningFetchTask(Trip_editview context) {
        this.ctx = context;
    }
    
    private final Trip_editview ctx;
    
    @Override
    public final void run() {
        String user = MainActivity.deviceId;
        int planId = ctx.touristId;
        // dayIndex is zero-based and the service expects a 1-based day, so index 0 requests day 1.
        int day = ctx.dayIndex + 1;
        // The last argument is 4 here; AfternoonFetchTask passes 2 and MorningFetchTask 0 to the
        // same call.
        byte[] buffer = SoapService.getSpotByPlanLine(ctx.touristId, day, 4);
        if (buffer != null) {
            // Posts only while the progress dialog is still showing; on a null buffer the dialog
            // closes and no list is shown.
            if (ctx.progressDialog.isShowing()) {
                // The message belongs to eveningHandler, so sendToTarget queues it on that
                // handler's thread.
                Message msg = ctx.eveningHandler.obtainMessage();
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
