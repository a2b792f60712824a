/*
 * Bundles four zero-argument actions into one Function0 chosen by kind, with their inputs held in
 * four untyped fields and cast on each call. Kinds 0 and 2 forward to the sign-up field setup and
 * the object tap handler. Kind 1 restarts a number animation when its bounds change. Any other
 * kind moves a pending work item to the foreground service and posts its notification. That branch
 * reads the work database first, then changes tracker state under the tracker's lock, and finally
 * starts the notify service outside the lock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.accounts.AccountsViewModelState;
import com.dalvavel.concepts.accounts.view.AccountSignUpView;
import com.dalvavel.concepts.core.ui.library.ObjectId;
import com.dalvavel.concepts.objects.LibrarySection;
import com.dalvavel.concepts.objects.compose.screen.list.ObjectPackComponentsKt;
import com.dalvavel.concepts.objects.model.list.ObjectPackListItem;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyedFunction0 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public KeyedFunction0(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns whatever setupFields returns for the view, view model, account details
                // state and callback.
                return AccountSignUpView.setupFields((AccountSignUpView) this.first, (AccountsViewModel) this.second, (AccountsViewModelState.EnterAccountDetails) this.third, (Function0) this.fourth);
            case 1:
                Number number = (Number) this.first;
                MutableNumberState mutableNumberState = (MutableNumberState) this.second;
                Number number2 = (Number) this.third;
                AnimationSource animationSource = (AnimationSource) this.fourth;
                // Only restart the animation when the bounds actually change.
                if (!number.equals(mutableNumberState.initialValue) || !number2.equals(mutableNumberState.targetValue)) {
                    // Example: with stored bounds 0 and 1, invoking with 0 and 1 leaves the
                    // running animation alone. Invoking with 0 and 2 stores the new bounds, builds
                    // a fresh AnimationJob from the state's source, and marks the owner as changed
                    // with finished cleared and started set.
                    mutableNumberState.initialValue = number;
                    mutableNumberState.targetValue = number2;
                    mutableNumberState.animation = new AnimationJob(animationSource, mutableNumberState.source, number, number2, null);
                    mutableNumberState.owner.changed.setValue(Boolean.TRUE);
                    mutableNumberState.finished = false;
                    mutableNumberState.started = true;
                }
                return Unit.INSTANCE;
            case 2:
                return ObjectPackComponentsKt.objectTapped((Function1) this.first, (ObjectPackListItem) this.second, (ObjectId) this.third, (LibrarySection) this.fourth);
            default:
                WorkTaskHolder workTaskHolder = (WorkTaskHolder) this.first;
                UUID uuid = (UUID) this.second;
                ForegroundInfo foregroundInfo = (ForegroundInfo) this.third;
                Context context = (Context) this.fourth;
                // The UUID's string form is the key for both the database lookup and the tracker's
                // pending and tracked maps.
                String workSpecId = uuid.toString();
                WorkSpec workSpec = workTaskHolder.workDatabase.getWorkSpec(workSpecId);
                if (workSpec != null && !workSpec.state.isFinished()) {
                    // Promote the pending work to the foreground service, then post its notification.
                    ForegroundTracker foregroundTracker = workTaskHolder.foregroundTracker;
                    // The lock keeps the pending-to-tracked move, the wake lock check and the
                    // service start together against other users of the same lock.
                    synchronized (foregroundTracker.lock) {
                        ValueCode.getInstance().info(ForegroundTracker.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        PendingWork pendingWork = (PendingWork) foregroundTracker.pendingWorks.remove(workSpecId);
                        // With no pending entry for this id, nothing is moved or started here, but
                        // the notify intent below is still sent.
                        if (pendingWork != null) {
                            // A wake lock is created and acquired only when none is held, so later
                            // promotions reuse it.
                            if (foregroundTracker.wakeLock == null) {
                                (foregroundTracker.wakeLock = WakeLocks.newWakeLock(foregroundTracker.context)).acquire();
                            }
                            foregroundTracker.trackedWorks.put(workSpecId, pendingWork);
                            Intent startIntent = SystemForegroundDispatcher.createStartForegroundIntent(foregroundTracker.context, WorkSpecs.toGenerationalId(pendingWork.workSpec), foregroundInfo);
                            foregroundTracker.context.startForegroundService(startIntent);
                        }
                    }
                    WorkGenerationalId generationalId = WorkSpecs.toGenerationalId(workSpec);
                    String tag = SystemForegroundDispatcher.TAG;
                    // The notify intent carries the notification id, service type, notification,
                    // work spec id and generation, taken from the database copy of the spec.
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                    intent.putExtra("KEY_GENERATION", generationalId.generation);
                    context.startService(intent);
                    return null;
                }
                // Reached when the spec is missing or already finished; the method returns null
                // after Checks.fail.
                Checks.fail("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                return null;
        }
    }
}
