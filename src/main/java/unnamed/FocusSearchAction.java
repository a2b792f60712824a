/*
 * Callback run with a focus request for an interop focus node that hosts an Android view. In mode
 * 0 it moves focus into that view when the view neither is focused nor contains focus, passing the
 * currently focused rectangle shifted into the view's coordinates, and cancels the request if the
 * view declines. Any other mode only looks the view up.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusSearchAction extends LambdaBase implements Function1 {
    public final InteropFocusNode node;
    public final int mode;

    public FocusSearchAction(final InteropFocusNode node, final int mode) {
        super(1);
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final Object invoke(final Object invokeeObject) {
        final int mode = this.mode;
        final FocusRequest invokerObject;
        final InteropFocusNode invokee = this.node;
        switch (mode) {
            case 0: {
                invokerObject = (FocusRequest)invokeeObject;

                final View androidViewOrThrow = ViewLookup.requireView(invokee);
                // Nothing to do when the view or one of its descendants already holds focus.
                if (!androidViewOrThrow.isFocused() && !androidViewOrThrow.hasFocus()) {
                    final FocusController focusOwner = ((AutofillTarget)NodeUtils.requireOwner(invokee)).getFocusOwner();
                    final View androidViewOrThrow2 = HostViews.rootView(invokee);
                    final int[] array = new int[2];
                    androidViewOrThrow2.getLocationOnScreen(array);
                    final int[] array2 = new int[2];
                    androidViewOrThrow.getLocationOnScreen(array2);
                    final Rect emptyRect = null;
                    final StateImpl activeNode = FocusTraversal.findActiveNode(((FocusControllerImpl) focusOwner).root);
                    FloatRect focusedFocusRect;
                    if (activeNode != null) {
                        focusedFocusRect = FocusTraversal.focusRect(activeNode);
                    }
                    else {
                        // With no active focus node the view is given a null rect instead of a
                        // previous focus area.
                        focusedFocusRect = null;
                    }
                    // The focus rect is treated as relative to the root view; adding the root's
                    // screen offset and subtracting the view's converts it. E.g. root at (0,100),
                    // view at (20,150), rect left 30, top 60 gives left 10, top 10.
                    if (!FocusInterop.requestFocusInView(androidViewOrThrow, FocusInterop.toAndroidDirection(invokerObject.direction), (focusedFocusRect != null) ? new Rect((int)focusedFocusRect.left + array[0] - array2[0], (int)focusedFocusRect.top + array[1] - array2[1], (int)focusedFocusRect.right + array[0] - array2[0], (int)focusedFocusRect.bottom + array[1] - array2[1]) : emptyRect)) {
                        // Cancelling the request records that the embedded view refused focus in
                        // this direction.
                        invokerObject.cancelled = true;
                    }
                }
                return Unit.INSTANCE;

            }
            default:
                invokerObject = (FocusRequest)invokeeObject;

                // Only the lookup is done here; its result is not used.
                ViewLookup.requireView(invokee);
                return Unit.INSTANCE;

        }
    }
}
