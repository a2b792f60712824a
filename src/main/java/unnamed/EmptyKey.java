/*
 * Key with no fields. Any two instances are equal, and hashCode is built only from constants, so
 * it is the same for every instance.
 */
package unnamed;

public final class EmptyKey {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || EmptyKey.class != other.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int combined = HashCombinerKt.combine(HashCombinerKt.combine(Boolean.hashCode(false) * 31, 31, true), 31, false);
        return Long.hashCode(2000L) + combined;
    }
}
