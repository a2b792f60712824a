/*
 * Acts on a continuation in a way set by kind. Kind 0 reports true from i. When j runs for kind 0,
 * it derives a cause from h(), tries to hand it to the dispatched continuation's state, and
 * otherwise cancels. Every other kind reports false and resumes the continuation with Unit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;

public final class CancellableHandler extends da3 {
    public final int kind;
    public final yf0 continuation;

    public CancellableHandler(yf0 continuation, int kind) {
        super();
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final boolean i() {
        switch(this.kind) {
            case 0: {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j(Throwable throwable) {
        switch(this.kind) {
            case 0: {
                Throwable cause = this.continuation.p(this.h());
                if (this.continuation.v()) {
                    oo1 dispatched = (oo1) this.continuation.w;
                    AtomicReferenceFieldUpdater updater = oo1.A;
                    // Hand the cause to a claimed reusable continuation, or release a pending claim
                    retry:
                    while (true) {
                        Object state = updater.get(dispatched);
                        s9 claimed = po1.b;
                        // When the state equals the claimed marker, the cause is swapped in by CAS
                        // and j returns without cancelling; if another thread changes the state
                        // first, the outer loop re-reads it.
                        if (d83.b(state, claimed)) {
                            do {
                                if (updater.compareAndSet(dispatched, claimed, cause)) {
                                    return;
                                }
                            } while (updater.get(dispatched) == claimed);
                            continue;
                        }
                        // A Throwable already in the state ends j without cancelling.
                        if (state instanceof Throwable) {
                            return;
                        }
                        do {
                            // Any other state is cleared to null by CAS, after which the method
                            // falls through to cancel.
                            if (updater.compareAndSet(dispatched, state, null)) {
                                break retry;
                            }
                        } while (updater.get(dispatched) == state);
                    }
                }
                this.continuation.cancel(cause);
                // n() runs only when v() is false after cancelling.
                if (!this.continuation.v()) {
                    this.continuation.n();
                }
                return;
            }
        }
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
