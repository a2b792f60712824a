/*
 * Holds five lists passed in, two of which can be reassigned later, plus two lazily computed
 * values. Each SynchronizedLazy wraps a ListSupplier given this holder and an index, 0 or 1, that
 * selects what it supplies.
 */
package unnamed;

import java.util.List;

public final class LazyListHolder {
    public final List initialItems;
    public final List secondaryItems;
    public final List tertiaryItems;
    public List currentItems;
    public List pendingItems;
    public final SynchronizedLazy lazyItems;
    public final SynchronizedLazy lazyPendingItems;

    public LazyListHolder(List initialItems, List secondaryItems, List tertiaryItems, List currentItems, List pendingItems) {
        super();
        this.initialItems = initialItems;
        this.secondaryItems = secondaryItems;
        this.tertiaryItems = tertiaryItems;
        this.currentItems = currentItems;
        this.pendingItems = pendingItems;
        // All fields are assigned before this is handed to the suppliers, so a supplier run later
        // finds them set.
        ListSupplier itemsSupplier = new ListSupplier(this, 0);
        this.lazyItems = new SynchronizedLazy(itemsSupplier);
        ListSupplier pendingSupplier = new ListSupplier(this, 1);
        this.lazyPendingItems = new SynchronizedLazy(pendingSupplier);
    }
}
