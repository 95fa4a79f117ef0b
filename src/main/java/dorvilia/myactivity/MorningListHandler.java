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
		byte abyte0[] = message.getData().getByteArray("result");
		try {
			ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(
					abyte0);
			DataInputStream datainputstream = new DataInputStream(
					bytearrayinputstream);
			editView.morningSpots = new LinkedList();
			// Format: an int count, then for each entry an int length followed by that many bytes
			// for RouteData.
			int count = datainputstream.readInt();
			for (int i = 0; i < count; i++) {
				RouteData r = new RouteData();
				int j1 = datainputstream.readInt();
				byte abyte1[] = new byte[j1];
				for (int k1 = 0; k1 < j1; k1++)
					abyte1[k1] = datainputstream.readByte();
				r.readFromBytes(abyte1);
				editView.morningSpots.add(r);

			}
		} catch (Exception exception) {
		}

		// Runs even when parsing fails, showing whatever entries were read before the failure.
		editView.showMorningList();
	}
}
