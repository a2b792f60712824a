/*
 * Reacts to memory callbacks on behalf of the host's weakly held loader, locking on the host each
 * time. If the loader has been collected, the host is shut down instead. Trim levels pick how much
 * of the loader's memory cache is released.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import kotlin.Unit;

public final class MemoryTrimCallbacks implements ComponentCallbacks2 {
	public final MemoryCallbacksHost host;

	public MemoryTrimCallbacks(MemoryCallbacksHost host) {
		this.host = host;
	}

	@Override
	public final void onConfigurationChanged(Configuration configuration) {
		MemoryCallbacksHost host = this.host;
		synchronized (host) {
			// Configuration changes need no cache work; here the callback only notices a collected
			// loader and shuts the host down.
			if (((LoaderInstance)((WeakReference)host.loaderRef).get()) == null) {
				host.shutdown();
			}
			Unit unit = Unit.INSTANCE;
		}
	}

	@Override
	public final void onLowMemory() {
		// 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory takes the full-clear
		// branch.
		onTrimMemory(80);
	}

	@Override
	public final void onTrimMemory(int i) {
		MemoryCallbacksHost host = this.host;
		synchronized (host) {
			LoaderInstance loader = (LoaderInstance)((WeakReference)host.loaderRef).get();
			if (loader != null) {
				LoaderConfig config = loader.config;
				// Levels of 40 (TRIM_MEMORY_BACKGROUND) and up empty the cache. The strong store
				// is trimmed to -1, and the weak entries are cleared with their operation count
				// reset to zero.
				if (i >= 40) {
					CacheStore cache = loader.getMemoryCache();
					if (cache != null) {
						synchronized (cache.lock) {
							((LruStore)cache.strongCache.store).trimToSize(-1L);
							WeakCacheStore weakCache = cache.weakCache;
							weakCache.operationCount = 0;
							((LinkedHashMap)weakCache.entries).clear();
							Unit unit = Unit.INSTANCE;
						}
					}
				} else {
					long l = 0;
					// Levels 20 to 39 hand the cache settings to the trim handler instead of
					// trimming here.
					if (i >= 20) {
						((TrimHandler)host.trimHandler).onUiHidden(config.cacheSettings);
					} else if (i >= 10) {
						CacheStore cache2 = loader.getMemoryCache();
						if (cache2 != null) {
							synchronized (cache2.lock) {
								l = ((LruStore)cache2.strongCache.store).size();
							}
							// Levels 10 to 19 halve the strong store: a size of 1000 is read under
							// the lock, then trimmed to 500 in a second locked step. Levels below
							// 10 change nothing.
							long j = l / 2;
							synchronized (cache2.lock) {
								((LruStore)cache2.strongCache.store).trimToSize(j);
								Unit unit3 = Unit.INSTANCE;
							}
						}
					}
				}
			} else {
				host.shutdown();
			}
			Unit unit2 = Unit.INSTANCE;
		}
	}
}
