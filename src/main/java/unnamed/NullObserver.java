/*
 * Implements ObserverContract with no members of its own.
 */
package unnamed;

public final class NullObserver implements ObserverContract {
}
