/*
 * Protobuf-lite style message holding a title, a body, a kind, a timestamp and nested details,
 * with bit flags recording which optional fields are present. dynamicMethod answers the runtime's
 * numbered requests: the initialization status, schema info, a new instance, an object wrapping
 * the default instance, the default instance itself, and a lazily created parser. The static block
 * creates and registers the default instance when the class loads.
 */
package unnamed;

public final class NotificationMessage2 extends GeneratedMessageLite implements MessageLite {

    private static volatile MessageParser parser;
    private int bitField;
    private long timestamp;
    private int kind;
    private String body;
    private String title;
    private ProtoMessageLite details;
    private static final NotificationMessage2 defaultInstance;

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite other) {
        // Subtracting one makes request 1 the initialization check, which returns 1. Request 2 has
        // no case and, like any unknown number, reaches throw null, which raises a
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object messageInfo =
                        new RawMessageInfo(
                                defaultInstance,
                                "",
                                new Object[] {
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    KindVerifier.INSTANCE,
                                    ""
                                });
                return messageInfo;
            case 3:
                return new NotificationMessage2();
            case 4:
                return new ProtoLiteLazy(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field: the unsynchronized read avoids
                // locking once the parser exists, and the second read inside the lock stops two
                // threads from each creating one.
                MessageParser parser = NotificationMessage2.parser;
                if (parser == null) {
                    synchronized (NotificationMessage2.class) {
                        parser = NotificationMessage2.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(defaultInstance);
                            NotificationMessage2.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        NotificationMessage2 instance = new NotificationMessage2();
        defaultInstance = instance;
        registerDefaultInstance(NotificationMessage2.class, instance);
    }

    public NotificationMessage2() {
        super();
        // Strings start empty rather than null, so getTitle and getBody on a new instance return
        // "" and not null.
        this.title = "";
        this.body = "";
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final ProtoMessageLite getDetails() {
        ProtoMessageLite result;
        ProtoMessageLite protoMessageLite = this.details;
        // Absent details read as the details type's default instance instead of null.
        if(protoMessageLite == null) {
            result = ProtoMessageLite.getDefaultInstance();
        } else {
            result = protoMessageLite;
        }

        return result;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getBody() {
        return this.body;
    }

    public final boolean hasCustomData() {
        // Presence bits: 16 for hasCustomData, 2 for the timestamp and 8 for details; nothing here
        // checks a bit for title, body or kind.
        return (this.bitField & 16) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 2) != 0 ? true : false;
    }

    public final boolean hasDetails() {
        return (this.bitField & 8) != 0 ? true : false;
    }

    public final int getKind() {
        int result = 1;
        // A stored 0 maps to 1 and a stored 1 maps to 2; any other stored value maps to 0, which
        // the check below replaces with 1. So kind 0 gives 1, kind 1 gives 2, and kind 7 gives 1.
        int mapped = this.kind != 0 ? (this.kind != 1 ? 0 : 2) : 1;
        if(mapped != 0) {
            result = mapped;
        }

        return result;
    }
}
