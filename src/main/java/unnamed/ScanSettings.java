/*
 * Message type whose dynamicMethod serves numbered requests: the byte 1, field layout info, a new
 * instance, a ShadowInstance, the default instance or a lazily built shared parser.
 */
package unnamed;

public final class ScanSettings extends GeneratedMessage implements MessageLite {

    private static volatile MessageParser PARSER;

    /**
     * Created before the static block registers it, since static initializers run in source order.
     */
    private static final ScanSettings DEFAULT_INSTANCE = new ScanSettings();

    private int zzf;
    private int zzg;
    private boolean zzh;
    private boolean zzi;

    private Config zzj;
    private Extras zzk;
    private StateSource zzl;
    private StateSource zzm;

    static {
        GeneratedMessage.registerDefaultInstance(ScanSettings.class, DEFAULT_INSTANCE);
    }

    public ScanSettings() {
        // zzl and zzm start as the same Lists.EMPTY object, not null.
        this.zzl = Lists.EMPTY;
        this.zzm = this.zzl;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        Object object = null;
        // Method 1 gives the byte 1, 3 field info, 4 a new ScanSettings, 5 a ShadowInstance, 6 the
        // default instance and 7 the parser; 2 and unlisted values reach throw null, a
        // NullPointerException.
        switch (method - 1) {
            case 0:
                object = (byte) 1;
                break;
            case 2:
                Object[] fieldInfo = {"",
                        "", ErrorCodeRange.FIXED_RANGE_29, "", "", "", "", "", Fields.ITEM_ONE, "", Fields.ITEM_TWO};
                object = new RawMessageInfo(ScanSettings.DEFAULT_INSTANCE, "", fieldInfo);
                break;
            case 3:
                object = new ScanSettings();
                break;
            case 4:
                object = new ShadowInstance(ScanSettings.DEFAULT_INSTANCE);
                break;
            case 5:
                object = ScanSettings.DEFAULT_INSTANCE;
                break;
            case 6:
                object = ScanSettings.PARSER;
                // Checked again inside the lock so threads racing past the first null check create
                // only one ParserBridge; volatile makes the stored parser visible to later
                // unlocked reads.
                if (object == null) {
                    synchronized (ScanSettings.class) {
                        object = ScanSettings.PARSER;
                        if (object == null) {
                            object = new ParserBridge(ScanSettings.DEFAULT_INSTANCE);
                            ScanSettings.PARSER = ((MessageParser) object);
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
