/*
 * Message type with a single list field that answers its base class's generated-message operations
 * through one dispatch method keyed by an integer code. A shared default instance is registered
 * with LiteMessageBase when the class loads. It serves as the template for the builder, the parser
 * and the schema info, and the parser is built lazily once and then reused.
 */
package unnamed;

public final class ListMessage extends LiteMessageBase implements BuilderInterface {
    private static final ListMessage DEFAULT_INSTANCE;
    private static volatile ParserInterface PARSER;
    /**
     * Starts as the shared empty list, so a fresh message holds an empty list instead of null.
     */
    private ProtoList entries_;

    public ListMessage() {
        entries_ = ProtoEmptyList.EMPTY;
    }

    // Answers the generated-message operation selected by the method code; unknown codes throw.
    @Override
    public final Object dispatch(int i, LiteMessageBase arg1) {
        // Codes are shifted down by one: code 1 gives the byte 1, 3 the schema info, 4 a new empty
        // message, 5 a builder, 6 the default instance and 7 the parser. Code 2 and any other code
        // reach the throw.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 3: {
                return new ListMessage();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ParserInterface _parser = PARSER;
                // Double-checked locking: the volatile field is read again inside the class lock,
                // so concurrent first callers build just one parser.
                if (_parser == null) {
                    synchronized (ListMessage.class) {
                        _parser = PARSER;
                        if (_parser == null) {
                            _parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = _parser;
                        }
                    }
                }
                return _parser;
            }
            case 4: {
                return new ListMessageBuilder(DEFAULT_INSTANCE);
            }
            case 2: {
                Object[] objs = new Object[]{""};
                ListMessage monkey = DEFAULT_INSTANCE;
                return new ProtoInfo(monkey, "", objs);
            }
            default: {
                // Throwing null raises a NullPointerException.
                throw null;
            }
        }
    }

    static {
        // The default instance must exist before registration and before any dispatch call,
        // because the builder, parser and schema branches all read it.
        DEFAULT_INSTANCE = new ListMessage();
        LiteMessageBase.registerDefault(
                ListMessage.class,
                DEFAULT_INSTANCE
        );
    }
}
