/*
 * Holds a task runner, a progress listener and the WorkSpecStore obtained from a WorkManager
 * WorkDatabase.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    static {
        // A log tag is registered once when the class loads.
        WorkLog.tag("WMFgUpdater");
    }

    public WorkProgressUpdater(WorkDatabase workDatabase, WorkTaskRunner taskExecutor, ProgressListener progressListener) {
        this.taskExecutor = taskExecutor;
        this.progressListener = progressListener;
        this.workSpecDao = workDatabase.g();
    }

    public final WorkTaskRunner taskExecutor;
    public final WorkSpecStore workSpecDao;
    public final ProgressListener progressListener;
}
