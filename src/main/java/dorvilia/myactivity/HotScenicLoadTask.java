/*
 * Fetches one spot's data from SoapService by activity.spotName and posts the raw bytes to
 * activity.handler under the key "result" for HotScenicSpotsHandler to parse. A null result only
 * closes the progress dialog.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import app.spotmap.myclass.SoapService;

final class HotScenicLoadTask implements Runnable {
	final HotScenicSpots activity;

	HotScenicLoadTask(HotScenicSpots activity) {
		this.activity = activity;
	}

	public final void run() {
		byte[] result;
		result = SoapService.getSpotByName(activity.spotName);
		if (result != null) {
			// If the progress dialog has already been closed, no message is sent and the detail
			// views are never filled.
			if (activity.progressDialog.isShowing()) {
				Message message = activity.handler.obtainMessage();

				Bundle b = new Bundle();

				b.putByteArray("result", result);

				message.setData(b);

				message.sendToTarget();
			}
		} else {
			activity.progressDialog.dismiss();
		}	
	}

}
