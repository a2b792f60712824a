/*
 * Function that returns a combined modifier. A remembered ia4 is shared by a q33.a modifier built
 * with stateFactory and a tp0 carrying onStart and onEnd. The first argument is cast but not used
 * in the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class RememberedStateFactory implements Function3 {
    public final Function0 onEnd;
    public final Function0 onStart;
    public final p33 stateFactory;

    public RememberedStateFactory(p33 stateFactory, Function0 onStart, Function0 onEnd) {
        this.stateFactory = stateFactory;
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        f74 modifierArg = (f74) obj;
        qv0 composerArg = (qv0) obj2;
        ((Number) obj3).intValue();
        ml2 composer = (ml2) composerArg;
        composer.X(-1525724089);
        Object s = composer.L();
        // When the slot read returns pv0.a, a new ia4 is created and stored with h0, so later
        // passes can read it back instead of building another.
        if (s == pv0.a) {
            s = new ia4();
            composer.h0(s);
        }
        ia4 interactionSource = (ia4) s;
        f74 stateModifier = q33.a(c74.b, interactionSource, stateFactory);
        tp0 nodeModifier = new tp0(null, interactionSource, onStart, onEnd, false);
        f74 combinedModifier = stateModifier.d(nodeModifier);
        composer.p(false);
        return combinedModifier;
    }
}
