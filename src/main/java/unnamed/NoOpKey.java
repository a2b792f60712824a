/*
 * A key type whose instances all compare equal and share hash code 0, so any two NoOpKey objects
 * are interchangeable as map or set keys.
 */
package unnamed;

public final class NoOpKey {

    public static final NoOpKey instance = new NoOpKey();

    static {
        // Calls g67.D with 0, 1 and 2 once, when the class is initialized.
        g67.D(0);
        g67.D(1);
        g67.D(2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoOpKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
