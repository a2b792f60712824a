/*
 * Runnable that, when run, optionally writes a verbose "FragmentManager" log line naming the
 * operation, then calls c on the operation with the stored fragment.
 */
package unnamed;

import android.util.Log;

public final class TransitionCompleteRunnable implements Runnable {
    public final byte kind;
    public final androidx.fragment.app.g fragment;
    public final androidx.fragment.app.g0 operation;

    public TransitionCompleteRunnable(androidx.fragment.app.g0 operation, androidx.fragment.app.g fragment, byte kind) {
        this.kind = kind;
        this.operation = operation;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        androidx.fragment.app.g fragment = this.fragment;
        androidx.fragment.app.g0 operation = this.operation;
        // Both kinds take the same steps.
        switch (kind) {
            case 0:
                // The log line is written only when z.M(2) returns true. The call to c happens
                // either way.
                if (androidx.fragment.app.z.M(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.c(fragment);
                break;
            default:
                if (androidx.fragment.app.z.M(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.c(fragment);
                break;
        }
    }
}
