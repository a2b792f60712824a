/*
 * Writes each value as its hashCode in hexadecimal, formatted with this row's field spec.
 */
package unnamed;

public final class HexKeyedRow extends RowFormatter {
   @Override
   public final void writeValue(ValueWriter writer, Object value) {
      writer.writeNumber(value.hashCode(), NumberBase.HEX, (FieldSpec)this.spec);
   }

   public HexKeyedRow(FieldSpec spec, int flags) {
      super(spec, flags);
   }
}
