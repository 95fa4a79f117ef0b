/*
 * Receives the bytes DinnerFetchTask posted, on dinnerHandler's thread. It closes the progress
 * dialog, decodes a fresh list of PoiData records into dinnerSpots, and calls showDinnerList
 * whether or not decoding finished.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.DataInputStream;
import java.util.LinkedList;

import app.spotmap.myclass.PoiData;

/**
 * Parses the dinner spots from the service response and shows them.
 */
final class DinnerListHandler extends Handler {
    
    DinnerListHandler(Trip_editview context) {
        this.ctx = context;
    }
    
    private final Trip_editview ctx;
    
    @Override
    public final void handleMessage(Message msg) {
        // Dismissed before parsing so the dialog closes even if the buffer is malformed.
        ctx.progressDialog.dismiss();
        Bundle b = msg.getData();
        // The key must match the one DinnerFetchTask writes. A missing entry gives null, so
        // ByteArrayInputStream throws before dinnerSpots is replaced.
        byte[] buffer = b.getByteArray("result");
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            DataInputStream dis = new DataInputStream(bais);
            // Replaced before reading; any exception leaves the spots parsed so far in place, and
            // the list is still shown.
            ctx.dinnerSpots = new LinkedList<PoiData>();
            // A count of zero or less leaves the new list empty.
            int len = dis.readInt();
            for (int i = 0; i < len; i++) {
                PoiData poi = new PoiData();
                int byteArrayLen = dis.readInt();
                // A negative length or one beyond the remaining bytes stops parsing before
                // allocation.
                if (byteArrayLen < 0 || byteArrayLen > dis.available())
                    throw new EOFException();
                // Example: after a count of 2, a record of length 1 with its byte is kept; then a
                // length of 5 with two bytes left throws, so one spot is shown.
                byte[] byteArray = new byte[byteArrayLen];
                for (int j = 0; j < byteArrayLen; j++)
                    byteArray[j] = dis.readByte();
                poi.readFromBytes(byteArray);
                ctx.dinnerSpots.add(poi);
            }
        } catch (Exception e) {
        }
        ctx.showDinnerList();
    }
}
