/*
 * Shows the clicked gallery picture in a full-screen dialog built from the picview layout. The
 * bitmap is scaled from the screen width and set as the image button's background. The image
 * button and the close button both get listeners that dismiss this same dialog.
 */
package dorvilia.myactivity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

final class HotScenicItemClick implements AdapterView.OnItemClickListener {
	final HotScenicSpots activity;

	HotScenicItemClick(HotScenicSpots activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		LayoutInflater fl = LayoutInflater.from(activity);
		View view2 = fl.inflate(R.layout.picview, null);
		Dialog dialog = new Dialog(activity, R.style.dialog_fullscreen);
		dialog.setContentView(view2);
		// The modulo keeps the index inside spotList even when position is past its end. For
		// example, position 7 with 3 pictures shows picture 1. An empty list makes the modulo
		// throw ArithmeticException.
		Bitmap bitmap = (Bitmap) activity.spotList.get(position
				% activity.spotList.size());
		int ScreenWidth = activity.getWindowManager().getDefaultDisplay()
				.getWidth();
		activity.getWindowManager().getDefaultDisplay()
				.getHeight();
		// Integer division happens before the multiply. A 480-pixel-wide screen gives (420 / 3) *
		// 5 = 700 and 420 as the two sizes.
		bitmap = HotScenicSpots.scaleBitmap(bitmap, (ScreenWidth - 60) / 3 * 5, ScreenWidth-60);
		Button Btn_img = (Button) view2.findViewById(R.id.img);
		Btn_img.setBackgroundDrawable(new BitmapDrawable(bitmap));
		Button Btn_close = (Button) view2.findViewById(R.id.close);
		// Both listeners receive the same dialog instance, so either button closes it.
		Btn_close.setOnClickListener(new HotScenicCloseClick(this, dialog));
		Btn_img.setOnClickListener(new HotScenicImageClick(this, dialog));
		dialog.show();
	}

}
