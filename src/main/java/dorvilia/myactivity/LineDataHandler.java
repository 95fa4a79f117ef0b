/*
 * Parses the byte array stored under "result" into a fresh MainActivity.lineList, with one Hotline
 * per record. It then hides the line progress view and shows the line gallery. The data is an int
 * record count, followed by records that are each an int length and then that many bytes.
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

import app.spotmap.myclass.Hotline;

final class LineDataHandler extends Handler
{
	final MainActivity activity;

	LineDataHandler(MainActivity activity)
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
			MainActivity.lineList = new LinkedList<Hotline>();
			int spotTimes = dis.readInt();
			for (int i = 0; i < spotTimes; i++)
			{
				Hotline temp = new Hotline();
				int length = dis.readInt();
				// Example: a count of 2 and a first length of 10 with only 6 bytes left throws on
				// the first record. lineList stays empty, and the gallery is still shown.
				if (length < 0 || length > dis.available())
				{
					throw new IOException("invalid record length: " + length);
				}
				byte[] hotlineByte = new byte[length];
				for (int j = 0; j < length; j++)
				{
					hotlineByte[j] = dis.readByte();
				}
				temp.readFrom(hotlineByte);
				MainActivity.lineList.add(temp);
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		
		activity.lineProgress.setVisibility(View.GONE);
		MainActivity.showLineGallery(activity);
	}

}
