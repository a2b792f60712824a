/*
 * Maps each event to a future: kind picks the primary, secondary or default query on the source,
 * the repository loads it, and the result is transformed on the repository's executor by a handler
 * bound to the repository and event. Each branch builds the handler with its own variant number
 * (4, 5 or 0) and wraps it in a ScopedFunction with the scope current when apply runs.
 */
package unnamed;

public final class SwitchedFlowMapper implements Mapper {
   public final int kind;
   public final Repository repo;
   public final Source source;

   @Override
   public final CancellableFuture apply(Object obj) {
      Event event = (Event)obj;
      switch (this.kind) {
         case 0: {
            QueryFuture query = this.repo.load(this.repo.dao.selectPrimary(this.source));
            Handler3 handler = new Handler3(this.repo, event, 4);
            int traceMode = TraceSettings.mode;
            // The scope is captured when apply runs, not when the query completes.
            Scope scope = Dispatchers3.currentScope();
            return FutureUtils.transform(query, new ScopedFunction(3, scope, handler), this.repo.executor);
         }
         case 1: {
            QueryFuture query = this.repo.load(this.repo.dao.selectSecondary(this.source));
            Handler3 handler = new Handler3(this.repo, event, 5);
            int traceMode = TraceSettings.mode;
            Scope scope = Dispatchers3.currentScope();
            return FutureUtils.transform(query, new ScopedFunction(3, scope, handler), this.repo.executor);
         }
         // Any kind other than 0 or 1 uses the default query with handler variant 0.
         default: {
            QueryFuture query = this.repo.load(this.repo.dao.selectDefault(this.source));
            Handler3 handler = new Handler3(this.repo, event, 0);
            int traceMode = TraceSettings.mode;
            Scope scope = Dispatchers3.currentScope();
            return FutureUtils.transform(query, new ScopedFunction(3, scope, handler), this.repo.executor);
         }
      }
   }

   public SwitchedFlowMapper(Repository repo, Source source, int kind) {
      this.kind = kind;
      this.repo = repo;
      this.source = source;
   }
}
