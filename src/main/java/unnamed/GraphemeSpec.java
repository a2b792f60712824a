/*
 * Lite message type whose shared default instance is registered at class load. Its generic
 * operations are answered by dispatch, keyed by index, which returns the default instance,
 * builders, schema info or one lazily created parser.
 */
package unnamed;

public final class GraphemeSpec extends LiteMessage implements LiteMessageOrBuilder {
    private static final GraphemeSpec DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private BreakRules breakRules_;
    private int bitField0_;
    private boolean enabled_;
    private boolean strict_;
    private String graphemeType_;
    private byte memoizedIsInitialized;
    private RangeSpec range_;

    static {
        LiteMessage.registerDefaultInstance(GraphemeSpec.class, DEFAULT_INSTANCE = new GraphemeSpec());
    }

    public GraphemeSpec() {
        // Starts at 2 until dispatch overwrites it with 0 or 1; dispatch(1) returns whatever value
        // is current.
        this.memoizedIsInitialized = (byte)2;
        this.graphemeType_ = "graphemes";
    }

    // Dispatches the generic message operations by their index.
    @Override
    public final Object dispatch(int method, final LiteMessage message) {
        // Switches on method - 1: 1 yields the memoized byte, 3 schema info, 4 a new instance, 5 a
        // builder, 6 the default instance and 7 the parser; 2 and any other value record whether
        // message is non-null.
        switch (method - 1) {
            default: {
                this.memoizedIsInitialized = (message == null) ? (byte)0 : (byte)1;
                return null;
            }
            case 5: {
                return GraphemeSpec.DEFAULT_INSTANCE;
            }
            case 4: {
                return new GraphemeSpecBuilder(GraphemeSpec.DEFAULT_INSTANCE);
            }
            case 3: {
                return new GraphemeSpec();
            }
            case 2: {
                return new MessageInfo(GraphemeSpec.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            }
            case 0: {
                return Byte.valueOf(this.memoizedIsInitialized);
            }
            case 6: {
                MessageParser parser;
                // Double-checked locking on the volatile PARSER creates at most one parser, even
                // when first calls run concurrently.
                if ((parser = GraphemeSpec.PARSER) == null) {
                    synchronized (GraphemeSpec.class) {
                        if ((parser = GraphemeSpec.PARSER) == null) {
                            parser = new DefaultMessageParser(GraphemeSpec.DEFAULT_INSTANCE);
                            GraphemeSpec.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }
}
