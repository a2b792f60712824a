/*
 * Located I/O exception for number parsing; the context constructor takes its location from ctxt
 * when non-null and sets no cause.
 */
package unnamed;

public class NumericParseException
    extends LocatedIOException
{
    public NumericParseException(ParentContext ctxt, String msg) {
        super(msg, ctxt == null ? null : ctxt.currentLocation(), null);
    }

    public NumericParseException(String msg,
                                 ParseLocation loc, NumberFormatException source) {
        super(msg, loc, source);
    }
}
