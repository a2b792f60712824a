/*
 * Forwards platform Animatable2 animation events to a y30, passing the drawable through unchanged:
 * end goes to its a method and start to its b method.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final y30 callback;

    public AnimationCallbackAdapter(y30 callback) {

        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {

        this.callback.a(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {

        this.callback.b(drawable);
    }
}
