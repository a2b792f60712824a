/*
 * Callback that reads a float from an AnimationRunner's value and pushes it into an OffsetState,
 * then triggers the SwipeDismissState's layout callback. Both kind branches do the same thing, and
 * the result is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatUpdateAction implements Function1 {
    public final int kind;
    public final SwipeDismissState state;
    public final OffsetState xfoot;

    @Override
    public final Object invoke(Object element) {
        switch (this.kind) {
            case 0:
                OffsetState offsetState = this.xfoot;
                // The runner's value must be a Number or the cast throws. Updating the offset
                // before calling layout means layout sees the new value.
                offsetState.update(((Number) ((AnimationRunner) element).getValue()).floatValue());
                this.state.layout.invoke();
                return Unit.INSTANCE;
            default:
                OffsetState offsetState2 = this.xfoot;
                offsetState2.update(((Number) ((AnimationRunner) element).getValue()).floatValue());
                this.state.layout.invoke();
                return Unit.INSTANCE;
        }
    }

    public FloatUpdateAction(OffsetState offsetState, SwipeDismissState swipeDismissState, int kind) {
        this.kind = kind;
        this.xfoot = offsetState;
        this.state = swipeDismissState;
    }
}
