/*
 * Gallery that moves exactly one item per fling, whatever the fling speed.
 */
package app.spotmap.myclass;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 自定义轮播效果
 */
public class ImageGallery extends Gallery {
	public ImageGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A rightward swipe (end x greater than start x) becomes a left key press, which shows the
		// previous item; returning true consumes the fling.
		int keyCode = e2.getX()>e1.getX()?KeyEvent.KEYCODE_DPAD_LEFT:KeyEvent.KEYCODE_DPAD_RIGHT;
		onKeyDown(keyCode, null);
		return true;
	}
}
