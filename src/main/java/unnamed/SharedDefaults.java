/*
 * Holds one shared TaggedValue constant wrapping Boolean.TRUE with tag 13.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final TaggedValue TRUE_ENTRY = new TaggedValue(Boolean.TRUE, (byte) 13);
}
