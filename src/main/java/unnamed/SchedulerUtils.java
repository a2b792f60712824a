/*
 * Hands eligible work specs to a list of schedulers after reading and stamping them in the work
 * database. A single transaction runs three queries, stamps the first two result groups with the
 * current time and merges them. Afterwards the merged group goes to schedulers with limited slots,
 * and the third group goes to the rest. Nothing runs if the scheduler list is null or empty.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public abstract class SchedulerUtils {
    public static final String TAG = ValueCode.createTag("Schedulers");

    public static void markAllScheduled(WorkSpecDao workSpecDao, TimeSource clock, List workSpecs) {
        if(workSpecs.size() > 0) {
            // getClass serves only as a null check on clock; the time itself comes from
            // System.currentTimeMillis, not from the clock.
            clock.getClass();
            long now = System.currentTimeMillis();
            for(Object workSpec: workSpecs) {
                // Every spec goes to the dao with the same timestamp, which is taken once before
                // the loop.
                workSpecDao.e(now, ((WorkSpec)workSpec).a);
            }
        }
    }

    public static void scheduleAndNotify(Configuration configuration, WorkDatabase workDatabase, List schedulers) {
        if(schedulers != null && schedulers.size() != 0) {
            WorkSpecDao workSpecDao = workDatabase.g();
            workDatabase.beginTransaction();
            List limitedWork;
            List unlimitedWork;
            try {
                RoomDatabase roomDatabase = workSpecDao.a;
                List pendingWork = (List)CoroutinesHelper.performQuery(workSpecDao.a, true, false, new QueryCallable(3));
                // The stamping happens inside the transaction, so the stamps and the reads commit
                // or roll back together.
                SchedulerUtils.markAllScheduled(workSpecDao, configuration.d, pendingWork);
                int maxLimit = configuration.k;
                limitedWork = (List)CoroutinesHelper.performQuery(roomDatabase, true, false, new IndexedFunction(maxLimit, 25));
                SchedulerUtils.markAllScheduled(workSpecDao, configuration.d, limitedWork);
                // The limited list now holds the second query's rows followed by the first query's
                // rows, so schedulers with limited slots receive both groups.
                limitedWork.addAll(pendingWork);
                unlimitedWork = (List)CoroutinesHelper.performQuery(roomDatabase, true, false, new QueryCallable(6));
                // If any step above throws, this call is skipped and endTransaction rolls the
                // transaction back.
                workDatabase.setTransactionSuccessful();
            }
            finally {
                workDatabase.endTransaction();
            }
            // An empty group means the schedulers for that group are not called at all.
            if(limitedWork.size() > 0) {
                WorkSpec[] workSpecs = (WorkSpec[])limitedWork.toArray(new WorkSpec[limitedWork.size()]);
                for(Object item: schedulers) {
                    Scheduler scheduler = (Scheduler)item;
                    if(scheduler.hasLimitedSchedulingSlots()) {
                        scheduler.schedule(workSpecs);
                    }
                }
            }
            if(unlimitedWork.size() > 0) {
                WorkSpec[] workSpecs1 = (WorkSpec[])unlimitedWork.toArray(new WorkSpec[unlimitedWork.size()]);
                for(Object item: schedulers) {
                    Scheduler scheduler = (Scheduler)item;
                    if(!scheduler.hasLimitedSchedulingSlots()) {
                        scheduler.schedule(workSpecs1);
                    }
                }
            }
        }
    }
}
