/*
 * Creates transitions from two ints, a map, an optional options function and a body. newTransition
 * is the form that omits the options, passing null for them.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface TransitionFactory extends ScopeBase {
    TransitionResult createTransition(int i, int i2, Map map, Function1 options, Function1 block);

    default TransitionResult newTransition(int i, int i2, Map map, Function1 block) {
        return createTransition(i, i2, map, null, block);
    }
}
