/*
 * Produces the spot data for one topic as raw bytes and hands them to the activity's handler.
 * run() matches the topic against nine fixed names; each match first checks for a cached file
 * under zynj/ and reads it whole, otherwise calls SoapService.getSpotByTopic and passes a non-null
 * reply to MainActivity.saveFile. The bytes are posted in a Bundle under "result" only while
 * activity.loadingDialog is showing, and the paths that end without bytes dismiss that dialog
 * instead. The nine branches share the same read, fetch and save steps and differ only in the file
 * name built from the topic.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Message;

import app.spotmap.myclass.SoapService;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Loads the spots of a topic from the local cache file, or fetches them
 * from the service and caches them, then posts the bytes to the activity.
 */
final class SpotsClassLoadTask implements Runnable {
	/**
	 * Supplies the loading dialog that gates and ends the task, and the handler that receives the
	 * bytes.
	 */
	final Spotsbyclass activity;

	/**
	 * Compared with equals against the nine topic names, so it must not be null; a name outside
	 * them selects no branch, leaves result null and only dismisses the dialog.
	 */
	private final String topic;

	SpotsClassLoadTask(Spotsbyclass spotsbyclass, String topic) {
		activity = spotsbyclass;
		this.topic = topic;
	}

	/**
	 * Either returns early after dismissing the dialog when the service replies null, or falls
	 * through to the shared tail, which posts or dismisses depending on whether result is set.
	 */
	public final void run() {
		// Stays null when no topic matches or when reading the cache throws; the tail turns that
		// null into a dismissed dialog.
		byte[] result = null;
		if (topic.equals("自然")) {
			// A cached copy wins over the service, so once a topic's file exists this task reads
			// it instead of fetching again.
			if (MainActivity.storage
					.fileExists("zynj/spotbytopic自然.txt")) {
				try {
					// The existence check passes the relative name, while the stream is opened on
					// getRootPath() with that same relative name appended.
					FileInputStream fis = new FileInputStream(
							MainActivity.storage
									.getRootPath()
									+ "zynj/spotbytopic自然.txt");
					ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
					// Copies in chunks of up to 1024 bytes, writing only the len bytes each read
					// filled; for a 2500-byte file the reads return 1024, 1024, 452 and then -1,
					// giving a 2500-byte result.
					byte[] buf = new byte[1024];
					int len = 0;
					// available() is only logged; the output stream grows as needed, so the value
					// sizes nothing.
					System.out.println("bytes available:" + fis.available());
					while ((len = fis.read(buf)) != -1) {
						bos.write(buf, 0, len);
					}
					fis.close();
					// An empty cache file yields a non-null, zero-length array, which the tail
					// still posts.
					result = bos.toByteArray();
				} catch (FileNotFoundException e) {
					// A failed open or read is only logged; result stays null, so the tail
					// dismisses the dialog and nothing is posted.
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				// Runs only when no cache file for the topic exists.
				result = SoapService
						.getSpotByTopic(topic);
				// Only a non-null reply is written to the cache; a null reply closes the dialog and
				// returns at once, so nothing is cached or posted.
				if (result != null) {
					MainActivity.saveFile(
							result, "spotbytopic自然.txt");
				}
				else {
					activity.loadingDialog.dismiss();
					return;
				}
			}
		}
		else if (topic.equals("宗教")) {
			// This branch and each one below repeat the steps of the 自然 branch; only the topic
			// name inside the cache file name changes, so a change to one branch must be made in
			// all nine.
			if (MainActivity.storage
					.fileExists("zynj/spotbytopic宗教.txt")) {
				try {
					FileInputStream fis = new FileInputStream(
							MainActivity.storage
									.getRootPath()
									+ "zynj/spotbytopic宗教.txt");
					ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
					byte[] buf = new byte[1024];
					int len = 0;
					System.out.println("bytes available:" + fis.available());
					while ((len = fis.read(buf)) != -1) {
						bos.write(buf, 0, len);
					}
					fis.close();
					result = bos.toByteArray();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				result = SoapService
						.getSpotByTopic(topic);
				if (result != null) {
					// The fetched bytes are saved under this topic's own file name, the same name
					// the existence check above looks for.
					MainActivity.saveFile(
							result, "spotbytopic宗教.txt");
				}
				else {
					activity.loadingDialog.dismiss();
					return;
				}
			}
		}
		else if (topic.equals("乐园")) {
			if (MainActivity.storage
					.fileExists("zynj/spotbytopic乐园.txt")) {
				try {
					FileInputStream fis = new FileInputStream(
							MainActivity.storage
									.getRootPath()
									+ "zynj/spotbytopic乐园.txt");
					ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
					byte[] buf = new byte[1024];
					int len = 0;
					System.out.println("bytes available:" + fis.available());
					while ((len = fis.read(buf)) != -1) {
						bos.write(buf, 0, len);
					}
					fis.close();
					result = bos.toByteArray();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				result = SoapService
						.getSpotByTopic(topic);
				if (result != null) {
					MainActivity.saveFile(
							result, "spotbytopic乐园.txt");
				}
				else {
					activity.loadingDialog.dismiss();
					return;
				}
			}
		}
		else if (topic.equals("历史")) {
			if (MainActivity.storage
					.fileExists("zynj/spotbytopic历史.txt")) {
				try {
					FileInputStream fis = new FileInputStream(
							MainActivity.storage
									.getRootPath()
									+ "zynj/spotbytopic历史.txt");
					ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
					byte[] buf = new byte[1024];
					int len = 0;
					System.out.println("bytes available:" + fis.available());
					while ((len = fis.read(buf)) != -1) {
						bos.write(buf, 0, len);
					}
					fis.close();
					result = bos.toByteArray();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				result = SoapService
						.getSpotByTopic(topic);
				if (result != null) {
					MainActivity.saveFile(
							result, "spotbytopic历史.txt");
				}
				else {
					activity.loadingDialog.dismiss();
					return;
				}
			}
		}
		else if (topic.equals("博物馆")) {
			if (MainActivity.storage
					.fileExists("zynj/spotbytopic博物馆.txt")) {
				try {
					FileInputStream fis = new FileInputStream(
							MainActivity.storage
									.getRootPath()
									+ "zynj/spotbytopic博物馆.txt");
					ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
					byte[] buf = new byte[1024];
					int len = 0;
					System.out.println("bytes available:" + fis.available());
					while ((len = fis.read(buf)) != -1) {
						bos.write(buf, 0, len);
					}
					fis.close();
					result = bos.toByteArray();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				result = SoapService
						.getSpotByTopic(topic);
				if (result != null) {
					MainActivity.saveFile(
							result, "spotbytopic博物馆.txt");
				}
				else {
					activity.loadingDialog.dismiss();
					return;
				}
			}
		}
		else if (topic.equals("乡村")) {
			if (MainActivity.storage
					.fileExists("zynj/spotbytopic乡村.txt")) {
				try {
					FileInputStream fis = new FileInputStream(
							MainActivity.storage
									.getRootPath()
									+ "zynj/spotbytopic乡村.txt");
					ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
					byte[] buf = new byte[1024];
					int len = 0;
					System.out.println("bytes available:" + fis.available());
					while ((len = fis.read(buf)) != -1) {
						bos.write(buf, 0, len);
					}
					fis.close();
					result = bos.toByteArray();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				result = SoapService
						.getSpotByTopic(topic);
				if (result != null) {
					MainActivity.saveFile(
							result, "spotbytopic乡村.txt");
				}
				else {
					activity.loadingDialog.dismiss();
					return;
				}
			}
		}
		else if (topic.equals("科教")) {
			if (MainActivity.storage
					.fileExists("zynj/spotbytopic科教.txt")) {
				try {
					FileInputStream fis = new FileInputStream(
							MainActivity.storage
									.getRootPath()
									+ "zynj/spotbytopic科教.txt");
					ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
					byte[] buf = new byte[1024];
					int len = 0;
					System.out.println("bytes available:" + fis.available());
					while ((len = fis.read(buf)) != -1) {
						bos.write(buf, 0, len);
					}
					fis.close();
					result = bos.toByteArray();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				result = SoapService
						.getSpotByTopic(topic);
				if (result != null) {
					MainActivity.saveFile(
							result, "spotbytopic科教.txt");
				}
				else {
					activity.loadingDialog.dismiss();
					return;
				}
			}
		}
		else if (topic.equals("民俗")) {
			if (MainActivity.storage
					.fileExists("zynj/spotbytopic民俗.txt")) {
				try {
					FileInputStream fis = new FileInputStream(
							MainActivity.storage
									.getRootPath()
									+ "zynj/spotbytopic民俗.txt");
					ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
					byte[] buf = new byte[1024];
					int len = 0;
					System.out.println("bytes available:" + fis.available());
					while ((len = fis.read(buf)) != -1) {
						bos.write(buf, 0, len);
					}
					fis.close();
					result = bos.toByteArray();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				result = SoapService
						.getSpotByTopic(topic);
				if (result != null) {
					MainActivity.saveFile(
							result, "spotbytopic民俗.txt");
				}
				else {
					activity.loadingDialog.dismiss();
					return;
				}
			}
		}
		else if (topic.equals("温泉")) {
			if (MainActivity.storage
					.fileExists("zynj/spotbytopic温泉.txt")) {
				try {
					FileInputStream fis = new FileInputStream(
							MainActivity.storage
									.getRootPath()
									+ "zynj/spotbytopic温泉.txt");
					ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
					byte[] buf = new byte[1024];
					int len = 0;
					System.out.println("bytes available:" + fis.available());
					while ((len = fis.read(buf)) != -1) {
						bos.write(buf, 0, len);
					}
					fis.close();
					result = bos.toByteArray();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				result = SoapService
						.getSpotByTopic(topic);
				if (result != null) {
					MainActivity.saveFile(
							result, "spotbytopic温泉.txt");
				}
				else {
					activity.loadingDialog.dismiss();
					return;
				}
			}
		}
		// Reached with a non-null result only from a cache read or a saved service reply.
		if (result != null) {
			// If the dialog is no longer showing, the bytes are dropped: nothing is posted and
			// nothing else happens.
			if (activity.loadingDialog.isShowing()) {
				// obtainMessage() ties the message to activity.handler, so sendToTarget delivers
				// it there.
				Message _msg = activity.handler.obtainMessage();
				Bundle b = new Bundle();
				// The receiving handler must read the bytes under this same "result" key.
				b.putByteArray("result", result);
				_msg.setData(b);
				_msg.sendToTarget();
			}
		} else {
			// Covers an unmatched topic and a failed cache read; a null service reply has already
			// returned above.
			activity.loadingDialog.dismiss();
		}
	}
}
