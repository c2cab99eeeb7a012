package mobi.brironor.tool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class DetialGallery extends Gallery{

	public DetialGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Turns a fling into a single-item step by simulating a D-pad key press
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean moveRight=e2.getX()>e1.getX();
		// A drag to the right (end x greater than start x) maps to DPAD_LEFT, the previous item,
		// so content follows the finger; fling speed is ignored, giving one item per fling.
		int keyCode=moveRight?KeyEvent.KEYCODE_DPAD_LEFT:KeyEvent.KEYCODE_DPAD_RIGHT;
		return onKeyDown(keyCode, null);
	}

}
