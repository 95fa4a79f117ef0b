/*
 * Turns the bytes posted by HotScenicLoadTask into a RouteData and stores it as activity.spotData.
 * It fills the name, price, address and intro views, sets the star drawable from the level,
 * decodes every picture block into the gallery, and finally closes the progress dialog. The tab
 * click handlers and HotScenicItemClick read the state written here, so they depend on this
 * message having been handled.
 */
package dorvilia.myactivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.LinkedList;

import app.spotmap.myclass.GalleryAdapter;
import app.spotmap.myclass.RouteData;

final class HotScenicSpotsHandler extends Handler {
	final HotScenicSpots activity;

	HotScenicSpotsHandler(HotScenicSpots activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		byte[] sdata = msg.getData().getByteArray("result");
		RouteData spotData1 = new RouteData();
		spotData1.readFromBytes(sdata);
		activity.spotData = spotData1;				
		activity.nameView.setText(activity.spotData.getName());
		// The kind value is shown with a price unit appended.
		activity.ticketView.setText(activity.spotData.getKind() + "元");
		activity.openTimeView.setText(activity.spotData.getAddress());
		activity.introView.setText("\t\t" + activity.spotData.getCategory());
		activity.starLevelButton
				.setBackgroundDrawable(activity.getResources().getDrawable(
						MainActivity.starDrawable(activity.spotData
								.getLevel())));
		// A fresh list replaces the old one, so HotScenicItemClick indexes the pictures of the
		// latest spot. A block that BitmapFactory cannot decode is added as null.
		activity.spotList = new LinkedList<Bitmap>();
		for (int i = 0; i < activity.spotData.getBlocks().size(); i++) {
			byte[] b1 = (byte[]) activity.spotData.getBlocks().get(i);
			InputStream sbs = new ByteArrayInputStream(b1);
			Bitmap bm = BitmapFactory.decodeStream(sbs);
			activity.spotList.add(bm);
		}
		GalleryAdapter adapter = new GalleryAdapter(activity, activity.spotList);
		activity.picGallery.setAdapter(adapter);		
		// Dismissed last, so the progress dialog stays up until the views and the gallery are
		// ready.
		activity.progressDialog.dismiss();	
	}
}
