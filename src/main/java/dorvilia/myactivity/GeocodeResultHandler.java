/*
 * Shows geocoding outcomes on the MyLocation screen, on the thread that owns this handler. Code
 * 3000 walks the Address list stored in location.results and shows each address as a toast and as
 * a new line of text. Code 1001 replaces the text with a prompt to check the network connection.
 * Both paths hide the progress bar and the left info view.
 */
package dorvilia.myactivity;

import android.location.Address;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.List;

final class GeocodeResultHandler extends Handler {
	final MyLocation location;

	GeocodeResultHandler(MyLocation act) {
		this.location = act;
	}

	public void handleMessage(Message msg) {
		if (msg.what == 3000) {
			location.searching = true;
			// The unchecked cast needs results to hold Address objects before code 3000 is sent.
			for (Address address : (List<Address>) location.results) {
				String result = address.getPremises() + ":"
						+ address.getAdminArea();
				if (address.getLocality() != null)
					result += address.getLocality();
				if (address.getSubLocality() != null)
					result += address.getSubLocality();
				result += address.getFeatureName() + "附近       ";
				Toast.makeText(location.getApplicationContext(), result,
						Toast.LENGTH_SHORT).show();
				// The new text is appended to the old text rather than replacing it, so each
				// address gets its own line.
				String text = location.locationInfoView.getText().toString() + "\n";
				location.locationInfoView.setText(text + result);
				location.findViewById(R.id.progressBar1).setVisibility(View.GONE);
				location.leftInfoView.setVisibility(View.GONE);
			}
		} else if (msg.what == 1001) {
			location.searching = false;
			location.locationInfoView.setText("请检查网络连接是否正确?               ");
			location.leftInfoView.setVisibility(View.GONE);
			location.findViewById(R.id.progressBar1).setVisibility(View.GONE);
		}
	}
}
