/*
 * Dependency factory that builds a new ScheduledTask on each get, asking each of its five
 * providers for a value at that moment rather than caching anything.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskFactory implements DependencyFactory {
    public final DependencyProvider clockSupplier;
    public final InstanceProvider configProvider;
    public final DependencyProvider dispatcherSupplier;
    public final DependencyProvider executorSupplier;
    public final DependencyProvider loggerSupplier;

    public TaskFactory(final DependencyProvider executorSupplier, final DependencyProvider clockSupplier, final InstanceProvider configProvider, final DependencyProvider dispatcherSupplier, final DependencyProvider loggerSupplier) {
        this.executorSupplier = executorSupplier;
        this.clockSupplier = clockSupplier;
        this.configProvider = configProvider;
        this.dispatcherSupplier = dispatcherSupplier;
        this.loggerSupplier = loggerSupplier;
    }

    @Override
    public final Object get() {
        // dispatcherSupplier and loggerSupplier are both cast to TaskHandler, so swapping them
        // still compiles; a provider that yields the wrong type fails here with
        // ClassCastException.
        return new ScheduledTask((Executor) this.executorSupplier.get(), (TaskClock) this.clockSupplier.get(), (TaskConfig) this.configProvider.get(), (TaskHandler) this.dispatcherSupplier.get(), (TaskHandler) this.loggerSupplier.get());
    }
}
