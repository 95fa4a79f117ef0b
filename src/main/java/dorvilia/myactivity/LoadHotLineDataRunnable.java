/*
 * Fetches the classical line named by the owner's lineName through SoapService and posts the bytes
 * to the owner's handler, in a Bundle under the key result. A reply is posted only while the
 * progress dialog is still showing, and a null reply just dismisses that dialog.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import app.spotmap.myclass.SoapService;

class LoadHotLineDataRunnable implements Runnable{

	final HotExistedStaticLine owner;

	LoadHotLineDataRunnable(HotExistedStaticLine a_owner){
		owner = a_owner;
	}

	@Override
	public void run() {

		byte[] result = SoapService.getClassicalLineByName(owner.lineName);
		if(result!=null)
		{
			if(owner.progressDialog.isShowing())
			{
				Message msg = owner.handler.obtainMessage();
				Bundle data = new Bundle();

				data.putByteArray("result", result);
				msg.setData(data);
				msg.sendToTarget();
			}
		}else{
			owner.progressDialog.dismiss();
		}
	}
}
