/*
 * Loads classic-line bytes for the LinebyType screen on a background thread. Types 1, 2 and 0 each
 * have their own cache file under zynj/, named line4one, line4two and line4free. When that file is
 * absent, the bytes come from SoapService.getClassicalLineByType, using typeIds indexed by
 * lineType2, and are saved under that name. Any other type is fetched every time and never cached.
 * The result reaches activity.handler only while progressDialog is still showing.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.spotmap.myclass.SoapService;

//读取线路数据：有本地缓存则读文件，否则远程获取并缓存
final class LineDataLoader implements Runnable {
	/**
	 * lineType2, typeIds, progressDialog and handler are read from this screen, so they must be
	 * set before the runnable starts.
	 */
	final LinebyType activity;

	LineDataLoader(LinebyType activity) {
		this.activity = activity;
	}

	public final void run() 
	{
		 byte[] temp = null;
         // lineType2 picks both the cache file name and the typeIds index. The fetch passes the
         // type id as a decimal string.
         if(activity.lineType2==1)
         {
         	if(MainActivity.storage.fileExists("zynj/line4one.txt")){ 	
				FileInputStream fis;
				try {
					fis = new FileInputStream(MainActivity.storage.getRootPath()+"zynj/line4one.txt");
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
        		temp = SoapService.getClassicalLineByType(String.valueOf(activity.typeIds[activity.lineType2]));
        		// A failed fetch closes the dialog and returns here, before the dialog handling at
        		// the end, and nothing is written to the cache.
        		if(temp==null){activity.progressDialog.dismiss(); return;}
        		MainActivity.saveFile(temp,"line4one.txt");
        	}
         }
         
         else if(activity.lineType2==2)
         {
         	if(MainActivity.storage.fileExists("zynj/line4two.txt")){ 	
				FileInputStream fis;
				try {
					fis = new FileInputStream(MainActivity.storage.getRootPath()+"zynj/line4two.txt");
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
        		temp = SoapService.getClassicalLineByType(String.valueOf(activity.typeIds[activity.lineType2]));
        		if(temp==null){activity.progressDialog.dismiss(); return;}
        		MainActivity.saveFile(temp,"line4two.txt");
        	}
         }
         
         else if(activity.lineType2==0)
         {
         	if(MainActivity.storage.fileExists("zynj/line4free.txt")){ 	
				FileInputStream fis;
				try {
					fis = new FileInputStream(MainActivity.storage.getRootPath()+"zynj/line4free.txt");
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
        		temp = SoapService.getClassicalLineByType(String.valueOf(activity.typeIds[activity.lineType2]));
        		if(temp==null){activity.progressDialog.dismiss(); return;}
        		MainActivity.saveFile(temp,"line4free.txt");
        	}
         }
        
         else {
    		// Types other than 0, 1 and 2, such as 3, skip the cache, so every run fetches again.
    		// A null here is handled by the dismiss at the end.
    		temp = SoapService.getClassicalLineByType(String.valueOf(activity.typeIds[activity.lineType2]));
        }
		// temp is null after a cache read error or a failed fetch for other types. In that case
		// the dialog is dismissed and nothing is sent.
		if(temp!=null)
		{
			// If the dialog was already dismissed, the bytes are dropped and no message reaches
			// the handler.
			if(activity.progressDialog.isShowing()){
				Message msg = activity.handler.obtainMessage();
				Bundle b = new Bundle();
				b.putByteArray("result", temp);
				msg.setData(b);
				msg.sendToTarget();
			}
			
		}
		else activity.progressDialog.dismiss();
	}
}
