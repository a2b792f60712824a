/*
 * A protobuf-lite message with five int fields. Its dispatch method serves the runtime a default
 * instance, a builder, schema info and a lazily created parser, all tied to one default instance
 * registered when the class loads.
 */
package unnamed;

public final class ProtoSettings2 extends LiteMessage implements LiteMessageOrBuilder {
    /**
     * Volatile, so that a parser stored under the lock is seen by threads that read it without
     * locking.
     */
    private static volatile LiteParser parser;
    private static final ProtoSettings2 defaultInstance;
    private int fieldF;
    private int fieldG;
    private int fieldH;
    private int fieldI;
    private int fieldJ;

    static {
        ProtoSettings2 protoSettings2 = new ProtoSettings2();
        defaultInstance = protoSettings2;
        LiteMessage.registerDefaultInstance(ProtoSettings2.class, protoSettings2);
    }

    @Override
    public final Object dispatch(int i, LiteMessage message) {
        LiteParser result;
        // Operation codes are offset by one. 0 reports initialized as 1, 2 builds schema info with
        // a five-entry object array, 3 gives a new instance, 4 a builder, 5 the default instance
        // and 6 the parser. Any other code throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new LiteMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoSettings2();
            case 4:
                return new ProtoSettings2Builder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked lazy creation of the shared parser.
                ProtoSettings2 protoSettings2 = defaultInstance;
                LiteParser current = parser;
                result = current;
                if (current == null) {
                    synchronized (ProtoSettings2.class) {
                        result = parser;
                        if (result == null) {
                            DefaultLiteParser created = new DefaultLiteParser(protoSettings2);
                            parser = created;
                            result = created;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }
}
