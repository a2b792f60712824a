/*
 * Adapts seven pointer-input behaviors to one handler type, with kind choosing which one runs
 * against the object in target. Each branch casts target to the type it expects, wraps it in a
 * lambda and runs it through a gesture loop, a scoped suspend runner or a pointer-event scope. The
 * result is Unit once the work finishes, or the suspension marker when it suspended, so the caller
 * can resume it later.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class LambdaPointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object target;

    public LambdaPointerInputHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        Object target = this.target;
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        switch (this.kind) {
            // The target's class must match the kind it was built with; a mismatch fails at the
            // cast with ClassCastException.
            case 0: {
                GestureOwner gestureOwner = (GestureOwner) target;
                Object result = FlowRunner.forEachGesture(pointerScope, new GestureLambda(gestureOwner, null, 0), continuation);
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 1: {
                PointerOwner pointerOwner = (PointerOwner) target;
                Object result = SuspendRunner.runScoped(new ScopedLambda(pointerScope, pointerOwner, null, 25), continuation);
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 2: {
                EventConsumer eventConsumer = (EventConsumer) target;
                GestureLambda gestureLambda = new GestureLambda(eventConsumer, null, 2);
                // This branch needs the scope to be a PointerInputSession, since it calls
                // awaitPointerEventScope on it directly.
                Object result = ((PointerInputSession) pointerScope).awaitPointerEventScope(gestureLambda, continuation);
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 3: {
                GestureHandler gestureHandler = (GestureHandler) target;
                Object result = FlowRunner.forEachGesture(pointerScope, new DetectLambda(gestureHandler, null, 2), continuation);
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 4: {
                ContextMenuHost contextMenuHost = (ContextMenuHost) target;
                // Wraps the host's tryShowContextMenu as a method reference so the gesture lambda
                // can call it.
                MethodRef tryShowContextMenu = new MethodRef(1, contextMenuHost, ContextMenuHost.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 5);
                Object result = FlowRunner.forEachGesture(pointerScope, new GestureLambda(tryShowContextMenu, null, 1), continuation);
                if (result != suspended) {
                    result = Unit.INSTANCE;
                }
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 5: {
                SelectionOwner selectionOwner = (SelectionOwner) target;
                GestureObserver observer = selectionOwner.observer;
                SelectionListener listener = selectionOwner.listener;
                PointerInputSession session = (PointerInputSession) pointerScope;
                // The view configuration comes from the layout node behind the session and is
                // wrapped for the detector, which also receives the owner's observer and listener.
                ViewConfig viewConfig = NodeUtils.requireLayoutNode(session).viewConfiguration;
                ConfigHolder configHolder = new ConfigHolder(viewConfig);
                Object result = FlowRunner.forEachGesture(pointerScope, new DetectLambda(configHolder, observer, listener, null), continuation);
                if (result != suspended) {
                    result = Unit.INSTANCE;
                }
                return result != suspended ? Unit.INSTANCE : result;
            }
            // Any kind other than 0 to 5 lands here and runs a drag lambda in its own scope.
            default: {
                DragOwner dragOwner = (DragOwner) target;
                Object result = SuspendRunner.runScoped(new DragLambda(pointerScope, dragOwner, null, 2), continuation);
                if (result != suspended) {
                    result = Unit.INSTANCE;
                }
                return result != suspended ? Unit.INSTANCE : result;
            }
        }
    }
}
