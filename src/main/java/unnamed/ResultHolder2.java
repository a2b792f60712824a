/*
 * An h0 subclass over an s31 that adds a dirty flag and a shared ac0 factory.
 */
package unnamed;

public final class ResultHolder2 extends h0 {
    public boolean dirty;

    public static final ac0 factory = new ac0(29);

    public ResultHolder2(final s31 cursor) {
        super(cursor);
    }
}
