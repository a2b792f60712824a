/*
 * A j89 job with two construction paths; both read config from the context's q field and register
 * work with a task service under cn6.DEFAULT. The first path wraps config in a kg3 delegate and
 * uses a single s12 as listener. The second uses the s12 as delegate and registers a separate t12
 * as listener.
 */
package unnamed;

public final class StateHolderJob extends j89 {
    public final e23 config;
    public final Object delegate;
    public final zq5 listener;

    public StateHolderJob(z81 context, gf6 factory, sm0 sink, i20 bgTaskService, df0 dispatcher) {
        super(bgTaskService);
        this.config = (e23) context.q;
        this.delegate = new kg3(config);
        s12 s = new s12(sink, this, dispatcher, factory, bgTaskService);
        bgTaskService.a(cn6.DEFAULT, s);
        this.listener = s;
    }

    public StateHolderJob(t11 outer, z81 context, l81 scope, StateHolderJob parent, ac5 state, r12 deps) {
        super(deps.c);
        this.config = (e23) context.q;
        s12 s = new s12(this, outer, state, scope, parent, deps);
        cn6 policy = cn6.DEFAULT;
        deps.c.a(policy, s);
        this.delegate = s;
        t12 listenerImpl = new t12(this, deps, 0);
        deps.c.a(policy, listenerImpl);
        this.listener = listenerImpl;
    }
}
