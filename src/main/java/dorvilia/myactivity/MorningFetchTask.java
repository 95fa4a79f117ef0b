/*
 * Runs one morning-spot request through SoapService.getSpotByPlanLine and posts the raw reply
 * under the key "result" to the activity's morningHandler. MorningListHandler reads that key.
 * touristId, dayIndex and progressDialog must be set on the activity before run is called.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import app.spotmap.myclass.SoapService;

final class MorningFetchTask implements Runnable {
	
	final Trip_editview activity;
	
	MorningFetchTask( Trip_editview activity ) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		
		// dayIndex is zero-based while the request takes one-based days: dayIndex 0 asks for day
		// 1.
		int day = this.activity.dayIndex + 1;
		byte[] byteResult = SoapService.getSpotByPlanLine( this.activity.touristId, day, 0 );

		if( byteResult != null ) {

			// The result goes to morningHandler only while the progress dialog is still showing;
			// otherwise it is dropped.
			if( this.activity.progressDialog.isShowing() ) {
				
				// obtainMessage binds the message to morningHandler, so sendToTarget delivers it
				// on that handler's thread.
				Message msg = this.activity.morningHandler.obtainMessage();
				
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
