/*
 * Singleton Handler4 whose fail throws an error built from its first argument; class loading also
 * registers a Marker entry.
 */
package unnamed;

public final class ErrorThrower implements Handler4 {

    public static final ErrorThrower INSTANCE;

    static {
        INSTANCE = new ErrorThrower();
        Registry.register(HashCombinerKt.combine(Marker.class, Registry.wrap(HashCombinerKt.combine(Marker.class, new TypeChecker(1)), 2)));
    }

    @Override
    public final void fail(Object obj, Object obj2) {
        throw Errors.fromValue(obj);
    }
}
