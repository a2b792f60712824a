/*
 * Routes a view's key events by type. Type 0 sends them to InAppViewManager.handleKey with target
 * as that manager, and every other value sends them to ViewXKt.handleKey with target as a
 * Function0.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.helpshift.proactive.InAppViewManager;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlin.jvm.functions.Function0;

public final class KeyListenerDispatcher implements View.OnKeyListener {
    public final int type;
    public final Object target;

    public KeyListenerDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // The handler's result is returned unchanged, so it alone decides whether Android treats
        // the key event as consumed.
        switch (this.type) {
            case 0:
                return InAppViewManager.handleKey((InAppViewManager) this.target, view, keyCode, keyEvent);
            default:
                return ViewXKt.handleKey((Function0) this.target, view, keyCode, keyEvent);
        }
    }
}
