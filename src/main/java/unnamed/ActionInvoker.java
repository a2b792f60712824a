/*
 * Adapts a two-argument function call into a composable render: each invoke passes the stored
 * scope, flow and timeout plus the incoming composer to ActionComposables.Content.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final ActionScope scope;
    public final ComposeModifier flow;
    public final long timeoutMillis;

    public ActionInvoker(final ActionScope scope, final ComposeModifier flow, final long timeoutMillis, int n) {
        this.scope = scope;
        this.flow = flow;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ComposeComposer composer = (ComposeComposer)o;
        ((Integer)o2).intValue();
        ActionComposables.Content(this.scope, this.flow, this.timeoutMillis, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
