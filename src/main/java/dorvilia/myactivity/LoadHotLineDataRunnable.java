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

		byte[] dios = SoapService.getClassicalLineByName(owner.lineName);
		if(dios!=null)
		{
			// Data is delivered only while progressDialog is showing, otherwise it is dropped. A
			// null reply just dismisses the dialog.
			if(owner.progressDialog.isShowing())
			{
				Message msgphase = owner.handler.obtainMessage();
				Bundle statephase = new Bundle();

				statephase.putByteArray("result", dios);
				msgphase.setData(statephase);
				msgphase.sendToTarget();
			}
		}else{
			owner.progressDialog.dismiss();
		}
	}
}
