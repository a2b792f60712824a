/*
 * A lazy value that builds one of two services from a shared service graph, chosen by kind. Both
 * services receive the same background task service.
 */
package unnamed;

import java.io.File;

public final class ProviderFactory extends LazyValue {
    public final int kind;
    public final BackgroundTaskService options;
    public final ServiceGraph source;

    public ProviderFactory(ServiceGraph source, BackgroundTaskService options, int kind) {
        super();
        this.kind = kind;
        this.source = source;
        this.options = options;
    }

    @Override
    public final Object compute() {
        int kind = this.kind;
        BackgroundTaskService options = this.options;
        ServiceGraph source = this.source;
        switch (kind) {
            case 0: {
                // Kind 0 combines the shared context with the task service into store options,
                // then adds the primary source, cache directory and both executors.
                RemoteStoreOptions scrollOptions = new RemoteStoreOptions(source.config.sharedContext, options);
                return new RemoteStore(source.config.primarySource, source.cacheDir, source.uiExecutor, source.ioExecutor, scrollOptions);
            }
            default: {
                // A null maxEntries becomes a limit of 0 for the file cache.
                Integer limit = source.config.maxEntries;
                // The cache file is a config entry inside the directory that cacheDir.get()
                // returns, which must be a File or the cast fails.
                return new ConfigRepository(new ConfigFileCache(new File((File) source.cacheDir.get(), "config"), (limit != null ? limit.intValue()
                        : 0), source.config.sharedContext), source.config, source.transport, options);
            }
        }
    }
}
