/*
 * Adapts one CanvasFragment handler to the ResultCallback interface; the mode byte fixed at
 * construction picks which static CanvasFragment method receives the value.
 */
package unnamed;

import android.net.Uri;

import com.dalvavel.concepts.CanvasFragment;

import java.util.List;

public final class CanvasFragmentCallback implements ResultCallback {
    public final byte mode;
    public final CanvasFragment fragment; // func(CanvasFragment) with switch on mode to decide which to call

    public CanvasFragmentCallback(CanvasFragment r,byte b) {
        super();
        mode = b;
        fragment = r;
    }

    @Override
    public final void accept(Object value) {
        byte m = mode;
        CanvasFragment f = fragment;
        // Each case casts value to the type its handler takes, so a mismatched value throws
        // ClassCastException; any mode above 4 lands on the list import.
        switch(m){
            case 0: CanvasFragment.handleCreateEvent(f,(ResultData)value); return;
            case 1: CanvasFragment.handleResult(f,(ResultData)value); return;
            case 2: CanvasFragment.handleCameraResult(f,(ResultData)value); return;
            case 3: CanvasFragment.handleFlagChange(f,(Boolean)value); return;
            case 4: CanvasFragment.importUri(f,(Uri)value); return;
            default: CanvasFragment.importUriList(f,(List)value); return;
        }      
    }
}
