/*
 * Parses the reply posted by MorningFetchTask into a fresh morningSpots list of RouteData and then
 * always calls showMorningList.
 */
package dorvilia.myactivity;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.LinkedList;

import app.spotmap.myclass.RouteData;

final class MorningListHandler extends Handler {
	final Trip_editview editView;

	MorningListHandler(Trip_editview trip_editview) {
		editView = trip_editview;
	}

	@Override
	public final void handleMessage(Message message) {
		// The progress dialog closes before parsing, whatever the outcome.
		editView.progressDialog.dismiss();
		// Reads the key that MorningFetchTask writes.
		byte buffer[] = message.getData().getByteArray("result");
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(
					buffer);
			DataInputStream dis = new DataInputStream(
					bais);
			// The list is replaced before reading, so a failed parse still drops the previous
			// spots.
			editView.morningSpots = new LinkedList();
			// Format: an int count, then for each entry an int length followed by that many bytes
			// for RouteData.
			int count = dis.readInt();
			// Example: a count of 1 with a 6-byte slice reads 4 + 4 + 6 = 14 bytes.
			for (int i = 0; i < count; i++) {
				RouteData r = new RouteData();
				int length = dis.readInt();
				byte bytes[] = new byte[length];
				for (int j = 0; j < length; j++)
					bytes[j] = dis.readByte();
				// The entry is added only after readFromBytes returns, so a slice that throws is
				// left out and parsing stops there.
				r.readFromBytes(bytes);
				editView.morningSpots.add(r);

			}
		} catch (Exception exception) {
		}

		// Runs even when parsing fails, showing whatever entries were read before the failure.
		editView.showMorningList();
	}
}
