/*
 * Function0 that calls E() on its gg5 owner and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventCallbackFunction implements Function0 {
    public final gg5 owner;
    public final int kind;

    public EventCallbackFunction(gg5 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        gg5 owner = this.owner;
        // Both branches do the same work, so kind never changes the outcome.
        switch (i) {
            case 0:
                owner.E();
                return Unit.INSTANCE;
            default:
                owner.E();
                return Unit.INSTANCE;
        }
    }
}
