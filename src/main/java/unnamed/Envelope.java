/*
 * Message type whose dynamicMethod answers numbered requests with the byte 1, field layout info, a
 * new instance, a builder, the default instance or a lazily created shared parser.
 */
package unnamed;

public final class Envelope extends GeneratedMessageLite2 implements BuilderInterface {

    private static volatile ParserInterface PARSER;
    /**
     * Created before the static block runs, because static initializers run in source order, so
     * registration receives a non-null instance.
     */
    private static final Envelope DEFAULT_INSTANCE = new Envelope();
    private int zzf;
    private int zzg;
    private int zzh;
    private Info zzk;
    private Details zzl;
    private String zzi;
    private String zzj;

    static {
        GeneratedMessageLite2.registerDefaultInstance(Envelope.class, DEFAULT_INSTANCE);
    }

    public Envelope() {
        super();
        this.zzi = "";
        this.zzj = "";
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite2 message) {
        Object object = null;
        // The request is shifted down by one: method 1 gives the byte 1, 3 field info, 4 a new
        // Envelope, 5 a builder, 6 the default instance and 7 the parser; 2 and unlisted values
        // reach throw null, which raises NullPointerException.
        switch (method - 1) {
            case 0:
                object = (byte) 1;
                break;
            case 2:
                Object[] fieldInfo = {"",
                        "",  ReasonCategory.FIELD_F, "", ReasonCategory.FIELD_H, "", "", "", ""};
                object = new ProtoInfo(Envelope.DEFAULT_INSTANCE, "", fieldInfo);
                break;
            case 3:
                object = new Envelope();
                break;
            case 4:
                object = new ProtoBuilder2(Envelope.DEFAULT_INSTANCE);
                break;
            case 5:
                object = Envelope.DEFAULT_INSTANCE;
                break;
            case 6:
                object = Envelope.PARSER;
                // Double-checked locking: the volatile PARSER lets unlocked reads see a published
                // parser, and the recheck under the lock stops two racing threads from each
                // creating one.
                if (object == null) {
                    synchronized (Envelope.class) {
                        object = Envelope.PARSER;
                        if (object == null) {
                            object = new LazyParser(Envelope.DEFAULT_INSTANCE);
                            Envelope.PARSER = ((ParserInterface) object);
                        }

                    }

                }
                break;
                default:
                    throw null;
        }

        return object;
    }
}
