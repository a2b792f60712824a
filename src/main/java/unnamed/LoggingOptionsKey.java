/*
 * Stateless key: every instance equals every other, and the fixed hash code keeps that consistent
 * in hash-based maps; toString reports fixed logging options.
 */
package unnamed;

public final class LoggingOptionsKey {

    public LoggingOptionsKey() {
    }

    @Override
    public final boolean equals(Object other) {
        return other == this ? true : (other instanceof LoggingOptionsKey ? true : false);
    }

    @Override
    public final int hashCode() {
        return 1957390484;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=digital-ink-recognition, enableFirelog=true, firelogEventType=1}";
    }
}
