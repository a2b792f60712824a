/*
 * Caches one image request manager per lifecycle source. On the first request for a source, it
 * builds a tracker and a manager, stores the manager and attaches a removal listener; later
 * requests return the cached manager.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class RequestManagerRetriever {
    public final HashMap requestManagers;

    public RequestManagerRetriever() {
        super();
        this.requestManagers = new HashMap();
    }

    public RequestManagerRetriever(final ManagerFactory factory) {
        this();
    }

    public ImageRequestManager getOrCreateRequestManager(final Context applicationContext, final com.bumptech.glide.a glide, final ObserverSource observerSource, final androidx.fragment.app.z fragmentManager, final boolean startImmediately) {
        // The HashMap has no locking, so this method is asserted to run on the main thread.
        CoreUtils.assertMainThread();
        CoreUtils.assertMainThread();
        final HashMap requestManagers = this.requestManagers;
        final ImageRequestManager existing = (ImageRequestManager)requestManagers.get(observerSource);
        if (existing == null) {
            final LifecycleRequestTracker lifecycleRequestTracker = new LifecycleRequestTracker(observerSource);
            final ChildManagerNode childManagerNode = new ChildManagerNode(this, fragmentManager);
            final ImageRequestManager created = new ImageRequestManager(glide, lifecycleRequestTracker, childManagerNode, applicationContext);
            // Stored before the removal listener is added, because addListener replays the current
            // state at once, including onDestroy for a lifecycle that is already destroyed.
            requestManagers.put(observerSource, created);
            lifecycleRequestTracker.addListener(new ManagerRemovalListener(this, observerSource));
            // Only a newly created manager is started here; a cached one is returned as it is.
            if (startImmediately) {
                created.onStart();
            }
            return created;
        }
        return existing;
    }
}
