/*
 * Schedules tasks held in cr6 queues on threads from a shared pool. updateQueue puts a queue with
 * pending tasks into readyQueues. takeNextTask hands out the first task whose start time has come
 * and marks its queue busy, and finishTask frees the queue and may reschedule the task.
 * updateQueue and finishTask add a queue to readyQueues only while its d is null, and takeNextTask
 * takes the queue out when it sets d, so each queue has one task handed out at a time.
 * takeNextTask and updateQueue call wait or notify on this object, so callers must hold its
 * monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class TaskRunner {
    /**
     * Raised by each submission of taskRunnable and compared against maxRunningThreads before any
     * further submission.
     */
    public int runningThreads;
    /**
     * The next number for newQueue. It starts at 10000 and is read and bumped under this object's
     * lock.
     */
    public int nextTaskId;
    /**
     * The System.nanoTime value at which the waiting thread plans to wake; takeNextTask compares
     * new delays against it to decide whether to notify.
     */
    public long nextWakeUp;
    public final k6 taskRunnable;
    /**
     * Queues whose d currently holds a task that has been handed out.
     */
    public final ArrayList busyQueues;
    /**
     * Queues with pending tasks and no running task; takeNextTask looks only at the head task of
     * each one.
     */
    public final ArrayList readyQueues;
    public final wea backend;
    /**
     * True while a thread is inside the wait in takeNextTask. While it is set, updateQueue
     * notifies that thread instead of starting another one.
     */
    public boolean waiting;
    public final Logger taskLogger;
    /**
     * The constructor never sets this, so it starts at 0.
     */
    public int maxRunningThreads;

    public TaskRunner(wea backend) {
        this.backend = backend;
        this.taskLogger = LOGGER;
        this.nextTaskId = 10000;
        this.busyQueues = new ArrayList();
        this.readyQueues = new ArrayList();
        this.taskRunnable = new k6(this, (byte) 18);
    }

    public final void startThreadIfNeeded() {
        TimeZone timeZone = zp7.a;
        // With the limit at 0, the first call submits and raises the count to 1, and later calls
        // return while the count stays above 0.
        if (this.runningThreads > this.maxRunningThreads) {
            return;
        }
        // The pool has no core threads and a SynchronousQueue, so each execute hands the work to
        // an idle pool thread or starts a new thread.
        this.runningThreads++;
        ((ThreadPoolExecutor) this.backend.q).execute(this.taskRunnable);
    }

    /**
     * Called when task has finished running; task's queue must still show task as its running one.
     */
    public final void finishTask(vq6 task, long delayNanos, boolean skipStart) {
        TimeZone timeZone = zp7.a;
        cr6 queue = task.c;
        // On a mismatch, kb.l is called with a message and the method returns without changing any
        // state.
        if (queue.d != task) {
            kb.l("Check failed.");
            return;
        }
        // The cancel flag is read and cleared before d is cleared. A set flag or a set queue.c
        // stops the reschedule below.
        boolean cancelActive = queue.f;
        queue.f = false;
        queue.d = null;
        this.busyQueues.remove(queue);
        // A delay of -1 skips queue.f, and any other delay passes the task, the delay and true to
        // it.
        if (delayNanos != -1L && !cancelActive && !queue.c) {
            queue.f(task, delayNanos, true);
        }
        // The queue becomes ready again only if it still holds pending tasks. When skipStart is
        // true, no thread is started here.
        if (!queue.e.isEmpty()) {
            this.readyQueues.add(queue);
            if (!skipStart) {
                startThreadIfNeeded();
            }
        }
    }

    public final void updateQueue(cr6 queue) {
        TimeZone timeZone = zp7.a;
        // Only a queue with no running task is moved here; a busy queue is put back by finishTask
        // when its task ends.
        if (queue.d == null) {
            ArrayList readyQueues = this.readyQueues;
            if (!queue.e.isEmpty()) {
                byte[] emptyBytes = xp7.a;
                // The contains check keeps a queue from appearing twice in readyQueues.
                if (!readyQueues.contains(queue)) {
                    readyQueues.add(queue);
                }
            } else {
                readyQueues.remove(queue);
            }
        }
        // A waiting thread is woken to scan again rather than starting another thread.
        if (this.waiting) {
            notify();
        } else {
            startThreadIfNeeded();
        }
    }

    public final vq6 takeNextTask() {
        TimeZone timeZone = zp7.a;
        // Loops until it can return a due task, or returns null when no queue is ready or another
        // thread is already waiting.
        while (true) {
            ArrayList readyQueues = this.readyQueues;
            if (readyQueues.isEmpty()) {
                return null;
            }
            long nanoTime = System.nanoTime();
            int size = readyQueues.size();
            long minDelayNanos = Long.MAX_VALUE;
            vq6 readyTask = null;
            boolean multipleReady = false;
            for (int index = 0; index < size; index++) {
                // Only the head of each ready queue is examined, so the tasks within one queue are
                // handed out in list order.
                vq6 candidate = (vq6) ((cr6) readyQueues.get(index)).e.get(0);
                // candidate.d is the planned start in nanoTime units. A time already past clamps
                // to 0, which means the task is due now.
                long delayNanos = Math.max(0L, candidate.d - nanoTime);
                if (delayNanos > 0L) {
                    minDelayNanos = Math.min(delayNanos, minDelayNanos);
                } else {
                    // A second due task ends the scan early and marks that another thread should
                    // be started.
                    if (readyTask != null) {
                        multipleReady = true;
                        break;
                    }
                    readyTask = candidate;
                }
            }
            ArrayList busyQueues = this.busyQueues;
            if (readyTask != null) {
                TimeZone timeZone2 = zp7.a;
                // d is set to -1 once the task is handed out, and its queue moves from ready to
                // busy with the task stored as the queue's d.
                readyTask.d = -1L;
                cr6 queue = readyTask.c;
                queue.e.remove(readyTask);
                readyQueues.remove(queue);
                queue.d = readyTask;
                busyQueues.add(queue);
                // Example: with two due tasks, or with one due task while other queues are still
                // ready and no thread is waiting, another thread is started so the rest of the
                // work does not wait for this one.
                if (multipleReady || (!this.waiting && !readyQueues.isEmpty())) {
                    startThreadIfNeeded();
                }
                return readyTask;
            }
            // Only one thread waits. Any other caller returns null, first waking the waiter if the
            // new nearest delay is shorter than its remaining wait: 2 ms against 5 ms left
            // triggers notify.
            if (this.waiting) {
                if (minDelayNanos < this.nextWakeUp - nanoTime) {
                    notify();
                }
                return null;
            }
            this.waiting = true;
            this.nextWakeUp = nanoTime + minDelayNanos;
            try {
                TimeZone timeZone3 = zp7.a;
                // Example: 2,500,000 ns becomes wait(2, 500000). wait releases the monitor, so
                // other threads can call updateQueue and notify during it.
                if (minDelayNanos > 0L) {
                    long millis = minDelayNanos / 1000000L;
                    long nanos = minDelayNanos - 1000000L * millis;
                    if (millis > 0L || minDelayNanos > 0L) {
                        wait(millis, (int) nanos);
                    }
                }
            } catch (InterruptedException interrupted) {
                // On interrupt, b() is called on every busy and ready queue, and ready queues left
                // empty are dropped. The loops run from the end, so removing by index does not
                // skip any entry.
                TimeZone timeZone4 = zp7.a;
                for (int index = busyQueues.size() - 1; -1 < index; index--) {
                    ((cr6) busyQueues.get(index)).b();
                }
                for (int index = readyQueues.size() - 1; -1 < index; index--) {
                    cr6 queue = (cr6) readyQueues.get(index);
                    queue.b();
                    if (queue.e.isEmpty()) {
                        readyQueues.remove(index);
                    }
                }
            } finally {
                // waiting is cleared however the wait ends, and the loop then scans again from the
                // start.
                this.waiting = false;
            }
        }
    }

    /**
     * Only the id counter is locked here. The new cr6 receives this runner and the value that
     * cd5.r builds from the id and an empty string.
     */
    public final cr6 newQueue() {
        int id;
        synchronized (this) {
            id = this.nextTaskId;
            this.nextTaskId = id + 1;
        }
        return new cr6(this, cd5.r(id, ""));
    }
    public static final TaskRunner INSTANCE;
    public static final Logger LOGGER;
    static {
        // LOGGER is assigned before INSTANCE is constructed, because the constructor copies it
        // into taskLogger.
        LOGGER = Logger.getLogger(TaskRunner.class.getName());
        String threadName = ds0.m(new StringBuilder(), zp7.b, " TaskRunner");
        yp7 threadFactory = new yp7(threadName, true);
        wea backend = new wea();
        SynchronousQueue<Runnable> synchronousQueue = new SynchronousQueue<>();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The shared instance runs on a pool with no core threads, no thread limit, a 60-second
        // idle timeout and a SynchronousQueue. Its threads come from yp7, named from zp7.b
        // followed by " TaskRunner".
        backend.q = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, synchronousQueue, threadFactory);
        INSTANCE = new TaskRunner(backend);
    }
}
