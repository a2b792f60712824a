/*
 * A generated lite message type driven through dispatchMethod, which maps operation codes to an
 * initialization flag, schema info, a new instance, a builder, the default instance or a lazily
 * built parser. The default instance is registered with LiteMessage at class load.
 */
package unnamed;

public final class PolicyMessage extends
        LiteMessage implements
        PolicyMessageOrBuilder {
    private static volatile MessageParser PARSER;
    private static final PolicyMessage DEFAULT_INSTANCE = new PolicyMessage();

    private int bitField0_;
    private SettingsMessage settings_;
    private PolicyPayload payload_;
    private int kind_;
    private int version_;
    private int count_;

    static {
        LiteMessage.registerDefaultInstance(PolicyMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(
            int method,
            LiteMessage message) {
        // Codes are shifted down by one. Code 1 reports initialized and 3 returns the schema.
        // Codes 4 to 7 return instance, builder, default and parser. Code 2 and unknown codes
        // throw NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        EnumVerifiers.KIND
                };
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new PolicyMessage();
            }
            case 4: {
                return new PolicyMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile read lets later callers skip the lock, and
                // the second read inside the lock keeps racing threads from creating two parsers.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (PolicyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
