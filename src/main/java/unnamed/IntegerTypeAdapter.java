/*
 * Converts between reader tokens and Integer-typed values, mapping null both ways and wrapping a
 * NumberFormatException from the reader into an sc3.
 */
package unnamed;

public class IntegerTypeAdapter extends s07 {
    @Override
    public final Object b(mc3 reader) {
        // When the peeked token code is 9, the token is consumed and null is returned without
        // parsing.
        if (reader.z0() == 9) {
            reader.v0();
            return null;
        }
        try {
            return reader.r0();
        } catch (NumberFormatException e) {
            throw new sc3(6, e);
        }
    }

    @Override
    public final void c(ad3 writer, Object value) {
        Number number = (Number) value;
        if (number == null) {
            writer.m0();
            return;
        }
        writer.r0(number.intValue());
    }
}
