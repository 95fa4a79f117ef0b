/*
 * Receives the bytes EveningFetchTask posted, on eveningHandler's thread. It closes the progress
 * dialog, decodes a fresh list of RouteData records into eveningSpots, and calls showEveningList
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

import app.spotmap.myclass.RouteData;

/**
 * Handles the result of evening spot loading and shows the list.
 */
final class EveningListHandler extends Handler {
    
    EveningListHandler(Trip_editview context) {
        this.ctx = context;
    }
    
    private final Trip_editview ctx;
    
    @Override
    public final void handleMessage(Message msg) {
        // Dismissed before parsing so the dialog closes even when the buffer is malformed.
        ctx.progressDialog.dismiss();
        Bundle b = msg.getData();
        // The key must match the one EveningFetchTask writes. A missing entry gives null, so
        // ByteArrayInputStream throws before eveningSpots is replaced.
        byte[] buffer = b.getByteArray("result");
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            DataInputStream dis = new DataInputStream(bais);
            // Replaced before reading, so on a short or corrupt buffer the spots parsed so far are
            // kept and still shown.
            ctx.eveningSpots = new LinkedList<RouteData>();
            // A count of zero or less leaves the new list empty.
            int len = dis.readInt();
            for (int i = 0; i < len; i++) {
                RouteData poi = new RouteData();
                int byteArrayLen = dis.readInt();
                // A negative or oversized length stops parsing before any array is allocated.
                if (byteArrayLen < 0 || byteArrayLen > dis.available())
                    throw new EOFException();
                // Example: after a count of 2, a record of length 1 with its byte is kept; then a
                // length of 5 with two bytes left throws, so one spot is shown.
                byte[] byteArray = new byte[byteArrayLen];
                for (int j = 0; j < byteArrayLen; j++)
                    byteArray[j] = dis.readByte();
                poi.readFromBytes(byteArray);
                ctx.eveningSpots.add(poi);
            }
        } catch (Exception e) {
        }
        ctx.showEveningList();
    }
}
