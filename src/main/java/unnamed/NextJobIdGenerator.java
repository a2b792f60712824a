/*
 * Hands out scheduler job ids from a counter stored as a preference in the WorkDatabase. It reads
 * the stored value, writes back the next value, and returns the value read. If that value falls
 * outside 0..maxJobId, the counter restarts at 1 and 0 is returned.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class NextJobIdGenerator implements Callable {
    public final DatabaseHolder holder;
    public final int maxJobId;

    public NextJobIdGenerator(DatabaseHolder database, int n) {
        this.holder = database;
        this.maxJobId = n;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DatabaseHolder database = this.holder;
        WorkDatabase workDatabase = (WorkDatabase) database.database;
        Long storedId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
        int id = 0;
        // A missing preference counts as 0, and the long is truncated to int.
        int longValue = storedId != null ? (int) storedId.longValue() : 0;
        int i;
        // Wraps to 0 so that incrementing never overflows.
        if (longValue == Integer.MAX_VALUE) {
            i = 0;
        } else {
            i = longValue + 1;
        }
        LongKeyLookup longKeyLookup = workDatabase.preferenceDao();
        PreferenceEntry preference = new PreferenceEntry("next_job_scheduler_id", (long) i);
        DbUtils.execute(longKeyLookup.store, false, true, new TransactionTask(22, longKeyLookup, preference));
        // Example: with maxJobId 10, a stored 11 is first written as 12, then overwritten with 1,
        // and the call returns 0. A stored 5 becomes 6 and the call returns 5.
        if (longValue < 0 || longValue > this.maxJobId) {
            LongKeyLookup longKeyLookup2 = workDatabase.preferenceDao();
            PreferenceEntry preference2 = new PreferenceEntry("next_job_scheduler_id", 1L);
            DbUtils.execute(longKeyLookup2.store, false, true, new TransactionTask(22, longKeyLookup2, preference2));
        } else {
            id = longValue;
        }
        return id;
    }
}
