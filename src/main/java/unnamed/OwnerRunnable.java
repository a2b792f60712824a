/*
 * Runnable that performs one of several deferred jobs on an AutofillTarget, picked by kind.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnerRunnable implements Runnable {
    public final int kind;
    public final AutofillTarget owner;


    public OwnerRunnable(AutofillTarget owner, int kind) {

        this.kind=kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        AutofillTarget owner = this.owner;
        switch (this.kind) {
            case 0:
                TaskDeque outOfFrameTasks = owner.outOfFrameTasks;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Tasks are taken from the end, so the latest added runs first; a task that
                    // queues more extends the loop, which rechecks isEmpty on each pass.
                    while (!outOfFrameTasks.isEmpty()) {
                        ((Function0) outOfFrameTasks.removeLast()).invoke();
                    }
                    Unit unit = Unit.INSTANCE;
                }
                finally {
                    // Placed in finally so the trace section closes even when a task throws.
                    Trace.endSection();
                }

                break;
            case 1:
                // The pending flag clears before the check, so it is reset whichever branch runs.
                owner.hoverExitPending = false;
                MotionEvent event = owner.lastHoverEvent;
                // 10 is MotionEvent.ACTION_HOVER_EXIT; only that event is resent, and anything
                // else only logs a warning.
                if (event.getActionMasked() == 10) {
                    owner.sendMotionEvent(event);
                }
                else {
                    Checks.warn("The ACTION_HOVER_EXIT event was not cleared.");
                }

                break;
            case 2:
                // Kind 2 and every other kind do the same thing: force layout from the owner's
                // root.
                AutofillTarget.forceLayout(owner.getRoot());

                break;
            default:
                AutofillTarget.forceLayout(owner.getRoot());
                break;
        }
    }
}
