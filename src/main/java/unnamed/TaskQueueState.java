/*
 * Groups a scheduler and callback with a private lock object, a task deque created with 16 slots,
 * and a scheduled flag that starts false.
 */
package unnamed;

public final class TaskQueueState {
    public final TaskScheduler scheduler;
    public final TaskCallback callbacks;
    public final Object lock;
    public final TaskDeque queue;
    public boolean scheduled;

    public TaskQueueState(TaskScheduler taskScheduler, TaskCallback callback) {
        this.scheduler = taskScheduler;
        this.callbacks = callback;

        var l = new Object();
        this.lock = l;
        this.queue = new TaskDeque(new TaskSlot[16]);
    }
}
