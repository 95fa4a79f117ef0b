/*
 * Loads the spot list for one level, "2" to "5", either from a cached file under zynj/ or from
 * SoapService, and hands the raw bytes to Spotsbyclass's handler. A service result is written to
 * the cache so that the next run for that level reads the file instead. The loading dialog is
 * shared state: the message is sent only while the dialog is still showing, and every path that
 * ends without data dismisses it.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.spotmap.myclass.SoapService;

/**
 * 景点线程处理
 *
 */
final class SpotDataLoader implements Runnable{
	final Spotsbyclass spotsActivity;
	/**
	 * The level picks both the cache file and the service query. Any value other than "2" to "5"
	 * leaves result null, so run() only dismisses the dialog.
	 */
	private final String level;
	SpotDataLoader(Spotsbyclass spotsActivity, String level){
		this.spotsActivity = spotsActivity;
		this.level = level; 
	}
	@Override
	public final void run() {
		// Stays null when the level is unknown or the cached file cannot be read, which leads to
		// the dismiss at the end.
		byte[] result = null;
		if(level.equals("5")){
			// 有本地缓存时读文件，否则从服务取并缓存
			if(MainActivity.storage.fileExists("zynj/spotbylevel5.txt")){
				FileInputStream fis;
				try {
					// The file is opened at getRootPath() plus the same relative path that
					// fileExists() checked.
					fis = new FileInputStream(MainActivity.storage.getRootPath()+"zynj/spotbylevel5.txt");
					// Reads the whole file in 1024-byte chunks; a 2500-byte file takes reads of
					// 1024, 1024 and 452 bytes before read() returns -1.
					ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
					byte [] buffer = new byte[1024];
					int count = 0;  
					System.out.println("bytes available:" +fis.available());
					while ((count = fis.read(buffer)) != -1){
						baos.write(buffer, 0, count);
					}
					fis.close();
		            result = baos.toByteArray();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				result = SoapService.getSpotByLevel(level);
				// A null service result closes the dialog and returns before the final check, so
				// nothing is cached.
				if(result == null){spotsActivity.loadingDialog.dismiss(); return;}
				// The cache is hit on the next run only if saveFile writes under the zynj/ folder
				// that fileExists() checks.
				MainActivity.saveFile(result, "spotbylevel5.txt");
			}
		}else if(level.equals("4")){
			if(MainActivity.storage.fileExists("zynj/spotbylevel4.txt")){
				FileInputStream fis;
				try {
					fis = new FileInputStream(MainActivity.storage.getRootPath()+"zynj/spotbylevel4.txt");
					ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
					byte [] buffer = new byte[1024];
					int count = 0;  
					System.out.println("bytes available:" +fis.available());
					while ((count = fis.read(buffer)) != -1){
						baos.write(buffer, 0, count);
					}
					fis.close();
		            result = baos.toByteArray();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				result = SoapService.getSpotByLevel(level);
				if(result == null){spotsActivity.loadingDialog.dismiss(); return;}
				MainActivity.saveFile(result, "spotbylevel4.txt");
			}
		}else if(level.equals("3")){
			if(MainActivity.storage.fileExists("zynj/spotbylevel3.txt")){
				FileInputStream fis;
				try {
					fis = new FileInputStream(MainActivity.storage.getRootPath()+"zynj/spotbylevel3.txt");
					ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
					byte [] buffer = new byte[1024];
					int count = 0;  
					System.out.println("bytes available:" +fis.available());
					while ((count = fis.read(buffer)) != -1){
						baos.write(buffer, 0, count);
					}
					fis.close();
		            result = baos.toByteArray();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				result = SoapService.getSpotByLevel(level);
				if(result == null){spotsActivity.loadingDialog.dismiss(); return;}
				MainActivity.saveFile(result, "spotbylevel3.txt");
			}
		}else if(level.equals("2")){
			if(MainActivity.storage.fileExists("zynj/spotbylevel2.txt")){
				FileInputStream fis;
				try {
					fis = new FileInputStream(MainActivity.storage.getRootPath()+"zynj/spotbylevel2.txt");
					ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
					byte [] buffer = new byte[1024];
					int count = 0;  
					System.out.println("bytes available:" +fis.available());
					while ((count = fis.read(buffer)) != -1){
						baos.write(buffer, 0, count);
					}
					fis.close();
		            result = baos.toByteArray();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				result = SoapService.getSpotByLevel(level);
				if(result == null){spotsActivity.loadingDialog.dismiss(); return;}
				MainActivity.saveFile(result, "spotbylevel2.txt");
			}
		}
		
		// An empty but non-null array, such as one read from an empty cache file, is still sent to
		// the handler.
		if(result != null){
			// If the dialog was already dismissed, the result is dropped without a message.
			if (spotsActivity.loadingDialog.isShowing()) {
				Message msg = spotsActivity.handler.obtainMessage();
				Bundle b = new Bundle();
				// The "result" key must match the one SpotsListHandler reads.
				b.putByteArray("result", result);
				msg.setData(b);
				// sendToTarget delivers the message to spotsActivity.handler, which processes it
				// on its looper's thread.
				msg.sendToTarget();
			}
		}else{
			spotsActivity.loadingDialog.dismiss();
		}
	}
}
