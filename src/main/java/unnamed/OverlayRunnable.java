/*
 * Wraps one of two OverlaysContainerView relayout calls on a FrameLayout as a Runnable, so the
 * chosen call can be run later. The switch id given at construction picks the call.
 */
package unnamed;

import android.widget.FrameLayout;

import com.dalvavel.concepts.controls.OverlaysContainerView;

public final class OverlayRunnable implements Runnable
{
    public final int switchId;
    public final FrameLayout layout;
    
    public OverlayRunnable(final FrameLayout layout, final int switchId) {
        this.switchId = switchId;
        this.layout = layout;
    }
    
    @Override
    public final void run() {
        // Id 0 picks relayoutFrameDeferred; every other id falls to the default branch and runs
        // relayoutFrame.
        switch (this.switchId) {
            default: {
                OverlaysContainerView.relayoutFrame(this.layout);
                return;
            }
            case 0: {
                OverlaysContainerView.relayoutFrameDeferred(this.layout);
                return;
            }
        }
    }
}
