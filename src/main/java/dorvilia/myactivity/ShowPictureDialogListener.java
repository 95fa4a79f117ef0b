/*
 * Opens a full-screen dialog that shows one gallery bitmap scaled to the screen width, with a
 * close button wired to DismissDialogListener. It reads owner.lineList, which
 * StaticLineResultHandler fills, so a click needs that list to be loaded.
 */
package dorvilia.myactivity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;

class ShowPictureDialogListener implements OnItemClickListener{

	final HotExistedStaticLine owner;

	ShowPictureDialogListener(HotExistedStaticLine a_owner){
		owner = a_owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		View picViewContent = LayoutInflater.from(owner).inflate(R.layout.picview, null);
		final Dialog dialog = new Dialog(owner,R.style.dialog_fullscreen );
		dialog.setContentView(picViewContent);

		// The modulo maps a gallery position back onto the list: position 7 with 5 bitmaps picks
		// index 2. An empty list makes it throw ArithmeticException.
		Bitmap bitmap = owner.lineList.get(position % owner.lineList.size());
		int width = owner.getWindowManager().getDefaultDisplay().getWidth();
		int height = owner.getWindowManager().getDefaultDisplay().getHeight();
		// With a screen width of 720, the height is 660 and the width is 660 / 3 * 5 = 1100, a 5:3
		// image. Dividing before multiplying drops any remainder.
		int imgWidth = (width - 60) / 3 * 5;
		int imgHeight = width - 60;
		bitmap = HotExistedStaticLine.scaleBitmap(bitmap, imgWidth, imgHeight);
		BitmapDrawable bd = new BitmapDrawable(bitmap);
		((Button) picViewContent.findViewById(R.id.img)).setBackgroundDrawable(bd);
		Button btnClose = (Button) picViewContent.findViewById(R.id.close);
		btnClose.setOnClickListener(new DismissDialogListener(ShowPictureDialogListener.this,dialog));
		dialog.show();
	}
}
