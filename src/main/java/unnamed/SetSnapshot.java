/*
 * Immutable pair of an item set and an optional filter, with value equality over both and a shared
 * EMPTY instance holding no items and no filter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class SetSnapshot {
  public static final SetSnapshot EMPTY;

  static {
    ArrayList v = new ArrayList();
    EMPTY = new SetSnapshot(CollectionUtils.toSet(v), null);
  }

  public final FilterSpec sourceFilter;
  public final Set items;

  public SetSnapshot(Set _items, FilterSpec _filter) {
    super();
    items = _items;
    sourceFilter = _filter;
  }

  @Override
  public final boolean equals(Object other) {
    boolean eq = false;
    if (other instanceof SetSnapshot) {
      SetSnapshot w = (SetSnapshot) other;
      if (w.items.equals(items) && NullCheckIntrinsics.areEqual(w.sourceFilter, this.sourceFilter)) {
        eq = true;
      }
    }
    return eq;
  }

  @Override
  public final int hashCode() {
    // Hash is (items hash + 1517) * 41 plus the filter hash, or 0 for a null filter; an empty set
    // with no filter gives 1517 * 41 = 62197.
    int hasc = this.items.hashCode() + 1517;
    int _hasc = hasc * 41;
    FilterSpec filter = this.sourceFilter;
    if (filter != null) {
      hasc = filter.hashCode();
    } else {
      hasc = 0;
    }
    return _hasc + hasc;
  }
}
