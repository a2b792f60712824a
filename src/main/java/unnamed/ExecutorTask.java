/*
 * Mutable holder grouping an executor, the task to run and a thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public Executor executor;
    public Runnable task;
    public Thread thread;       
    
}
