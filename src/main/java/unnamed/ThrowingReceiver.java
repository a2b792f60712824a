/*
 * A single shared sp4 whose a method throws the exception that jv4.i builds from the receiver.
 */
package unnamed;

public final class ThrowingReceiver implements sp4 {
    public static final ThrowingReceiver INSTANCE = new ThrowingReceiver();

    static {
        cc8.n(cc8.k(kj8.class, cc8.l(cc8.k(kj8.class, cc8.l(cc8.k(kj8.class, new ej8(1)), 2)), 3)));
    }

    @Override
    public final void a(Object receiver, Object type) {
        throw jv4.i(receiver);
    }
}
