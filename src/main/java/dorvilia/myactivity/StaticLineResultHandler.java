/*
 * Receives the bytes posted under result, parses them into a TripPlan and fills the
 * HotExistedStaticLine screen with gallery bitmaps, the city name, a star drawable and the start
 * date. It runs on the Looper of the thread that created it. The progress dialog is dismissed on
 * both the success path and the parse-failure path.
 */
package dorvilia.myactivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

import app.spotmap.myclass.GalleryAdapter;
import app.spotmap.myclass.TripPlan;

class StaticLineResultHandler extends Handler {

	private final HotExistedStaticLine owner;

	StaticLineResultHandler(HotExistedStaticLine a_owner) {
		super();
		owner = a_owner;
	}

	@Override
	public void handleMessage(Message msg) {

		Bundle data = msg.getData();
		byte[] result = data.getByteArray("result");

		TripPlan plan = new TripPlan();
		try {
			plan.readFrom(result);
		} catch (IOException e) {
			// A line that can't be read is handled like no reply: the dialog closes.
			owner.progressDialog.dismiss();
			return;
		}

		owner.lineData = plan;

		// A fresh list replaces the old one before the adapter is built, and
		// ShowPictureDialogListener indexes this list by gallery position.
		owner.lineList = new LinkedList<Bitmap>();
		for (int i = 0; i < owner.lineData.getSpots().size(); i++) {
			byte[] pictureData = owner.lineData.getSpots().get(i).getData();
			InputStream inputStream = new ByteArrayInputStream(pictureData);
			// decodeStream returns null for bytes it cannot decode, and the null is still added so
			// that list positions match spot indices.
			Bitmap picTemp = BitmapFactory.decodeStream(inputStream);
			owner.lineList.add(picTemp);
		}

		GalleryAdapter galleryAdapter = new GalleryAdapter(owner, owner.lineList);
		owner.picGallery.setAdapter(galleryAdapter);
		owner.nameView.setText(owner.lineData.getCity().toString());
		owner.favoriteButton.setBackgroundDrawable(owner.getResources().getDrawable(MainActivity.starDrawable(owner.lineData.getTouristCount())));
		owner.descriptionView.setText("\t\t" + owner.lineData.getStartDate());

		owner.progressDialog.dismiss();
	}
}
