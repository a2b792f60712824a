package unnamed;

/**
 * TypedItem that holds a name and reports the same fixed type code for every instance.
 */
public final class TypedName implements TypedItem {
   public final String name;

   public TypedName(String name) {
      this.name = name;
   }

   @Override
   public int getType() {
      return 1852994675;
   }
}
