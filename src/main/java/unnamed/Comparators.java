package unnamed;

import java.util.Comparator;
import java.util.Objects;

public abstract class Comparators {
  public static final Comparator COMPARATOR;

  static {
    // Use the nested UnsafeComparator when it can be loaded, otherwise the fallback.
    String className = Comparators.class.getName().concat("$UnsafeComparator");
    Comparator comparator;
    try {
      Object[] enumConstants = Class.forName(className).getEnumConstants();
      Objects.requireNonNull(enumConstants);
      comparator = (Comparator) enumConstants[0];
    } catch (Throwable e) {
      comparator = FallbackComparator.INSTANCE;
    }
    COMPARATOR = comparator;
  }
}
