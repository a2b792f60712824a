/*
 * Message type with a header, a body, two repeated fields and a timestamp, answering its base
 * class's generated operations through a single integer-keyed dispatch method. The default
 * instance is built and registered with ProtoMessageBase during class loading. It then seeds
 * builders, the lazily created parser and the schema description.
 */
package unnamed;

public final class StateMessage extends ProtoMessageBase implements ProtoMessageType {
    private static final StateMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private HeaderData header_;
    private BodyData body_;
    private MessageFieldList items_;
    private MessageFieldList extras_;
    private long timestamp_;

    public StateMessage() {
        // Both repeated fields start as the same shared empty list, so a new message holds empty
        // items and extras instead of null.
        items_ = EmptyMessageList.EMPTY;
        extras_ = items_;
    }

    // Answers the generated-message operation selected by the method code; unknown codes throw.
    @Override
    public final Object dispatch(int i, ProtoMessageBase arg1) {
        // Code 1 answers the byte 1, code 3 the schema info, code 4 a fresh message, code 5 a
        // builder, code 6 the default instance and code 7 the parser. Code 2 and any other code
        // throw.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 3: {
                return new StateMessage();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser _parser = PARSER;
                // The parser is built once under the class lock. The second read inside the lock
                // stops a racing thread from replacing it, and the volatile field publishes it to
                // other threads.
                if (_parser == null) {
                    synchronized (StateMessage.class) {
                        _parser = PARSER;
                        if (_parser == null) {
                            _parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = _parser;
                        }
                    }
                }
                return _parser;
            }
            case 4: {
                return new StateMessageBuilder(DEFAULT_INSTANCE);
            }
            case 2: {
                // Schema entries mix strings with BodyMessage class references, and the schema
                // info receives them together with the default instance.
                Object[] objs = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        BodyMessage.class,
                        "",
                        BodyMessage.class,
                        ""
                };
                StateMessage monkey = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(
                        monkey,
                        "",
                        objs
                );
            }
            default: {
                // Throwing null surfaces as a NullPointerException for unsupported codes.
                throw null;
            }
        }
    }

    static {
        // Registration runs once when the class loads, before any dispatch can hand out the
        // default instance.
        DEFAULT_INSTANCE = new StateMessage();
        ProtoMessageBase.registerDefault(
                StateMessage.class,
                DEFAULT_INSTANCE
        );
    }
}
