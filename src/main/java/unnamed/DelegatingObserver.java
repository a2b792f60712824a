/*
 * A scope node that wraps an optional delegate, falling back to the global scope when there is
 * none, and layers extra read and write observers over it. The constructor merges the given
 * observers with those of the delegate or the global scope, and the merged pair becomes this
 * node's own observers. Nested scopes merge these observers in once more. Most queries and
 * mutations forward to the resolved delegate, while setting the id or the invalid set, activation,
 * initialization and closing are rejected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatingObserver extends ScopeNode {
    public final ScopeNode delegate;
    public final boolean forward;
    public final boolean ownsDelegate;
    public Function1 enterTransform;
    public Function1 exitTransform;
    public final long startTime;

    public DelegatingObserver(ScopeNode delegate, Function1 readObserver, Function1 writeObserver, boolean forward, boolean ownsDelegate) {
        Function1 parentRead;
        // With no delegate, or a delegate that reports no read observer, the global scope's read
        // observer is used; the write observer below follows the same rule.
        if (delegate == null || (parentRead = delegate.getEffectiveReadObserver()) == null) {
            parentRead = ScopeSupport.global.readObserver;
        }
        Function1 mergedRead = ScopeSupport.mergedReadObserver(readObserver, parentRead, forward);
        Function1 parentWrite;
        if (delegate == null || (parentWrite = delegate.getWriteObserver()) == null) {
            parentWrite = ScopeSupport.global.writeObserver;
        }
        Function1 mergedWrite = ScopeSupport.mergedWriteObserver(writeObserver, parentWrite);
        // The base starts with id 0 and an empty invalid set, but getId and getInvalid below
        // report the delegate's values instead.
        super(0L, IdSet.EMPTY, mergedRead, mergedWrite);
        this.delegate = delegate;
        this.forward = forward;
        this.ownsDelegate = ownsDelegate;
        // Copies the merged observers that the super constructor stored; the read and write
        // observer getters return these copies.
        this.enterTransform = this.readObserver;
        this.exitTransform = this.writeObserver;
        this.startTime = TimeSource.currentTime();
    }

    @Override
    public final void nestedActivated(RootScope root) {
        // unsupported() is called first; should it return, throw null still raises
        // NullPointerException, so this call never completes normally.
        ScopeErrors.unsupported();
        throw null;
    }

    @Override
    public final ScopeNode takeNestedMutable(Function1 readObserver, Function1 writeObserver) {
        Function1 mergedRead = ScopeSupport.mergedReadObserver(readObserver, this.enterTransform, true);
        Function1 mergedWrite = ScopeSupport.mergedWriteObserver(writeObserver, this.exitTransform);
        // Without forwarding, the delegate's nested scope gets only the write observer, and a new
        // owning wrapper adds the read observer, so disposing that wrapper also disposes the
        // nested scope. With forwarding, both observers pass straight to the delegate.
        if (!this.forward) {
            ScopeNode nested = resolveDelegate().takeNestedMutable(null, mergedWrite);
            return new DelegatingObserver(nested, mergedRead, null, false, true);
        }
        return resolveDelegate().takeNestedMutable(mergedRead, mergedWrite);
    }

    public final ScopeNode resolveDelegate() {
        ScopeNode delegate = this.delegate;
        // A null delegate resolves to the global scope, so every forwarding method works without a
        // delegate.
        return delegate == null ? ScopeSupport.global : delegate;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        // Only an owned delegate is disposed, such as the nested scope created by a non-forwarding
        // takeNestedMutable; a borrowed delegate stays live.
        if (this.ownsDelegate) {
            ScopeNode delegate = this.delegate;
            if (delegate != null) {
                delegate.dispose();
            }
        }
    }

    @Override
    public final IdSet getInvalid() {
        return resolveDelegate().getInvalid();
    }

    @Override
    public final Function1 getReadObserver() {
        return this.enterTransform;
    }

    @Override
    public final boolean hasPendingChanges() {
        return resolveDelegate().hasPendingChanges();
    }

    @Override
    public final long getId() {
        return resolveDelegate().getId();
    }

    @Override
    public final int getWriteCount() {
        return resolveDelegate().getWriteCount();
    }

    @Override
    public final Function1 getWriteObserver() {
        return this.exitTransform;
    }

    @Override
    public final void notifyInitialized() {
        ScopeErrors.unsupported();
        throw null;
    }

    @Override
    public final void closeAndRelease() {
        ScopeErrors.unsupported();
        throw null;
    }

    @Override
    public final void releasePinned() {
        resolveDelegate().releasePinned();
    }

    @Override
    public final void recordModified(StateObjectRef state) {
        resolveDelegate().recordModified(state);
    }

    @Override
    public final void setInvalid(IdSet invalid) {
        ScopeErrors.unsupported();
        throw null;
    }

    @Override
    public final void setId(long id) {
        ScopeErrors.unsupported();
        throw null;
    }

    @Override
    public final void setWriteCount(int count) {
        // Unlike setId, the write count is passed on to the delegate.
        resolveDelegate().setWriteCount(count);
    }

    @Override
    public final ReadOnlyScope takeNested(Function1 observer) {
        Function1 mergedRead = ScopeSupport.mergedReadObserver(observer, this.enterTransform, true);
        // Same split as takeNestedMutable: without forwarding, the delegate's nested scope gets no
        // observer, and wrapNested adds the merged read observer on top.
        if (!this.forward) {
            return ScopeSupport.wrapNested(resolveDelegate().takeNested(null), mergedRead, true);
        }
        return resolveDelegate().takeNested(mergedRead);
    }

    @Override
    public final ModifiedSet getModified() {
        return resolveDelegate().getModified();
    }

    @Override
    public final RootScope getRoot() {
        return resolveDelegate().getRoot();
    }

    @Override
    public final Function1 getEffectiveReadObserver() {
        return this.enterTransform;
    }
}
