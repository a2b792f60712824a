/*
 * Function1 whose kind picks the static call that receives target and argument. Kind 0 calls
 * ToolWheelView.notifyToolSlotChosen with an Integer, and 1 passes a StylusButtonAction to
 * VendorStylii. Kind 2 creates a video view from a Context, and any other value creates
 * WhatsNewView content from a Context.
 */
package unnamed;

import android.content.Context;

import com.dalvavel.concepts.core.StylusButtonAction;
import com.dalvavel.concepts.interstitial.VideoView;
import com.dalvavel.concepts.interstitial.VideoViewKt;
import com.dalvavel.concepts.stylus.VendorStylii;
import com.dalvavel.concepts.toolwheel.view.ToolWheelView;
import com.dalvavel.concepts.whatsnew.view.WhatsNewView;

import kotlin.jvm.functions.Function1;

public final class ViewCallbackAdapter implements Function1 {
    public final byte kind;
    public final Object target;

    public ViewCallbackAdapter(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object argument) {
        // The argument is cast to suit the branch, so a wrong type fails with a
        // ClassCastException; the called method's result is returned as is.
        switch (this.kind) {
            default: {
                return WhatsNewView.createContentView((WhatsNewView) this.target, (Context) argument);
            }
            case 1: {
                return VendorStylii.onButtonAction((VendorStylii)this.target, (StylusButtonAction)argument);
            }
            case 0: {
                return ToolWheelView.notifyToolSlotChosen((ToolWheelView)this.target, (Integer)argument);
            }
            case 2: {
                return VideoViewKt.createVideoView((VideoView)this.target, (Context)argument);
            }
        }
    }
}
