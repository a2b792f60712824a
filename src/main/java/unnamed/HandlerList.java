/*
 * Exposes a fixed array of handler entries as a HandlerProvider.
 */
package unnamed;

public final class HandlerList implements HandlerProvider {
    public final HandlerEntry[] entries;

    public HandlerList(HandlerEntry[] handlerListEntries) {
        this.entries = handlerListEntries;
    }
}
