/*
 * Builds the static FluentLog for a fixed logger class name at class load. If no global log
 * configuration exists yet, it registers a deferred backend that gets its real delegate once
 * configuration arrives; otherwise it binds a configured backend directly.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class YnLogging {
  public static final FluentLog LOGGER;

  static {

    LogBackend r;

        ((DefaultLoggingPlatform)LoggingPlatforms.current).getClass();

        AtomicReference configRef = DeferredLogBackend.config; 
        Object currentConfig = configRef.get();
        
        String className = "com.google.android.libraries.mdi.download.internal.logging.LogUtil$MDD";

        if (currentConfig == null) {
            String loggerName = className;
            int index; 
            // Scans from the last character backward; a '$' found before any '.' turns every '$'
            // into '.', so the deferred backend is named with LogUtil.MDD, while the configured
            // branch below keeps the '$' form.
            for( index = 69; index >= 0; --index){
                char indexChar = className.charAt(index);
                if(indexChar == '$'){
                    loggerName = className;
                     loggerName = loggerName.replace('$', '.');
                     break;
                }
                else if(indexChar == '.'){
                    break;
                }
            }
            DeferredLogBackend backend = new DeferredLogBackend(loggerName);
            
            // Until configured, the delegate is a simple backend if one was requested, else a
            // configured one at Level.OFF with default names and attributes, else null.
            if (!DeferredLogBackend.simpleByDefault && !DeferredLogBackend.simpleRequested) {
                if (DeferredLogBackend.configuredByDefault) {
                    LogConfig defaults = ConfiguredLogBackend.DEFAULTS;
                    Set names = defaults.names;
                    TypedAttributes attributes = defaults.attributes;
                    backend.delegate = new ConfiguredLogBackend(loggerName, Level.OFF, names, attributes);
                } else {
                    backend.delegate = null;
                }
            } else {
                backend.delegate = new SimpleLogBackend(loggerName);
            }
            ConcurrentLinkedQueue queue = PendingLoggers.queue;
            queue.offer(backend);
            // Config is re-read after queueing: if it arrived between the first read and the
            // offer, the queue is drained here so this backend does not stay unconfigured.
            Object latest = configRef.get();
            if (latest != null) {
                while (true) {
                    DeferredLogBackend pending = (DeferredLogBackend)queue.poll();
                    if (pending == null) {
                        break;
                    }
                    LogConfig config = (LogConfig)configRef.get();
                    pending.delegate = new ConfiguredLogBackend(pending.name, config.level, config.names, config.attributes);
                }
                DeferredLogBackend.notifyConfigured();
            }
            r = backend;
        } else {
            LogConfig config = (LogConfig)configRef.get();
            r = new ConfiguredLogBackend(className, config.level, config.names, config.attributes);
        }
        LOGGER = new FluentLog(r);
    }
}
