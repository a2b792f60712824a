/*
 * Builds a new DataRepository on every get call from seven injected providers and two freshly
 * created IntFactory instances. The providers are resolved in a fixed order, starting with the
 * context, with the last dependency resolved after both factories. Any side effects of their get
 * calls happen in that order.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DataRepositoryProvider implements ObjectProvider {
    public final Provider contextProvider;
    public final Provider configStoreProvider;
    public final Provider firstDependencyProvider;
    /**
     * Typed as SettingsProvider, unlike the six Provider fields, but its result is still cast to
     * SettingsStore.
     */
    public final SettingsProvider settingsProvider;
    public final Provider executorProvider;
    public final Provider secondDependencyProvider;
    public final Provider lastDependencyProvider;

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        ConfigStore configStore = (ConfigStore) configStoreProvider.get();
        Dependency dependency = (Dependency) firstDependencyProvider.get();
        SettingsStore settingsStore = (SettingsStore) settingsProvider.get();
        Executor executor = (Executor) executorProvider.get();
        Dependency dependency2 = (Dependency) secondDependencyProvider.get();
        // New factories are made per call and fill the seventh and eighth constructor arguments;
        // swapping them changes which argument gets each value.
        IntFactory intFactory = new IntFactory(28);
        IntFactory intFactory2 = new IntFactory(27);
        Dependency dependency3 = (Dependency) lastDependencyProvider.get();
        return new DataRepository(context, configStore, dependency, settingsStore, executor, dependency2, intFactory, intFactory2, dependency3);
    }

    public DataRepositoryProvider(Provider contextProvider, Provider configStoreProvider, Provider firstDependencyProvider, SettingsProvider settingsProvider, Provider executorProvider, Provider secondDependencyProvider, Provider lastDependencyProvider) {
        this.contextProvider = contextProvider;
        this.configStoreProvider = configStoreProvider;
        this.firstDependencyProvider = firstDependencyProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
        this.secondDependencyProvider = secondDependencyProvider;
        this.lastDependencyProvider = lastDependencyProvider;
    }
}
