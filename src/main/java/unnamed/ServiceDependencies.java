/*
 * Immutable bundle of an executor, a task dispatcher, a config and two work queues, handed around
 * together as one dependency object.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ServiceDependencies {
    /**
     * The logger is named after ServiceRunner, not after this class.
     */
    public static final Logger LOGGER = Logger.getLogger(ServiceRunner.class.getName());
    public final Executor executor;
    public final TaskDispatcher dispatcher;
    public final ServiceConfig config;
    public final WorkQueue deliveryQueue;
    public final WorkQueue fallbackQueue;
    
    public ServiceDependencies(Executor _e,TaskDispatcher _d,ServiceConfig _cfg,WorkQueue _q,WorkQueue _f){
        super();
        executor = _e;
        dispatcher = _d;
        config = _cfg;
        deliveryQueue = _q;
        fallbackQueue = _f;
    }
}
