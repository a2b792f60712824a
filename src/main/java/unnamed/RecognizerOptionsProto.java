/*
 * Lite protobuf message of recognizer options: six boolean flags, a float scale, six int settings
 * and a presence bit field. A default instance is registered on class load and serves as the
 * template for builders and the parser. Its dispatch method returns, by shifted request code, the
 * status byte, schema info, a new message, a builder, the default instance or a shared parser that
 * is built lazily.
 */
package unnamed;

public final class RecognizerOptionsProto extends GeneratedMessageLite2 implements BuilderInterface {
    private static volatile ParserInterface PARSER;
    private int bitField0_;
    private boolean flagI_;
    private boolean flagJ_;
    private boolean flagK_;
    private boolean flagP_;
    private boolean flagQ_;
    private boolean flagR_;
    private float scale_;
    private int sizeA_;
    private int sizeL_;
    private int sizeM_;
    private int sizeN_;
    private int sizeO_;
    private int modeS_;
    private static final RecognizerOptionsProto DEFAULT_INSTANCE = new RecognizerOptionsProto();

    /**
     * Non-zero defaults are set here so every new message starts with them, the default instance
     * included; scale_ starts at 1.0 and sizeL_ at 64, while flagP_ and flagQ_ stay false.
     */
    public RecognizerOptionsProto() {
        this.sizeA_ = 9;
        this.scale_ = 1.0f;
        this.flagI_ = true;
        this.flagJ_ = true;
        this.flagK_ = true;
        this.sizeL_ = 64;
        this.sizeM_ = 8;
        this.sizeN_ = 8;
        this.sizeO_ = 8;
        this.flagR_ = true;
        this.modeS_ = 2;
    }

    static {
        GeneratedMessageLite2.registerDefault(RecognizerOptionsProto.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite2
    public final Object newMessageByType(int m, GeneratedMessageLite2 message) {
        Object result;
        m += -1;
        if (m == 0) {
            return (byte) 1;
        }
        if (m == 2) {
            Object[] objectArr = {"", "", DefaultStringValue.DEFAULT, "", "", "", "", "", "", "", "", "", "", "", ""};
            return new ProtoInfo(DEFAULT_INSTANCE, "", objectArr);
        }
        if (m == 3) {
            result = new RecognizerOptionsProto();
        } else {
            if (m == 4) {
                RecognizerOptionsBuilder recognizerOptionsBuilder = new RecognizerOptionsBuilder(DEFAULT_INSTANCE);
                return recognizerOptionsBuilder;
            }
            if (m == 5) {
                result = DEFAULT_INSTANCE;
            } else {
                if (m != 6) {
                    // Unknown codes throw NullPointerException.
                    throw null;
                }
                // Double-checked locking on the volatile PARSER creates at most one LazyParser,
                // even with concurrent callers.
                ParserInterface parser = PARSER;
                if (parser == null) {
                    synchronized (RecognizerOptionsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            LazyParser lazyParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = lazyParser;
                            parser = lazyParser;
                        }
                    }
                }
                return parser;
            }
        }
        return result;
    }
}
