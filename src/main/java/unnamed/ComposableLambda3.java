/*
 * Runs one of three bodies chosen by kind, and each uses the single captured state. Kind 0 calls v
 * on the second argument with the third argument's a. It then passes the result's q and u, with a
 * wi built on the state, to the first argument's r. Kind 1 returns the state as r82 between the
 * composer calls X(955869654) and p(false). Any other kind writes an f74 derived from the state,
 * and a hash, onto an outer composer. super(3) gives fg3 the arity.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Three-argument lambda that runs the body picked by {@link #kind} with the captured state. */
public final class ComposableLambda3 extends fg3 implements Function3 {

    public final int kind;

    public final Object state;

    public ComposableLambda3(int kind, Object state) {
        super(3);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0: {
                f04 scope = (f04) first;
                u15 placeable = ((yz3) second).v(((wz0) third).a);
                int width = placeable.q;
                int height = placeable.u;
                wi placement = new wi(6, placeable, (h11) this.state);
                return scope.r(width, height, rx1.q, placement);
            }
            case 1: {
                qv0 composer = (qv0) second;
                ((Number) third).intValue();
                ml2 composerImpl = (ml2) composer;
                composerImpl.X(955869654);

                r82 value = (r82) this.state;
                composerImpl.p(false);
                return value;
            }
            default: {
                qv0 outer = ((z56) first).a;
                qv0 composer = (qv0) second;
                ((Number) third).intValue();

                // The hash of the composer's T is taken first but written second, after the
                // modifier, between Y(509942095) and p(false).
                int hashCode = Long.hashCode(((ml2) composer).T);

                f74 modifier = sp5.e(composer, (f74) this.state);

                ml2 outerImpl = (ml2) outer;
                outerImpl.Y(509942095);

                kv0.e.getClass();

                kl8.e(outerImpl, modifier, jv0.d);

                kl8.e(outerImpl, hashCode, jv0.g);

                outerImpl.p(false);

                return Unit.INSTANCE;
            }
        }
    }

}
