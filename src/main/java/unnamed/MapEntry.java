/*
 * Mutable key-value entry that sorts by its key and reports value changes to an owning
 * OffsetMap-like parent. It follows Map.Entry's equals and hashCode rules, so it compares equal to
 * any other entry with equal key and value.
 */
package unnamed;

import java.util.Map;

/**
 * Map entry that is ordered by its comparable key.
 */
public final class MapEntry implements Map.Entry, Comparable {

  public final Comparable k;
  public Object v;
  public final OwnerMap parent;

  public MapEntry(OwnerMap parent, Comparable key, Object value) {
    this.parent = parent;
    k = key;
    v = value;
  }

  public Object getKey() {
    return k;
  }

  public Object getValue() {
    return v;
  }

  public int compareTo(Object other) {
    // Only other MapEntry instances can be compared. Any other type throws ClassCastException.
    MapEntry otherEntry = (MapEntry) other;
    return k.compareTo(otherEntry.k);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Map.Entry)) {
      return false;
    }
    Map.Entry other = (Map.Entry) o;
    return (k == null ? other.getKey() == null : k.equals(other.getKey()))
        && (v == null ? other.getValue() == null : v.equals(other.getValue()));
  }

  @Override
  public int hashCode() {
    // XOR of the key and value hashes, with null counting as 0, as Map.Entry requires for equal
    // entries.
    return (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
  }

  @Override
  public String toString() {
    return TextUtil.concat(String.valueOf(k), "=", String.valueOf(v));
  }

  public Object setValue(Object value) {
    // The check runs before the assignment, so an exception from it leaves the old value in place.
    parent.checkMutable();
    Object oldValue = v;
    v = value;
    return oldValue;
  }
}
