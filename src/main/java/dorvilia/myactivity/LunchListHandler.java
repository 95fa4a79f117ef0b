/*
 * Turns the reply bytes posted by LunchFetchTask into the activity's lunchSpots and then always
 * calls showLunchList. After the leading count, each slice is decoded by PoiData.readFromBytes.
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
 * Parses the lunch spots from the service response and shows them.
 */
final class LunchListHandler extends Handler {
    
    LunchListHandler(Trip_editview context) {
        this.ctx = context;
    }
    
    private final Trip_editview ctx;
    
    @Override
    public final void handleMessage(Message msg) {
        // Dismissed first so the dialog closes whatever the parse outcome.
        ctx.progressDialog.dismiss();
        Bundle b = msg.getData();
        // The "result" key is the one LunchFetchTask writes.
        byte[] buffer = b.getByteArray("result");
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            DataInputStream dis = new DataInputStream(bais);
            // Replaced before reading; on a corrupt buffer the spots parsed so far are kept and
            // still shown.
            ctx.lunchSpots = new LinkedList<PoiData>();
            // Example: a count of 2 with slices of 10 and 12 bytes uses 4 + 4 + 10 + 4 + 12 = 34
            // bytes.
            int len = dis.readInt();
            for (int i = 0; i < len; i++) {
                PoiData poi = new PoiData();
                int byteArrayLen = dis.readInt();
                // Rejects negative or oversized lengths before allocating the array.
                if (byteArrayLen < 0 || byteArrayLen > dis.available())
                    throw new EOFException();
                byte[] byteArray = new byte[byteArrayLen];
                // readByte throws EOFException if the stream ends early, and the catch then ends
                // the loop.
                for (int j = 0; j < byteArrayLen; j++)
                    byteArray[j] = dis.readByte();
                poi.readFromBytes(byteArray);
                // A spot is added only after readFromBytes returns, so a slice that throws never
                // enters the list.
                ctx.lunchSpots.add(poi);
            }
        } catch (Exception e) {
        }
        ctx.showLunchList();
    }
}
