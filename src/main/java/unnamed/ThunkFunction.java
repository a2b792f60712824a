/*
 * Runs one of many deferred actions, chosen by a fixed id, on a single stored value that each id
 * casts to its own type. Most ids pass the value to one static helper and return its result. The
 * longer ids run inline: one drains a dispatch queue's observers, one reads pixels per meter, one
 * closes a held Closeable, one sends a RemoteAction's PendingIntent, one builds a BigInteger from
 * three parts, one writes a work continuation after a cycle check, and one resets job scheduling.
 * A value of the wrong type fails the cast with ClassCastException, and any id above 24 treats the
 * value as LayoutData.Objects.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import com.android.extensions.xr.XrExtensions;
import com.dalvavel.concepts.accounts.view.SyncStatusView;
import com.dalvavel.concepts.common.LayoutData;
import com.dalvavel.concepts.common.WorkspacePositionsXKt;
import com.dalvavel.concepts.common.view.TipView;
import com.dalvavel.concepts.gallery.view.SortingView;
import com.dalvavel.concepts.ml.model.SegmentationGroup;
import com.dalvavel.concepts.store.StoreOneOffsFragment;
import com.dalvavel.concepts.store.StoreSubscriptionsFragment;
import com.dalvavel.concepts.store.compose.StoreKt;
import com.dalvavel.concepts.store.model.StoreState;
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolBarBrushPresetsView;
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolWheelBrushPresetsView;
import com.dalvavel.concepts.toolwheel.view.ToolWheelView;

import java.io.Closeable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThunkFunction implements Function0 {
    public final int id;
    public final Object value;

    public ThunkFunction(int id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        ph7 cyclic;
        switch (id) {
            case 0:
                return SegmentationGroup.Drawing.computeStrokeIds((SegmentationGroup.Drawing) value);
            case 1:
                // Id 1 returns the stored value unchanged.
                return value;
            case 2: {
                ShaderTextStyle shaderStyle = (ShaderTextStyle) value;
                ValueHolder size = shaderStyle.size;
                // A shader is created only when the current packed size differs from the fixed
                // constant and PackedSize does not report it as unspecified; otherwise the result
                // is null.
                return ((PackedSize) size.getValue()).packedValue != 9205357640488583168L && !PackedSize.isUnspecified(((PackedSize) size.getValue()).packedValue) ? shaderStyle.brush.createShader(((PackedSize) size.getValue()).packedValue) : null;
            }
            case 3: {
                DispatchQueue queue = (DispatchQueue) value;
                while (true) {
                    // Under the queue lock, a pass runs only if no dispatch is in progress. The
                    // dispatching flag keeps a reentrant call on the same thread from walking the
                    // same observers again, and it is reset on both the normal path and the error
                    // path.
                    synchronized (queue.lock) {
                        if (!queue.dispatching) {
                            queue.dispatching = true;
                            try {
                                ObserverList observers = queue.observers;
                                Object[] items = observers.items;
                                int count = observers.count;
                                for (int index = 0; index < count; index++) {
                                    Observer observer = (Observer) items[index];
                                    ObserverMap map = observer.map;
                                    Function1 callback = observer.callback;
                                    Object[] values = map.slots;
                                    long[] controls = map.controls;
                                    // With fewer than two control words, no slot is scanned, but
                                    // the map is still cleared below.
                                    int last = controls.length - 2;
                                    if (last >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long controlWord = controls[group];
                                            // A group whose control word gives the mask itself is
                                            // skipped as a whole; otherwise its bytes are tested
                                            // one by one.
                                            if ((((~controlWord) << 7) & controlWord & (-9187201950435737472L)) != -9187201950435737472L) {
                                                // The width is 8 for every group before last and 7
                                                // for the group equal to last, e.g. with last 1,
                                                // group 0 scans 8 bytes, and group 1 scans 7 and
                                                // then ends the loop.
                                                int width = 8 - ((~(group - last)) >>> 31);
                                                for (int bit = 0; bit < width; bit++) {
                                                    // A control byte below 128 marks a filled slot whose
                                                    // value goes to the callback, at slot index group *
                                                    // 8 + bit, e.g. group 2, bit 3 is slot 19.
                                                    if ((255 & controlWord) < 128) {
                                                        callback.invoke(values[(group << 3) + bit]);
                                                    }
                                                    controlWord >>= 8;
                                                }
                                                if (width != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == last) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    // Each observer's map is emptied after its callbacks run, so a
                                    // stored value is delivered once per pass.
                                    map.clear();
                                }
                                queue.dispatching = false;
                                Unit unit = Unit.INSTANCE;
                            } catch (Throwable error) {
                                queue.dispatching = false;
                                throw error;
                            }
                        }
                    }
                    // drain runs outside the lock, and while it returns true the whole pass
                    // repeats.
                    if (!queue.drain()) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 4:
                return SortingView.sortItems((SortingView) value);
            case 5: {
                XrExtensions xrExtensions = ((XrHolder) value).xrExtensions;
                // Above API level 2 the value comes from the underlying object's config; otherwise
                // the stable device density divided by 160 is passed in, e.g. density 480 gives
                // 3.0.
                return XrVersions.getApiLevel() > 2 ? xrExtensions.getUnderlyingObject().getConfig().defaultPixelsPerMeter() : xrExtensions.getConfig().defaultPixelsPerMeter(DisplayMetrics.DENSITY_DEVICE_STABLE / ((float) 160));
            }
            case 6:
                return StoreKt.storePageCount((StoreState) value);
            case 7:
                return StoreOneOffsFragment.buildContent((StoreOneOffsFragment) value);
            case 8:
                return StoreSubscriptionsFragment.buildContent((StoreSubscriptionsFragment) value);
            case 9:
                return SyncStatusView.buildPulseAnimator((SyncStatusView) value);
            case 10: {
                ClosableHolder holder = (ClosableHolder) value;
                // Errors from close are swallowed, and the field is cleared either way, so a
                // second invoke finds null and does nothing.
                try {
                    Closeable closeable = holder.closeable;
                    if (closeable != null) {
                        closeable.close();
                    }
                } catch (Exception unused) {
                }
                holder.closeable = null;
                return Unit.INSTANCE;
            }
            case 11: {
                ResettableTarget target = (ResettableTarget) value;
                // The pending value is dropped before the three teardown helpers run in this
                // order; id 15 repeats the same steps for a PendingHolder.
                target.pending = null;
                ViewRecycler.recycle(target);
                ResourceCleaner.cleanUp(target);
                ListenerRemover.detachListeners(target);
                return true;
            }
            case 12: {
                PendingIntent actionIntent = ((RemoteAction) value).getActionIntent();
                // From API 34 the intent is sent with options built from
                // ActivityOptions.makeBasic, and a cancelled intent is only logged; on older
                // versions the cancellation is rethrown unchecked through sneakyThrow.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(PendingIntentOptionsFactory.create(ActivityOptions.makeBasic()).toBundle());
                    } catch (PendingIntent.CanceledException e) {
                        Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                    }
                } else {
                    try {
                        actionIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        throw sneakyThrow(e);
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                SelectableState delegate = (SelectableElement) value;
                // An unselected element yields StateConstants.EMPTY instead of a paint state.
                return delegate.selected ? StateUtils.toPaintState(delegate) : StateConstants.EMPTY;
            }
            case 14:
                // Each call wraps a new nanosecond reading from the clock in a new LongValue.
                return new LongValue(((Clock) value).nowNanos());
            case 15: {
                PendingHolder holder = (PendingHolder) value;
                holder.pending = null;
                ViewRecycler.recycle(holder);
                ResourceCleaner.cleanUp(holder);
                ListenerRemover.detachListeners(holder);
                return true;
            }
            case 16:
                return TipView.fadeOutTip((TipView) value);
            case 17: {
                ExpandableToggle toggle = (ExpandableToggle) value;
                // onToggle receives the inverse of expanded, and expanded itself is not changed
                // here, so the callback has to apply the new state.
                toggle.onToggle.invoke(Boolean.valueOf(!toggle.expanded));
                return Unit.INSTANCE;
            }
            case 18:
                return ToolBarBrushPresetsView.bindPresets((ToolBarBrushPresetsView) value);
            case 19:
                return ToolWheelBrushPresetsView.bindPresets((ToolWheelBrushPresetsView) value);
            case 20:
                return ToolWheelView.updateLayout((ToolWheelView) value);
            case 21:
                WideNumber wideNumber = (WideNumber) value;
                // The three parts are joined by shifting left 32 bits before each lower part is
                // ORed in, e.g. high 1, mid 0, low 2 give 2^64 + 2.
                return BigInteger.valueOf(wideNumber.high).shiftLeft(32).or(BigInteger.valueOf(wideNumber.mid)).shiftLeft(32).or(BigInteger.valueOf(wideNumber.low));
            case 22:
                ph7 continuation = (ph7) value;
                String tag = ContinuationHelper.TAG;
                WorkEnvironment environment = continuation.environment;
                HashSet ids = new HashSet();
                ids.addAll(continuation.ids);
                // The continuation is cyclic when any of its own ids also appears among the
                // prerequisites from collectPrerequisites, and the first such id stops the scan,
                // e.g. ids {a} with prerequisites {b, a} is cyclic.
                HashSet prerequisites = ph7.collectPrerequisites(continuation);
                Iterator idIterator = ids.iterator();
                while (true) {
                    if (idIterator.hasNext()) {
                        if (prerequisites.contains((String) idIterator.next())) {
                            cyclic = continuation;
                            break;
                        }
                    } else {
                        ids.removeAll(continuation.ids);
                        cyclic = null;
                        break;
                    }
                }

                // Writing the continuation and deciding on rescheduling share one transaction, and
                // scheduling runs only after that transaction has ended. A cyclic continuation
                // writes nothing and throws an IllegalStateException.
                if (cyclic == null) {
                    WorkDatabase workDatabase = environment.database;
                    kx0 taskExecutor = environment.taskExecutor;
                    workDatabase.beginTransaction();
                    boolean shouldReschedule;
                    try {
                        // If writing or shouldReschedule throws, setTransactionSuccessful is
                        // skipped, so endTransaction rolls the writes back, and the exception
                        // skips scheduling.
                        ContinuationWriter.writeContinuation(workDatabase, taskExecutor, continuation);
                        shouldReschedule = ContinuationHelper.shouldReschedule(continuation);
                        workDatabase.setTransactionSuccessful();
                    } finally {
                        workDatabase.endTransaction();
                    }
                    if (shouldReschedule) {
                        SchedulerUtils.scheduleAndNotify(taskExecutor, environment.database, environment.schedulers);
                    }
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException(ExceptionFactory.describeCycle(cyclic, ")", "WorkContinuation has cycles ("));
            case 23:
                WorkEnvironment workEnvironment = (WorkEnvironment) value;
                WorkDatabase database = workEnvironment.database;
                Context context = workEnvironment.context;
                String schedulerTag = JobSchedulerHelper.TAG;
                // From API 34, cancelAll is first called on the notification manager obtained from
                // the context.
                if (Build.VERSION.SDK_INT >= 34) {
                    NotificationManagers.from(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList pendingJobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler);
                // A null or empty job list skips cancellation; otherwise every pending job is
                // cancelled by its id.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    Iterator jobIterator = pendingJobs.iterator();
                    while (jobIterator.hasNext()) {
                        JobSchedulerHelper.cancelJob(jobScheduler, ((JobInfo) jobIterator.next()).getId());
                    }
                }
                ((Number) DatabaseTasks.execute(database.g().a, false, true, new TaskProxy(7))).intValue();
                // Scheduling is triggered after the job cancellations and the database task have
                // finished.
                SchedulerUtils.scheduleAndNotify(workEnvironment.taskExecutor, database, workEnvironment.schedulers);
                return Unit.INSTANCE;
            case 24:
                return ((Worker) value).a();
            default:
                return WorkspacePositionsXKt.objectsWidth((LayoutData.Objects) value);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original exception escapes unchanged,
        // and the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
