/*
 * Runnable whose kind, fixed at construction, selects one of sixteen numbered jobs or a default
 * one. Each job reads its inputs from the shared payload and target fields. The jobs deliver a
 * finished future's outcome, replay queued add animations, stop an activity by reflection,
 * schedule work and run a task under a strict thread policy. Others load or create a stored device
 * id, drain a sequential executor, bridge futures to continuations or completion sources, and
 * guard task ownership. The constructor used decides how payload and target are filled, so it must
 * match the types run casts them to. toString gives detailed text only for kinds 0 and 6.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import com.google.mlkit.vision.digitalink.segmentation.internal.SegmentationManagerJni;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class TaskRunnable3 implements Runnable {
    /**
     * Chooses the branch in run and toString; values outside 0 to 15 run the default branch.
     */
    public final int kind;

    /**
     * Generic form takes payload first and target second; the four-argument constructor takes them
     * in the opposite order.
     */
    public TaskRunnable3(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // Used by kind 15 and the default branch as the argument to Preconditions.checkState, and
        // set false when their condition fails.
        boolean valid = true;
        // Only kind 5 assigns this, and it stays null when neither reading nor creating the id
        // succeeds.
        String deviceId = null;
        switch (kind) {
            case 0:
                ResultCallback2 resultCallback2 = (ResultCallback2) this.target;
                Future future = (Future) this.payload;
                Throwable failure;
                // A future that reports its own failure skips getDone. Otherwise an
                // ExecutionException is unwrapped to its cause and any other throwable is passed
                // on as is, so exactly one of onFailure or onSuccess is called.
                if ((future instanceof FailureAwareFuture) && (failure = ((FailureAwareFuture) future).getFailure()) != null) {
                    resultCallback2.onFailure(failure);
                    return;
                }
                Object value;
                try {
                    value = FutureUtils.getDone(future);
                } catch (ExecutionException e) {
                    resultCallback2.onFailure(e.getCause());
                    return;
                } catch (Throwable t) {
                    resultCallback2.onFailure(t);
                    return;
                }
                resultCallback2.onSuccess(value);
                return;
            case 1:
                ItemAnimatorImpl itemAnimatorImpl = (ItemAnimatorImpl) this.target;
                ArrayList additions = (ArrayList) this.payload;
                // Starts the add animation for every holder in the batch, then empties the batch
                // and removes it from the pending list so it is not replayed.
                int size = additions.size();
                for (int index = 0; index < size; index++) {
                    itemAnimatorImpl.animateAddImpl((androidx.recyclerview.widget.RecyclerView.ViewHolder) additions.get(index));
                }
                additions.clear();
                itemAnimatorImpl.mAdditionsList.remove(additions);
                return;
            case 2:
                Object token = this.target;
                Object activityThread = this.payload;
                try {
                    // Invokes the reason-taking stop method on payload with target and false when
                    // it is non-null, and falls back to performStop otherwise.
                    Method method = ActivityRecreator.performStopWithReason;
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        ActivityRecreator.performStop.invoke(activityThread, token, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other runtime exceptions are dropped, and any other
                    // throwable is logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
            case 3:
                WorkScheduler workScheduler = (WorkScheduler) this.target;
                WorkSpec workSpec = (WorkSpec) this.payload;
                // Logs the work id, then hands the spec to the scheduler's store.
                ValueCode.getInstance().debug(WorkScheduler.TAG, "Scheduling work " + workSpec.id);
                workScheduler.store.schedule(workSpec);
                return;
            case 4:
                ThreadPolicyRunner threadPolicyRunner = (ThreadPolicyRunner) this.target;
                // In strict mode, network access detected on this thread kills the process through
                // penaltyDeath.
                if (threadPolicyRunner.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // Anything the task throws is swallowed and logged only when error-level logging
                // is enabled for the tag.
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Throwable t) {
                    // getClass acts as a null check on logger, throwing NullPointerException if it
                    // is null.
                    threadPolicyRunner.logger.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                        return;
                    }
                    return;
                }
            case 5:
                KeyValueStore2 keyValueStore = (KeyValueStore2) this.target;
                Context context = (Context) this.payload;
                // Null check on the context before its files directory is used.
                context.getClass();
                File file = new File(context.getFilesDir(), "device-id");
                int arity = RandomUuidFunction.ARITY;
                DeviceIdFile deviceIdFile = new DeviceIdFile(file);
                // Reads the stored device id, or creates and persists a new one; failures leave it null.
                try {
                    // A stored id is used as is; only when readId returns null is a random UUID
                    // generated and written.
                    String storedId = deviceIdFile.readId();
                    if (storedId != null) {
                        deviceId = storedId;
                    } else {
                        UUID randomUUID = UUID.randomUUID();
                        try {
                            // If writing throws, the channel is closed while keeping the original
                            // throwable, which is then rethrown. On success the channel is closed
                            // normally and the written id is kept.
                            FileChannel channel = new FileOutputStream(file).getChannel();
                            String writtenId;
                            try {
                                channel.getClass();
                                writtenId = deviceIdFile.writeId(channel, randomUUID);
                            } catch (Throwable t) {
                                CloseableUtils.closeFinally(channel, t);
                                throw t;
                            }
                            channel.close();
                            deviceId = writtenId;
                        } catch (IOException e) {
                            // A failure here is logged only when an error logger is installed.
                            ErrorLogger errorLogger = AppContext.errorLogger;
                            if (errorLogger != null) {
                                errorLogger.error("Failed to persist device ID", e);
                            }
                        }
                    }
                } catch (Throwable t) {
                    ErrorLogger errorLogger = AppContext.errorLogger;
                    if (errorLogger != null) {
                        errorLogger.error("Failed to load device ID", t);
                    }
                }
                // The key is written even when deviceId is null.
                keyValueStore.put("device.id", deviceId);
                return;
            case 6:
                // An Error escaping the drain sets the executor's state back to 1, shown as IDLE
                // by toString, under the queue lock so a later worker can start. The Error is then
                // rethrown.
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SequentialExecutor) this.target).queue) {
                        ((SequentialExecutor) this.target).state = 1;
                    }
                    throw e;
                }
            case 7:
                AsyncFuture asyncFuture = (AsyncFuture) this.payload;
                // A cancelled future cancels the continuation without waiting for a result.
                if (asyncFuture.isCancelled()) {
                    ((CancellableContinuation) this.target).cancel(null);
                    return;
                }
                boolean interrupted = false;
                Object result;
                try {
                    try {
                        // get is retried after each interrupt until it returns or throws, and the
                        // interrupt flag is set again afterwards.
                        while (true) {
                            try {
                                result = asyncFuture.get();
                                break;
                            } catch (InterruptedException e) {
                                interrupted = true;
                            }
                        }
                    } finally {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                } catch (ExecutionException e) {
                    // The cause of an ExecutionException resumes the continuation as a
                    // FailureResult, after getClass checks that the cause is non-null.
                    Throwable cause = e.getCause();
                    cause.getClass();
                    ((CancellableContinuation) this.target).resumeWith(new FailureResult(cause));
                    return;
                }
                ((CancellableContinuation) this.target).resumeWith(result);
                return;
            case 8:
                ConnectionResult connectionResult = (ConnectionResult) this.payload;
                ConnectionContext connectionContext = (ConnectionContext) this.target;
                ApiManager apiManager = (ApiManager) connectionContext.apiManager;
                com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) connectionContext.client;
                ClientCallbacks clientCallbacks = (ClientCallbacks) apiManager.clientsByKey.get((ApiKey) connectionContext.apiKey);
                // Nothing happens when no callbacks are registered for the api key. A failed
                // connection is reported at once. Otherwise requested is set and the client is
                // called, with what it gets chosen by client.n().
                if (clientCallbacks != null) {
                    if (!connectionResult.isSuccess()) {
                        clientCallbacks.onConnectionFailed(connectionResult, null);
                        return;
                    }
                    connectionContext.requested = true;
                    if (client.n()) {
                        AccountRequest2 accountRequest;
                        // Returns without calling the client when no account request is stored.
                        if (!connectionContext.requested || (accountRequest = (AccountRequest2) connectionContext.accountRequest) == null) {
                            return;
                        }
                        client.g(accountRequest, (Set) connectionContext.scopes);
                        return;
                    }
                    // Here client.g gets null and a scope set, picked again by client.n().
                    try {
                        client.g(null, client.n() ? client.x : Collections.emptySet());
                        return;
                    } catch (SecurityException e) {
                        // A SecurityException is logged, passed to client.c and reported to the
                        // callbacks as a ConnectionResult with code 10.
                        Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                        client.c("Failed to get service from broker.");
                        clientCallbacks.onConnectionFailed(new ConnectionResult(10, null, null), null);
                        return;
                    }
                }
                return;
            case 9:
                // Only drops the references held in payload and target.
                this.payload = null;
                this.target = null;
                return;
            case 10:
                CancellableFuture cancellableFuture = (CancellableFuture) this.payload;
                ChainedFuture chainedFuture = (ChainedFuture) this.target;
                // A chained source has the target handed to its propagateTo. Any other source only
                // forwards cancellation, with cancel(false) so a running target is not
                // interrupted. Both references are cleared afterwards.
                if (cancellableFuture instanceof ChainedFuture) {
                    ((ChainedFuture) cancellableFuture).propagateTo(chainedFuture);
                } else if (cancellableFuture != null && cancellableFuture.isCancelled() && chainedFuture != null) {
                    chainedFuture.cancel(false);
                }
                this.payload = null;
                this.target = null;
                return;
            case 11:
                Future pendingFuture = (Future) this.payload;
                // Timeout guard. A future that is already done or cancelled is left alone.
                // Otherwise the future is cancelled with interruption, a warning is logged and the
                // optional timeout callback is run.
                if (pendingFuture.isDone() || pendingFuture.isCancelled()) {
                    return;
                }
                Runnable onTimeout = (Runnable) this.target;
                pendingFuture.cancel(true);
                BillingLog.warn("BillingClient", "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                    return;
                }
                return;
            case 12:
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.payload;
                PurchasesResponseListener purchasesResponseListener = (PurchasesResponseListener) this.target;
                // Logs the error result with codes 24 and 9 on the client, then answers the
                // listener with that result and an empty purchase list.
                BillingResult billingResult = BillingResultConstants.ERROR_RESULT;
                billingClientImpl.logResult(24, 9, billingResult);
                SharedEntry sharedEntry = SharedEntries.DEFAULT;
                purchasesResponseListener.onQueryPurchasesResponse(billingResult, EmptyPurchaseList.EMPTY);
                return;
            case 13:
                ExecutionGuard executionGuard = (ExecutionGuard) this.target;
                // The finally block releases the guard even when the task throws.
                try {
                    ((Runnable) this.payload).run();
                    return;
                } finally {
                    ExecutionGuard.release(executionGuard);
                }
            case 14:
                Callable callable = (Callable) this.payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                Object callResult;
                // Completes the source with the callable's result. An MlKitException is passed
                // through, and any other Exception is wrapped with code 13. Errors are not caught
                // and propagate.
                try {
                    callResult = callable.call();
                } catch (MlKitException e) {
                    taskCompletionSource.setException(e);
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(new MlKitException(13, "Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                taskCompletionSource.setResult(callResult);
                return;
            case 15:
                SegmentationManagerJni segmentationManagerJni = (SegmentationManagerJni) this.payload;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
                // Example: b at 1 drops to 0, so c() runs and c is set false. b at 0 drops to -1
                // and checkState fails. The registries are cleared and the source completed only
                // after the check passes.
                int remaining = segmentationManagerJni.b.decrementAndGet();
                if (remaining < 0) {
                    valid = false;
                }
                Preconditions.checkState(valid);
                if (remaining == 0) {
                    segmentationManagerJni.c();
                    segmentationManagerJni.c.set(false);
                }
                ResourceRegistry.registry.clear();
                ModelRegistry.models.clear();
                completionSource.setResult(null);
                return;
            default:
                ThreadGuardedTask threadGuardedTask = (ThreadGuardedTask) this.payload;
                AtomicReference owner = (AtomicReference) threadGuardedTask.owner;
                // Stores the current thread as owner; if another thread was already stored,
                // checkState fails.
                Thread previousOwner = (Thread) owner.getAndSet(Thread.currentThread());
                if (previousOwner != null) {
                    valid = false;
                }
                Preconditions.checkState(valid);
                Runnable task = (Runnable) this.target;
                // On both success and failure the owner is cleared and afterRun is called. When
                // the task threw, any exception from that cleanup is attached as suppressed to the
                // original one.
                try {
                    task.run();
                } catch (Throwable t) {
                    try {
                        owner.set(null);
                        threadGuardedTask.afterRun();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }
                owner.set(null);
                threadGuardedTask.afterRun();
                return;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        String stateName;
        switch (this.kind) {
            case 0:
                // Links a new holder carrying the callback after the helper's current tail and
                // advances the tail to it.
                ToStringHelper toStringHelper = new ToStringHelper(TaskRunnable3.class.getSimpleName(), 9);
                ResultCallback2 resultCallback2 = (ResultCallback2) this.target;
                ResourceHolder2 resourceHolder2 = new ResourceHolder2(6);
                ((ResourceHolder2) toStringHelper.tail).tertiary = resourceHolder2;
                toStringHelper.tail = resourceHolder2;
                resourceHolder2.secondary = resultCallback2;
                return toStringHelper.toString();
            case 6:
                Runnable runnable = (Runnable) this.payload;
                // While a task runs it is shown. Otherwise states 1 to 4 map to IDLE, QUEUING,
                // QUEUED and RUNNING, and any other value prints as "null".
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
                int state = ((SequentialExecutor) this.target).state;
                if (state == 1) {
                    stateName = "IDLE";
                } else if (state == 2) {
                    stateName = "QUEUING";
                } else if (state == 3) {
                    stateName = "QUEUED";
                } else {
                    stateName = state != 4 ? "null" : "RUNNING";
                }
                builder.append(stateName);
                builder.append("}");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Inputs for run, whose types depend on kind. Kind 6 sets payload to the running task, and
     * kinds 9 and 10 clear both.
     */
    public Object payload;
    public Object target;

    /**
     * Takes target before payload; the boolean only selects this overload and is not stored.
     */
    public TaskRunnable3(int kind, Object target, Object payload, boolean reversed) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Leaves payload and target null.
     */
    public TaskRunnable3(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a kind 5 runner that stores the device id from this context's files directory into
     * the store.
     */
    public TaskRunnable3(Context context, KeyValueStore2 keyValueStore) {
        this.kind = 5;
        context.getClass();
        this.payload = context;
        this.target = keyValueStore;
    }

    /**
     * Builds the kind 6 drain worker for the executor; payload holds the task being run.
     */
    public TaskRunnable3(SequentialExecutor sequentialExecutor) {
        this.kind = 6;
        this.target = sequentialExecutor;
    }

    /**
     * Builds a kind 13 runner that runs the task and then releases the guard.
     */
    public TaskRunnable3(ExecutionGuard executionGuard, Runnable runnable) {
        this.kind = 13;
        Objects.requireNonNull(executionGuard);
        this.target = executionGuard;
        this.payload = runnable;
    }

    // Runs queued tasks until the queue is empty, restoring the interrupt flag when done.
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                ArrayDeque queue = ((SequentialExecutor) this.target).queue;
                synchronized (queue) {
                    // On the first pass only, a state already at 4 (RUNNING) means another worker
                    // is draining, so this one returns. Otherwise runCount is incremented and the
                    // state becomes RUNNING.
                    if (!started) {
                        if (((SequentialExecutor) this.target).state == 4) {
                            return;
                        }
                        ((SequentialExecutor) this.target).runCount++;
                        ((SequentialExecutor) this.target).state = 4;
                        started = true;
                    }
                    Runnable next = (Runnable) ((SequentialExecutor) this.target).queue.poll();
                    this.payload = next;
                    // An empty poll sets the state back to 1 (IDLE) while the lock is still held.
                    if (next == null) {
                        ((SequentialExecutor) this.target).state = 1;
                        return;
                    }
                }
                // Thread.interrupted clears the interrupt flag before each task, so one task's
                // interrupt does not reach the next. The flag is remembered and set again at the
                // end.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // RuntimeExceptions are logged and draining continues; Errors leave the loop
                    // and reach run's kind 6 handler.
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.payload), (Throwable) e);
                } finally {
                    // Cleared after each task so toString reports the state instead of a finished
                    // task.
                    this.payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
