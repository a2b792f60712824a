/*
 * Provides one shared handler whose handleError always throws what Errors.create builds from the
 * value, ignoring the context. Loading the class also registers a chain of five entries, each
 * wrapping the registry built from the entry before.
 */
package unnamed;

public final class ErrorHandler implements Handler4 {
   public static final ErrorHandler INSTANCE;

   static {
      ErrorHandler instance = new ErrorHandler();
      INSTANCE = instance;
      Class level5Class = Marker.class;
      Class level4Class = Marker.class;
      Class level3Class = Marker.class;
      Class level2Class = Marker.class;
      Class level1Class = Marker.class;
      // Built innermost first: the checker sits in the level 1 entry, each entry is wrapped by
      // withLevel with levels 2 to 5 and becomes the payload of the next entry, and only the
      // outermost entry is registered.
      TypeChecker checker = new TypeChecker(1);
      ComposeLint level1Entry = HashCombinerKt.entry(level1Class, checker);
      Registry level1Registry = Registry.withLevel(level1Entry, 2);
      ComposeLint level2Entry = HashCombinerKt.entry(level2Class, level1Registry);
      Registry level2Registry = Registry.withLevel(level2Entry, 3);
      ComposeLint level3Entry = HashCombinerKt.entry(level3Class, level2Registry);
      Registry level3Registry = Registry.withLevel(level3Entry, 4);
      ComposeLint level4Entry = HashCombinerKt.entry(level4Class, level3Registry);
      Registry level4Registry = Registry.withLevel(level4Entry, 5);
      ComposeLint level5Entry = HashCombinerKt.entry(level5Class, level4Registry);
      Registry.register(level5Entry);
   }

   @Override
   public final void handleError(Object value, Object context) {
      throw Errors.create(value);
   }
}
