/*
 * Message class whose dynamicMethod dispatcher answers requests for a builder, a new instance, the
 * shared default instance, schema info or the parser. The default instance is created and
 * registered when the class loads. The parser is created on first request and then shared by all
 * callers.
 */
package unnamed;

public final class ProtoDataMessage extends LiteMessage implements BuilderInterface {

    /**
     * Created before the static block runs, since static initializers execute in source order, so
     * registration never sees null.
     */
    private static final ProtoDataMessage DEFAULT_INSTANCE = new ProtoDataMessage();
    private static volatile ParserInterface PARSER;

    private int bitField;
    private long timestamp;
    private NestedMessage metadata;

    static {
        LiteMessage.registerDefaultInstance(ProtoDataMessage.class, DEFAULT_INSTANCE);
    }


    @Override
    public final Object dynamicMethod(int method, LiteMessage config) {
        // Codes are shifted to zero-based indexes. Code 1 returns a Byte of 1, 3 the ProtoInfo, 4
        // a fresh instance, 5 a MessageBuilder over the default, 6 the default itself and 7 the
        // parser. Code 2 and any other code end in throw null, which raises NullPointerException.
        int methodIndex = method - 1;
        if (methodIndex == 0) {
            byte defaultByte = 1;
            return Byte.valueOf(defaultByte);
        } else if (methodIndex != 2) {
            if (methodIndex != 3) {
                if (methodIndex != 4) {
                    if (methodIndex != 5) {
                        if (methodIndex != 6) {
                            throw null;
                        } else {
                            // Double-checked locking: the volatile read skips the lock once PARSER
                            // is set, and the second read inside the lock stops two racing threads
                            // from installing different parsers.
                            ParserInterface existingParser = PARSER;
                            if (existingParser == null) {
                                synchronized (ProtoDataMessage.class) {
                                    existingParser = PARSER;
                                    if (existingParser == null) {
                                        LazyParser newParser = new LazyParser(DEFAULT_INSTANCE);
                                        ParserInterface mutableParser = newParser;
                                        PARSER = mutableParser;
                                        existingParser = mutableParser;
                                    }
                                }
                            }
                            return existingParser;
                        }
                    } else {
                        ProtoDataMessage instance = DEFAULT_INSTANCE;
                        return instance;
                    }
                } else {
                    MessageBuilder newBuilder = new MessageBuilder(DEFAULT_INSTANCE);
                    return newBuilder;
                }
            } else {
                ProtoDataMessage newInstance = new ProtoDataMessage();
                return newInstance;
            }
        } else {
            Object[] fields = {"", "", ""};
            ProtoDataMessage defaultInstance = DEFAULT_INSTANCE;
            // Schema info is built from the default instance together with the string and object
            // table given here.
            ProtoInfo protoInfo = new ProtoInfo(defaultInstance, "", fields);
            Object result = protoInfo;
            return result;
        }
    }
}
