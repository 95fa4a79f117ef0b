/*
 * Fetches the planned route for MainActivity.deviceId through SoapService and posts the bytes to
 * the owner's handler, in a Bundle under the key result. A reply is posted only while the loading
 * dialog is still showing, and a null reply just dismisses that dialog.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import app.spotmap.myclass.SoapService;

class LoadRouteDataRunnable implements Runnable{

	final Arrangements4travel father;

	LoadRouteDataRunnable(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void run() {
		byte[] result = SoapService
				.getPlanLineByRegId(MainActivity.deviceId);
		if(result!=null)
		{
			if(father.loadingDialog.isShowing())
			{
				Message msg = father.handler.obtainMessage();
				Bundle data = new Bundle();

				data.putByteArray("result", result);
				msg.setData(data);
				msg.sendToTarget();
			}
		}else{
			father.loadingDialog.dismiss();
		}
	}

}
