/*
 * Turns a message that carries a serialized byte array under "result" into the plan list. The
 * handler dismisses the owner's loading dialog, then decodes the trips and the per-day string
 * lists from the buffer. It finally installs a TripAdapter on the owner's planListView with
 * multiple choice turned on.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import app.spotmap.myclass.TripAdapter;
import app.spotmap.myclass.TripItem;

final class ArrangementsLoadHandler extends Handler {

    ArrangementsLoadHandler(Arrangements4travel context) {
        this.ctx = context;
    }

    private final Arrangements4travel ctx;

    @Override
    public final void handleMessage(Message msg) {
        // The dialog is dismissed before any decoding, so it closes even when the buffer is
        // malformed.
        ctx.loadingDialog.dismiss();
        List<TripItem> listTemp = new LinkedList<TripItem>();
        List<List<String>> dayArray = new LinkedList<List<String>>();
        Bundle b = msg.getData();
        byte[] buffer = b.getByteArray("result");
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            DataInputStream dis = new DataInputStream(bais);
            // First section: an int trip count, then for each trip an int byte length followed by
            // that many bytes. For example, a buffer that starts with 2 and then 10 holds two
            // trips, and the first trip takes the next 10 bytes.
            int len = dis.readInt();
            for (int i = 0; i < len; i++) {
                TripItem tripItem = new TripItem();
                int byteArrayLen = dis.readInt();
                // A negative length, or one larger than the bytes left, ends parsing here instead
                // of allocating an oversized array.
                if (byteArrayLen < 0 || byteArrayLen > dis.available())
                    throw new EOFException();
                byte[] byteArray = new byte[byteArrayLen];
                for (int j = 0; j < byteArrayLen; j++)
                    byteArray[j] = dis.readByte();
                tripItem.readFrom(byteArray);
                listTemp.add(tripItem);
            }
            // Second section: an int day count, then for each day an int string count followed by
            // that many readUTF strings, each with its two-byte length prefix.
            len = dis.readInt();
            for (int i = 0; i < len; i++) {
                int dayLen = dis.readInt();
                List<String> list = new LinkedList<String>();
                for (int j = 0; j < dayLen; j++) {
                    String s = dis.readUTF();
                    list.add(s);
                    Log.v("sdf", s);
                }
                dayArray.add(list);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < dayArray.size(); i++) {
            Log.v("sdfss", dayArray.get(i).toString() + "\n");
        }
        TripAdapter adapter = new TripAdapter(ctx, listTemp, 1, dayArray);
        ctx.planListView.setAdapter(adapter);
        // Rows may not take focus, so item clicks reach the list, which tracks several checked
        // rows at once.
        ctx.planListView.setItemsCanFocus(false);
        ctx.planListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter.notifyDataSetChanged();
    }
}
