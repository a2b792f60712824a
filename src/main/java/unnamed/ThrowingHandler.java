/*
 * Shared sp4 whose a ignores context and throws whatever jv4.i builds from value; class loading
 * also runs a nested chain of cc8 calls.
 */
package unnamed;

public final class ThrowingHandler implements sp4 {
    public static final ThrowingHandler INSTANCE;

    static {
        INSTANCE = new ThrowingHandler();
        cc8.n(cc8.k(kj8.class, cc8.l(cc8.k(kj8.class, cc8.l(cc8.k(kj8.class, cc8.l(cc8.k(kj8.class, new ej8(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(final Object value, final Object context) {
        throw jv4.i(value);
    }
}
