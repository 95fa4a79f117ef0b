/*
 * Decodes a trip list that arrives as a byte array under the "result" key of a Message's data
 * Bundle. The array holds a run of length-prefixed TripItem records, then a list of days, each a
 * list of strings. Both results go to a TripAdapter installed on the Nav_view's taskList, and that
 * activity's loading dialog is then dismissed.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;

import app.spotmap.myclass.TripAdapter;
import app.spotmap.myclass.TripItem;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

final class TripListHandler extends Handler 
{
	final Nav_view activity;
	
	TripListHandler(Nav_view nav_view)
	{
		 activity =  nav_view;
	}

	/**
	 * data holds an int item count, then an int length plus that many bytes per item. Then comes
	 * an int day count, each day an int count of UTF strings.
	 */
	public final void handleMessage(Message msg) {
		LinkedList<TripItem> taskList = new LinkedList<TripItem>();
		
		List<List<String>> arrangeList =new LinkedList<List<String>>() ;
		
		Bundle b = msg.getData();
		  byte data[] = b.getByteArray("result");

		  //读取线路信息
		  try {
			ByteArrayInputStream bais=new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			
			// Example: the ints 1 and 3, then three bytes, then the ints 1 and 2 and two UTF
			// strings, give one TripItem built from those three bytes and an arrangeList holding
			// one day list of two strings.
			int size = dis.readInt();
			for(int i = 0;i<size;i++)
			{
				TripItem t = new TripItem();
				int length = dis.readInt();
				// Rejects lengths the remaining buffer cannot hold, so a corrupt length cannot
				// force a huge allocation.
				if(length < 0 || length > dis.available())
				{
					throw new IOException("Invalid item length: " + length);
				}
				byte temp[] = new byte[length];
				for(int j = 0; j< length; j++)
				{
					temp[j] = dis.readByte();
				}
				
				// Each TripItem receives only its own length-prefixed slice, so its parsing cannot
				// consume the next item's bytes.
				t.readFrom(temp);
				
				taskList.add(t);
			}
			//读取计划信息
			int arrangeSize = dis.readInt();
			for(int i = 0;i<arrangeSize;i++)
			{
				int daySize = dis.readInt();
				//创建一个新的List 装天数信息
				List<String> dayList = new LinkedList<String>();
				for(int j = 0;j<daySize;j++)
				{
					// readUTF reads a two-byte length and then modified UTF-8 bytes, so the sender
					// must write these strings in the writeUTF format.
					String day =dis.readUTF();
					dayList.add(day);
					Log.v("sdf", day);
				}
				arrangeList.add(dayList);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		  // Items read before an IOException are still shown, and the loading dialog closes either
		  // way.
		  TripAdapter adapter = new TripAdapter(activity,taskList,ListView.CHOICE_MODE_MULTIPLE,arrangeList);
		  activity.taskList.setAdapter(adapter);
		  activity.taskList.setItemsCanFocus( false );
		  activity.taskList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		  activity.loadingDialog.dismiss() ;
		  
	}
	  
}
