/*
 * Parses the byte array stored under "result" into a fresh MainActivity.spotList, with one
 * SegmentData per record. It then hides the spot progress view and shows the spot gallery. The
 * data is an int record count, followed by that many records, and each record is an int byte
 * length and then that many bytes.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedList;

import app.spotmap.myclass.SegmentData;

final class HotDataHandler extends Handler
{
	final MainActivity activity;

	HotDataHandler(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		Bundle b = msg.getData();
		byte[] ds = b.getByteArray("result");
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(ds);
			DataInputStream dis = new DataInputStream(bis);
			MainActivity.spotList = new LinkedList<SegmentData>();
			int spotTimes = dis.readInt();
			for (int i = 0; i < spotTimes; i++)
			{
				SegmentData temp = new SegmentData();
				int length = dis.readInt();
				// A length below zero or past the remaining bytes stops parsing. The records read
				// so far stay in spotList, and the gallery is still shown below.
				if (length < 0 || length > dis.available())
				{
					throw new IOException("invalid record length: " + length);
				}
				byte[] hotspotByte = new byte[length];
				for (int j = 0; j < length; j++)
				{
					hotspotByte[j] = dis.readByte();
				}
				temp.readFromBytes(hotspotByte);
				MainActivity.spotList.add(temp);
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		activity.spotProgress.setVisibility(View.GONE);
		MainActivity.showSpotGallery(activity);
	}

}
