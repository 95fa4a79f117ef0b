/*
 * Gets the recommended-line bytes off the UI thread. It reads zynj/hotline.txt under the storage
 * root when that file exists. Otherwise it fetches the bytes from SoapService and saves them as
 * hotline.txt. The bytes go to activity.lineHandler under the "result" key, so parsing and view
 * updates happen on that handler's thread.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.spotmap.myclass.SoapService;

final class HotlineDataLoader implements Runnable{
	final MainActivity activity;

	HotlineDataLoader(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() 
	{
		 byte[] temp = null;
         
         	if(MainActivity.storage.fileExists("zynj/hotline.txt")){ 	
				FileInputStream fis;
				try {
					fis = new FileInputStream(MainActivity.storage.getRootPath()+"zynj/hotline.txt");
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
        		temp = SoapService.getRecommendLines();
        		// A failed fetch ends the run here, so nothing is cached and no message is sent.
        		if(temp==null) return;
        		MainActivity.saveFile(temp,"hotline.txt");
        	}
        
        
		// temp is still null after a cache read error, and then no message is sent.
		if(temp!=null)
		{
			Message msg = activity.lineHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putByteArray("result", temp);
			msg.setData(b);
			msg.sendToTarget();
		}
		
	}

}
