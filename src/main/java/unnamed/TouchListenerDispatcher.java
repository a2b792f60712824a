/*
 * Single touch listener class that routes events by a kind number fixed at construction. Kind 0
 * tracks repeated taps inline on a TapHandler, kinds 1 to 4 call static handlers on a dialog view,
 * a fragment, a layer view or a gesture detector, and every other kind goes to
 * ToolBarButtonOptionsView. The target must match the type its kind expects, or the cast throws.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalvavel.concepts.GalleryFragment;
import com.dalvavel.concepts.common.TouchUpGestureDetector;
import com.dalvavel.concepts.dialog.EnterTextDialogView;
import com.dalvavel.concepts.layers.view.LayerItemView;
import com.dalvavel.concepts.toolwheel.view.ToolBarButtonOptionsView;
import com.dalvavel.concepts.view.extensions.TextViewXKt;

public final class TouchListenerDispatcher implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchListenerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        switch(this.kind) {
            case 0: {
                TapHandler handler = (TapHandler)this.target;
                // Action 1 is MotionEvent.ACTION_UP, so only finger lifts are handled.
                if(event.getAction() == 1) {
                    long elapsed = SystemClock.uptimeMillis() - handler.lastTapTime;
                    // A gap over 300 ms, or a negative one, ends the repeat run, so onTapUp sees
                    // isRepeatTap as false. Afterwards the flag is set true and the time is saved,
                    // so a lift 120 ms later counts as a repeat.
                    if(elapsed < 0L || elapsed > 300L) {
                        handler.isRepeatTap = false;
                    }

                    handler.onTapUp();
                    handler.isRepeatTap = true;
                    handler.lastTapTime = SystemClock.uptimeMillis();
                }

                // Returns false, so the event is not consumed and the view's own touch handling
                // still runs.
                return false;
            }
            case 1: {
                return EnterTextDialogView.submitOnTouch(((EnterTextDialogView)this.target), view, event);
            }
            case 2: {
                return GalleryFragment.handleTouch(((GalleryFragment)this.target), view, event);
            }
            case 3: {
                return LayerItemView.handleTouch(((LayerItemView)this.target), view, event);
            }
            case 4: {
                return TextViewXKt.forwardTouch(((TouchUpGestureDetector)this.target), view, event);
            }
        }

        return ToolBarButtonOptionsView.handleTouch(((ToolBarButtonOptionsView)this.target), view, event);
    }

}
