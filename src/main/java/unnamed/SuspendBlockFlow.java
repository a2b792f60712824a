/*
 * A buffered flow that runs a three-argument block over its upstream flow inside a
 * ChannelTransformCoroutine. create rebuilds it with a new context, capacity and overflow policy,
 * keeping the same block and upstream.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SuspendBlockFlow extends TransformFlow {
    public final Function3 block;

    public SuspendBlockFlow(Function3 function3, Flow flow, FlowContext context, int capacity, OverflowPolicy policy) {
        super(capacity, policy, context, flow);
        this.block = function3;
    }

    @Override
    public final BufferedFlow create(FlowContext context, int capacity, OverflowPolicy policy) {
        return new SuspendBlockFlow(this.block, this.upstream, context, capacity, policy);
    }

    @Override
    public final Object collectTo(Flow2 flow2, Continuation continuation) {
        Object result = ScopeBuilders.withScope(new ChannelTransformCoroutine(this, flow2, null), continuation);
        // The suspension marker is passed through unchanged; any completed result is reported as
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
