/*
 * Shared single handler whose class setup registers a nested marker chain and whose handle call
 * always ends in an error.
 */
package unnamed;

/** Handler that always throws for the value it receives. */
public final class ErrorThrowingHandler implements Handler4 {
  public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

  static {
    // Runs once when the class loads: it wraps a type checker built with 1 in seven combine calls
    // with Marker, tags six of them 2 through 7 from the inside out, then registers the result.
    Registry.register(HashCombinerKt.combine(Marker.class,
        Registry.tagged(HashCombinerKt.combine(Marker.class,
            Registry.tagged(HashCombinerKt.combine(Marker.class,
                Registry.tagged(HashCombinerKt.combine(Marker.class,
                    Registry.tagged(HashCombinerKt.combine(Marker.class,
                        Registry.tagged(HashCombinerKt.combine(Marker.class,
                            Registry.tagged(HashCombinerKt.combine(Marker.class, new TypeChecker(1)), 2)),
                            3)),
                        4)),
                    5)),
                6)),
            7)));
  }

  @Override
  public final void handle(final Object v1, final Object v2) {
    // The second argument is ignored, and the error built from the first is thrown, so the call
    // never returns normally.
    throw Errors.unexpected(v1);
  }
}
