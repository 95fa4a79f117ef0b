/*
 * Background job for Trip_editview that loads the current day's afternoon spots through
 * SoapService.getSpotByPlanLine. It hands the raw bytes to afternoonHandler under the key
 * "result", where AfternoonListHandler parses them.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import app.spotmap.myclass.SoapService;

final class AfternoonFetchTask implements Runnable {
	
	final Trip_editview activity;
	
	AfternoonFetchTask( Trip_editview activity ) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String deviceId = MainActivity.deviceId;
		int touristId = this.activity.touristId;
		// dayIndex is zero-based while the request takes one-based days. This task passes 2 as the
		// last argument where MorningFetchTask passes 0.
		int day = this.activity.dayIndex + 1;
		byte[] byteResult = SoapService.getSpotByPlanLine( this.activity.touristId, day, 2 );

		if( byteResult != null ) {

			// The result goes to afternoonHandler only while the progress dialog is still showing;
			// otherwise it is dropped.
			if( this.activity.progressDialog.isShowing() ) {
				
				// obtainMessage binds the message to afternoonHandler, so sendToTarget queues it
				// on that handler's thread and no parsing happens here.
				Message msg = this.activity.afternoonHandler.obtainMessage();
				
				Bundle bundle = new Bundle();
				bundle.putByteArray("result", byteResult);
				
				msg.setData(bundle);
				msg.sendToTarget();
			}
		}
		else {
			this.activity.progressDialog.dismiss();
		}
	}
}
