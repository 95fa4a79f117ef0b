/*
 * Parses the reply that GpsListener stored on a LocationTracker and overwrites the tracker's
 * coordinates with the ones it lists. This runs on the handler's thread when message 1 arrives.
 */
package app.spotmap.myclass;

import android.os.Handler;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LocationHandler extends Handler {
	final LocationTracker tracker;
	
	LocationHandler(LocationTracker tracker) {
		super();
		this.tracker = tracker;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only message 1 is acted on; any other code, including the 2 sent for a null response,
		// has no effect.
		switch (msg.what) {
		case 1:
			try {
				if (tracker.serverResponse == null ||
						tracker.serverResponse.length() == 0) {
					break;
				}
				JSONObject jsonobject = new JSONObject(tracker.serverResponse);
				String result = jsonobject.getString("message");
				if (result.equals("ok")) {
					JSONArray jsonArr = jsonobject.getJSONArray("list");
					// Each entry overwrites the previous one, so with three entries the
					// coordinates from index 2 remain; an empty list keeps the GPS values.
					for (int k = 0; k < jsonArr.length(); ++k) {
						JSONObject obj = (JSONObject) jsonArr.opt(k);
						// A non-numeric y or x throws NumberFormatException, caught below like a
						// JSONException.
						tracker.latitude = Double.valueOf(obj.getString("y")).doubleValue();
						tracker.longitude = Double.valueOf(obj.getString("x")).doubleValue();
					}
				}
			} catch (JSONException exception) {
				exception.printStackTrace();
			} catch (NumberFormatException exception) {
				exception.printStackTrace();
			}
			break;
		}
	}
}
