/*
 * Decodes the tourist-news bytes carried under the "result" key into a fresh newsList of NewsItem
 * objects, then binds the list and closes the loading dialog. The bytes hold an item count,
 * followed by that many records, each an int length and then that many bytes.
 */
package dorvilia.myactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.spotmap.myclass.NewsItem;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedList;

final class SpotNewsHandler extends Handler {
        final Spotnews activity;

        SpotNewsHandler(Spotnews activity) {
            this.activity = activity;
        }

        @Override
        public final void handleMessage(Message msg) {
			Bundle data = msg.getData();
			// 获取数据
			byte[] aa = data.getByteArray("result");
			try {
				ByteArrayInputStream bais = new ByteArrayInputStream(aa);
				DataInputStream dis = new DataInputStream(bais);
				// A new list replaces the old one before decoding, so earlier items are never
				// mixed with new ones.
				activity.newsList =new LinkedList();
				int datasize = dis.readInt();
				for (int i = 0; i < datasize; i++) {
					NewsItem n = new NewsItem();
					int length=dis.readInt();
					// A negative length, or one longer than the bytes left, stops decoding; items
					// already read stay in newsList.
					if(length<0||length>dis.available()){
						throw new IOException("invalid news item length: "+length);
					}
					byte[] a=new byte[length];
					for(int j=0;j<length;j++){
						a[j]=dis.readByte();
					}
					n.readFrom(a);
					activity.newsList.add(n);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Reached after a clean decode and after a caught IOException, so a partial list is
			// still bound.
			activity.bindNewsList();
			activity.loadingDialog.dismiss();
        }
    }
