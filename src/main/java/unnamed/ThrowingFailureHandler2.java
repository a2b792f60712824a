/*
 * Handler4 whose a always throws the error that Errors.i builds from the first argument, ignoring
 * the second; a static step runs once at class load.
 */
package unnamed;

public final class ThrowingFailureHandler2 implements Handler4 {
    public static final ThrowingFailureHandler2 INSTANCE = new ThrowingFailureHandler2();

    static {
        Class cls = Marker.class;
        rm8.k(HashCombinerKt.u(cls, rm8.i(HashCombinerKt.u(cls, rm8.i(HashCombinerKt.u(Marker.class, new TypeChecker(1)), 2)), 3)));
    }

    @Override // unnamed.Handler4
    public final void a(Object first, Object second) {
        throw Errors.i(first);
    }
}
