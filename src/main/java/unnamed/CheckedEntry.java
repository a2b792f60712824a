/*
 * Mutable map entry tied to an owning SortedEntryMap. Entries sort by key alone, compare equal and
 * hash like a standard Map.Entry, and call the owner's checkMutable before a value change.
 */
package unnamed;

import java.util.Map;

public final class CheckedEntry implements Map.Entry, Comparable {
   public final SortedEntryMap owner;
   public final Comparable key;
   public Object value;

   public CheckedEntry(SortedEntryMap owner, Comparable key, Object value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   /**
    * Casts the argument to CheckedEntry and compares keys only, so two entries with equal keys but
    * different values compare as 0.
    */
   @Override
   public final int compareTo(Object other) {
      Comparable otherKey = ((CheckedEntry)other).key;
      return this.key.compareTo(otherKey);
   }

   @Override
   public final boolean equals(Object other) {
      // Matches any Map.Entry, not just a CheckedEntry, when both keys and both values are equal,
      // with null equal only to null.
      if(other != this) {
         if(other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)other;
            Object otherKey = entry.getKey();
            Comparable key = this.key;
            if(key == null ? otherKey == null : key.equals(otherKey)) {
               Object value = this.value;
               Object otherValue = entry.getValue();
               if(value == null ? otherValue == null : value.equals(otherValue)) {
                  return true;
               }
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   /**
    * Key hash XOR value hash, with null counting as 0, so that entries that are equal hash alike;
    * for example, key hash 6 and value hash 3 give 5.
    */
   @Override
   public final int hashCode() {
      Comparable key = this.key;
      int valueHash = 0;
      int keyHash;
      if(key == null) {
         keyHash = 0;
      } else {
         keyHash = key.hashCode();
      }

      Object value = this.value;
      if(value != null) {
         valueHash = value.hashCode();
      }

      return keyHash ^ valueHash;
   }

   @Override
   public final Object setValue(Object newValue) {
      // Runs before the write, so if the owner's check throws, the old value is left in place.
      this.owner.checkMutable();
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }

   @Override
   public final String toString() {
      String keyText = String.valueOf(this.key);
      String valueText = String.valueOf(this.value);
      return Errors.concat(keyText, "=", valueText);
   }
}
