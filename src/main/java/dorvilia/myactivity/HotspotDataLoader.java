/*
 * Gets the recommended-spot bytes off the UI thread. It reads zynj/hotspot.txt under the storage
 * root when that file exists. Otherwise it fetches the bytes from SoapService and caches them as
 * hotspot.txt. Any bytes it gets go to activity.spotHandler under the "result" key, so parsing and
 * view updates happen on that handler's thread.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.spotmap.myclass.SoapService;

final class HotspotDataLoader implements Runnable{
	final MainActivity activity;

	HotspotDataLoader(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void run() 
	{
		 byte[] temp = null;
         
         	if(MainActivity.storage.fileExists("zynj/hotspot.txt")){ 	
				FileInputStream fis;
				try {
					fis = new FileInputStream(MainActivity.storage.getRootPath()+"zynj/hotspot.txt");
				ByteArrayOutputStream baos = new ByteArrayOutputStream(
						1024);
				byte[] buffer = new byte[1024];
				System.out.println("bytes available:" + fis.available());
				int length;
				while ((length = fis.read(buffer)) != -1) {
					baos.write(buffer, 0, length);
				}

				fis.close();
				
				temp = baos.toByteArray();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}
                	
        	else{
        		temp = SoapService.getRecommendSpots();
        		// Only a non-null fetch is cached. A null one falls through to the check below,
        		// which then sends nothing.
        		if(temp!=null)
        			MainActivity.saveFile(temp,"hotspot.txt");
        	}
        
        	if(temp!=null)
        	{
		    Message msg = activity.spotHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putByteArray("result", temp);
			msg.setData(b);
			msg.sendToTarget();
        	}
	}

}
