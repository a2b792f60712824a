/*
 * Ties a job to lifecycle events. The start event launches block in scope and stores the job in
 * jobHolder.q. The cancel event cancels and clears that job, and ON_DESTROY resumes continuation
 * with Unit. jobHolder.q is the only state the events share, so a cancel finds a job only after a
 * start.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LifecycleJobBinder implements bo3 {
    public final d41 scope;
    public final ci5 jobHolder;
    public final yf0 continuation;
    public final Function2 block;
    public final bc4 context;
    public final rn3 startEvent;
    public final rn3 cancelEvent;

    public LifecycleJobBinder(rn3 startEvent, ci5 jobHolder, d41 scope,
                              rn3 cancelEvent, yf0 continuation,
                              bc4 context,
                              Function2 block) {
        this.startEvent = startEvent;
        this.jobHolder = jobHolder;
        this.scope = scope;
        this.cancelEvent = cancelEvent;
        this.continuation = continuation;
        this.context = context;
        this.block = block;
    }

    @Override
    public final void onStateChanged(go3 source, rn3 event) {
        rn3 start = this.startEvent;
        ci5 holder = this.jobHolder;
        if (event == start) {
            Function2 function = this.block;
            bc4 blockContext = this.context;
            yh startBlock = new yh(blockContext, function, null, 10);
            Object job = g99.e(this.scope,
                    null, null, startBlock, 3);
            holder.q = job;
            // Returning here means a start event never reaches the ON_DESTROY check below.
            return;
        } else if (event == this.cancelEvent) {
            aa3 job = (aa3) holder.q;
            if (job != null) {
                job.cancel(null);
            }
            // Cleared even when no job was stored, so a repeated cancel event does nothing.
            holder.q = null;
        }
        // When cancelEvent is ON_DESTROY, a single event both cancels the job and resumes the
        // continuation.
        if (event == rn3.ON_DESTROY) {
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
