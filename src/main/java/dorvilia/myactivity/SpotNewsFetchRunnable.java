package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import app.spotmap.myclass.SoapService;

final class SpotNewsFetchRunnable implements Runnable {
    final Spotnews activity;

	SpotNewsFetchRunnable(Spotnews activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
		byte[] result = null;
		result = SoapService.getTouristInfo();
		// A null reply posts nothing to the handler and closes the loading dialog; otherwise the
		// bytes travel under the "result" key.
		if(result!=null){
			Message msg = activity.handler.obtainMessage();
			Bundle data = new Bundle();
			data.putByteArray("result", result);
			msg.setData(data);
			msg.sendToTarget();
		}else{
			activity.loadingDialog.dismiss();
		}
	}
}
