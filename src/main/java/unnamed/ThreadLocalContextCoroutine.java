/*
 * Keeps a thread-local record of thread context that must be restored after an undispatched
 * resume. The constructor adds UndispatchedMarker to the context when it is absent. Unless the
 * caller's interceptor is a ContextDispatcher, it then saves the context paired with the value
 * updateContext reports. afterResume and onCompletionInternal first restore that saved pair.
 * afterResume then installs the caller's context around resumeWith.
 */
package unnamed;

import kotlin.Unit;

public final class ThreadLocalContextCoroutine extends ScopedCoroutine {
    public final ThreadLocal contextHolder;
    /**
     * Volatile so every thread sees whether a pair was ever saved, while the pair itself lives per
     * thread in contextHolder.
     */
    private volatile boolean threadLocalIsSet;

    public ThreadLocalContextCoroutine(Continuation uCont, CoroutineContext context) {
        super(uCont, context.get(UndispatchedMarker.INSTANCE) == null ? context.plus(UndispatchedMarker.INSTANCE) : context);
        this.contextHolder = new ThreadLocal();
        if (!(uCont.getContext().get(InterceptorKey.INSTANCE) instanceof ContextDispatcher)) {
            // The context is applied and immediately reverted only to learn the previous value,
            // which is kept for later restoration.
            Object oldValue = ThreadContextUtil.updateContext(context, null);
            ThreadContextUtil.restoreContext(context, oldValue);
            setThreadContext(context, oldValue);
        }
    }

    @Override
    public final void onCompletionInternal() {
        restoreThreadContext();
    }

    public final boolean tryRestoreContext() {
        boolean leaveIncompleteInvariant;
        // Returns false only when a pair was saved at some point but this thread's holder is
        // empty; the caller then skips its own restore. The holder is cleared in every case.
        if (this.threadLocalIsSet && this.contextHolder.get() == null) {
            leaveIncompleteInvariant = true;
        } else {
            leaveIncompleteInvariant = false;
        }
        this.contextHolder.remove();
        return !leaveIncompleteInvariant;
    }

    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            ValuePair savedState = (ValuePair) this.contextHolder.get();
            if (savedState != null) {
                ThreadContextUtil.restoreContext((CoroutineContext) savedState.first, savedState.second);
            }
            this.contextHolder.remove();
        }
    }

    public final void setThreadContext(CoroutineContext context, Object oldValue) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(new ValuePair(context, oldValue));
    }

    @Override
    public final void afterResume(Object state) {
        restoreThreadContext();
        Object data = ResultUnwrapper.unwrap(state);
        Continuation continuation = this.uCont;
        CoroutineContext ctxEle = continuation.getContext();
        Object oldValue = ThreadContextUtil.updateContext(ctxEle, null);
        // NO_STATE means nothing was changed, so no undispatched coroutine is looked up.
        ThreadLocalContextCoroutine threadLocalContextCoroutine = oldValue != ThreadContextUtil.NO_STATE ? CoroutineLookup.findUndispatched(continuation, ctxEle, oldValue) : null;
        try {
            continuation.resumeWith(data);
            Unit unit = Unit.INSTANCE;
        } finally {
            // Runs even if resumeWith throws, so the caller's context is not left installed on the
            // thread.
            if (threadLocalContextCoroutine == null || threadLocalContextCoroutine.tryRestoreContext()) {
                ThreadContextUtil.restoreContext(ctxEle, oldValue);
            }
        }
    }
}
