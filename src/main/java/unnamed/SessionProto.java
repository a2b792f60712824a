/*
 * Message type with device info, status and token info sub-messages and a bitField0 presence word.
 * The shared default instance is registered with xf9.k at class load and serves as the template
 * for o's parser, su8 and gh9 results.
 */
package unnamed;

public final class SessionProto extends xf9 implements tg9 {
    private static final SessionProto DEFAULT_INSTANCE;
    /**
     * Built lazily under the class lock and rechecked inside it, so concurrent first calls still
     * share one parser.
     */
    private static volatile bh9 PARSER = null;
    private int bitField0;
    private wq8 deviceInfo;
    private jr8 status;
    private pw8 tokenInfo;

    static {
        final SessionProto sessionProto = new SessionProto();
        xf9.k(SessionProto.class, DEFAULT_INSTANCE = sessionProto);
    }

    @Override
    public final Object o(final int n, final xf9 message) {
        // n 7 gives the parser, 6 the default, 5 an su8, 4 a new instance, 3 a gh9 and 1 the byte
        // 1; other codes throw.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                bh9 messageParser;
                if ((messageParser = SessionProto.PARSER) == null) {
                    synchronized (SessionProto.class) {
                        messageParser = SessionProto.PARSER;
                        if (messageParser == null) {
                            messageParser = new rf9(SessionProto.DEFAULT_INSTANCE);
                            SessionProto.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case 5: {
                return SessionProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new su8(SessionProto.DEFAULT_INSTANCE);
            }
            case 3: {
                return new SessionProto();
            }
            case 2: {
                return new gh9(SessionProto.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
