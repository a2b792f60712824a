/*
 * Exposes a source state together with whether it is currently active.
 */
package unnamed;

public interface ActiveSource {
    SourceState getSource();

    boolean isActive();
}
