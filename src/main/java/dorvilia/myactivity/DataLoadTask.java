/*
 * Background job that fetches the plan line bytes for MainActivity.deviceId through SoapService
 * and passes them to the Nav_view handler.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import app.spotmap.myclass.SoapService;

final class DataLoadTask implements Runnable
{
	final Nav_view activity;
	
	DataLoadTask(Nav_view nav_view)
	{
		activity = nav_view;
	}

	public final void run() {
				byte[] firstLine = SoapService.getPlanLineByRegId(MainActivity.deviceId);
				// A null reply sends no message, so the handler gets nothing to react to.
				if(null!=firstLine)
				{
				  Message msg = activity.handler.obtainMessage();
				  Bundle b = new Bundle();
				  b.putByteArray("result", firstLine);
				  msg.setData(b);
				  msg.sendToTarget();
				}
	}
}
