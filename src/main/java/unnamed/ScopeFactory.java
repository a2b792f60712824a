/*
 * Builds a new Scope on each create call from the request's owner and the given params, passing
 * every scope the same config and handler supplied at construction.
 */
package unnamed;

public final class ScopeFactory implements ScopeProvider {
    public final ScopeConfig config;

    public final ScopeHandler handler;

    public ScopeFactory(ScopeConfig config, ScopeHandler handler) {
        this.config = config;
        this.handler = handler;
    }

    @Override
    public final Scope create(ScopeRequest request, ScopeParams params) {
        return new Scope(request.owner, params, this.config, this.handler);
    }
}
