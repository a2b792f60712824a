/*
 * Passes the descriptor to the am2 constructor; getHolder returns q and clone returns d_3().
 */
package unnamed;

public final class CloneableHolder extends am2 implements Copyable {
    @Override
    public final MessageDescriptor getHolder() {
        return q;
    }

    @Override
    public final Object clone() {
        return d_3();
    }

    public CloneableHolder(MessageDescriptor holder) {
        super(holder);
    }
}
