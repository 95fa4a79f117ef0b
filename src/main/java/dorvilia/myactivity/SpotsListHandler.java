/*
 * Handler that turns the loader's byte payload into a RouteData list, shows it in the activity's
 * lineList in multiple-choice mode, and closes the loading dialog.
 */
package dorvilia.myactivity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedList;

import app.spotmap.myclass.RouteData;
import app.spotmap.myclass.SpotAdapter;

/**
 * 景点列表
 *
 */
final class SpotsListHandler extends Handler {
	final Spotsbyclass spotsActivity;
	SpotsListHandler(Spotsbyclass spotsActivity){
		this.spotsActivity = spotsActivity; 
	}
	@Override
	public final void handleMessage(Message msg) {
		try {
			byte[] buffer = msg.getData().getByteArray( "result");
			ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
			DataInputStream dis = new DataInputStream(bais);
			// The list is replaced before parsing, so after a parse error it holds only the spots
			// read before the failure, and those are still shown.
			spotsActivity.spotList = new LinkedList<RouteData>();
			
			// Layout: an int count, then for each spot an int length and that many bytes; spots of
			// 10 and 20 bytes take 4+4+10+4+20 = 42 bytes.
			int numofspots = dis.readInt();
			for(int i=0; i<numofspots; i++){
				RouteData rd = new RouteData();
				//路数据格式：readInt()[4B]+(n)B
				int spotdatalen = dis.readInt();
				// available() here is the unread byte count, so a negative or too-large length
				// stops parsing instead of reading past the end.
				if(spotdatalen < 0 || spotdatalen > dis.available()){
					throw new IOException("invalid spot data length: " + spotdatalen);
				}
				byte[] spotbytes = new byte[spotdatalen];
				for(int j=0;j<spotdatalen;j++){
					spotbytes[j]= dis.readByte();
				}
				rd.readFromBytes(spotbytes);
				spotsActivity.spotList.add(rd);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		SpotAdapter arrayAdapter = new SpotAdapter(spotsActivity,
				spotsActivity.spotList);
		spotsActivity.lineList.setAdapter(arrayAdapter);
		spotsActivity.lineList.setItemsCanFocus(false);
		
        //setChoiceMode()：为这个ListView设置选择模式，列表项可多项选中；
		//ListView.CHOICE_MODE_SINGLE		单项选中
		//ListView.CHOICE_MODE_MULTIPLE		多项选中
		spotsActivity.lineList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		spotsActivity.loadingDialog.dismiss();
		
		for(int i=0;i<spotsActivity.spotList.size();i++){
			Log.v("tag",((RouteData) spotsActivity.spotList.get(i)).getName());
		}
	}
}
