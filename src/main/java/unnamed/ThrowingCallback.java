/*
 * Provides a shared Handler4 whose handle call ends by throwing the error that
 * Errors.unexpectedValue builds from its first argument. Loading the class also registers one
 * combined Pair entry.
 */
package unnamed;

public final class ThrowingCallback implements Handler4
{
    public static final ThrowingCallback INSTANCE;
    
    @Override
    public final void handle(final Object o, final Object o2) {
        // The second argument is ignored.
        throw Errors.unexpectedValue(o);
    }
    
    static {
        INSTANCE = new ThrowingCallback();
        Class<Pair> r_key = Pair.class;
        Class<Pair> first = Pair.class;
        Class<Pair> second = Pair.class;
        // Built inside out: TypeChecker(1) is combined with Pair and wrapped with 2, then combined
        // and wrapped again with 3 and with 4. The result is registered once, at class load.
        Registry.register(HashCombinerKt.combine(Pair.class, Registry.wrap(HashCombinerKt.combine(second, Registry.wrap(HashCombinerKt.combine(first, Registry.wrap(HashCombinerKt.combine(r_key, new TypeChecker(1)), 2)), 3)), 4)));
    }
}
