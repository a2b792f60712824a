/*
 * Returns true for every touch, marking each event on its view as handled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		return true;
	}
}
