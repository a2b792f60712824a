/*
 * Key type that wraps one string, which may be null as in EMPTY; equality and hashing depend only
 * on that string.
 */
package unnamed;

import java.util.Arrays;

public final class NamedKey implements KeyType {
    public static final NamedKey EMPTY;
    public final String value;

    static {
        EMPTY = new NamedKey(null);
    }

    public NamedKey(final String value) {
        super();
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NamedKey)) {
            return false;
        }
        final String value = this.value;
        final String value2 = ((NamedKey)o).value;
        boolean b = false;
        // Equality is delegated to ObjectUtils.areEqual on the two wrapped strings.
        if (ObjectUtils.areEqual(value, value2)) {
            b = true;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode on a one-element array gives 31 + value.hashCode(), or 31 for a null
        // value such as EMPTY's.
        return Arrays.hashCode(new Object[] { this.value });
    }
}
