/*
 * Creates a reference queue and a synchronized, insertion-ordered set for tracked references. It
 * then starts a daemon thread named reference_cleaner_thread that runs an e94 built over this
 * instance. The daemon flag lets the process exit without waiting for that thread.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ReferenceCleaner {
    public final ReferenceQueue referenceQueue;
    public final Set trackedRefs;
    public static final so6 cleanerConfig;

    static {
        aj4 initializer = new aj4(((byte)25));

        so6 config = new so6(initializer);
        cleanerConfig = config;
    }

    public ReferenceCleaner() {

        this.referenceQueue = new ReferenceQueue();
        this.trackedRefs = Collections.synchronizedSet(new LinkedHashSet());

        Thread thread = new Thread(new e94(this, ((byte)14)), "reference_cleaner_thread");

        thread.setDaemon(true);
        thread.start();
    }
}
