/*
 * A Box that stores the header it is given and reports one fixed type code.
 */
package unnamed;

public final class BoxTypeProvider implements Box {

   public final BoxHeader header;

    public BoxTypeProvider(BoxHeader header) {
        super();
      this.header = header;
   }

   @Override
   public final int getType() {
      return 1718776947;
   }
}
