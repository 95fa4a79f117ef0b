/*
 * Receives the bytes AfternoonFetchTask sent, on afternoonHandler's thread. It closes the progress
 * dialog, decodes a fresh list of RouteData records into afternoonSpots and then calls
 * showAfternoonList.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.LinkedList;

import app.spotmap.myclass.RouteData;

final class AfternoonListHandler extends Handler {

	final Trip_editview activity;

	AfternoonListHandler(Trip_editview activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Dismissed first, so the dialog closes even when parsing fails.
		this.activity.progressDialog.dismiss();

		Bundle bundle = msg.getData();
		byte[] bytes = bundle.getByteArray("result");

		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			DataInputStream dis = new DataInputStream(bais);
			
			// Replaced before parsing. A missing or truncated array leaves only the records read
			// so far, and showAfternoonList still runs.
			this.activity.afternoonSpots = new LinkedList<RouteData>();
			int i = 0;
			// j is reset for each record and counts the bytes copied into td.
			int j = 0;

			// Format: a big-endian int record count, then for each record an int length and that
			// many bytes. For example, 00000001 00000003 followed by three bytes gives one record.
			int size = dis.readInt();

			for (; i < size; i++) {

				RouteData rd = new RouteData();

				int listSize = dis.readInt();

				// The bytes are copied one at a time; a buffer that ends early throws EOFException
				// here, which the empty catch below swallows.
				byte[] td = new byte[listSize];

				for (j = 0; j < listSize; j++) {
					td[j] = dis.readByte();
				}

				rd.readFromBytes(td);

				this.activity.afternoonSpots.add(rd);
			}

		} catch (Exception e) {
		}

		// Runs whether parsing finished or stopped, so the list is redrawn after every reply.
		this.activity.showAfternoonList();
	}
}
