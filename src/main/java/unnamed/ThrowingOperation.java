/*
 * Two-argument handler whose invoke throws the exception that Errors builds from its first
 * argument and ignores the second. Loading the class registers type information for Marker.
 */
package unnamed;

public final class ThrowingOperation implements Handler4 {
    public static final ThrowingOperation INSTANCE = new ThrowingOperation();

    public ThrowingOperation() {
        super();
    }

    @Override
    public final void invoke(Object t0, Object t1) {
        throw Errors.exceptionFor(t0);
    }

    static {
        Class<Marker> clazz = Marker.class;
        Registry.register(HashCombinerKt.forType(Marker.class, Registry.withArity(HashCombinerKt.forType(clazz, new TypeChecker(1)), 2)));
    }
}
