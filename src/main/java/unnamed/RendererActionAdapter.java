/*
 * Wraps one renderer listener as a function that registers it with, or removes it from, whichever
 * controller the function is applied to.
 */
package unnamed;

import com.dalvavel.concepts.core.CanvasRendererListener;
import com.dalvavel.concepts.core.NativeCanvasRendererController;

import kotlin.jvm.functions.Function1;

public final class RendererActionAdapter implements Function1 {
    public final byte $id;
    
    public final CanvasRendererListener $listener;
    
    public RendererActionAdapter(final CanvasRendererListener $listener, final byte $id) {
        this.$id = $id;
        this.$listener = $listener;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final byte $id = this.$id;
        final CanvasRendererListener $listener = this.$listener;
        final NativeCanvasRendererController nativeCanvasRendererController = (NativeCanvasRendererController)o;
        // Only id 0 adds the listener; every other id removes it. The argument must be a
        // NativeCanvasRendererController, or the cast fails.
        switch ($id) {
            default: {
                return NativeCanvasRendererController.callRemoveListener($listener, nativeCanvasRendererController);
            }
            case 0: {
                return NativeCanvasRendererController.callAddListener($listener, nativeCanvasRendererController);
            }
        }
    }
}
