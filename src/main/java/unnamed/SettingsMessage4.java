/*
 * Protocol-buffer-lite message using the same scheme as ConfigMessage3: class loading registers a
 * default instance, and p serves builders, fresh copies, layout info and a shared parser from it.
 */
package unnamed;

public final class SettingsMessage4 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final SettingsMessage4 defaultInstance;
    private static volatile Parser parser;
    private boolean enabled;
    private int version;
    private PolicyData policy;
    private SettingsData settings;
    private int bitField0;

    static {
        final SettingsMessage4 defaultInstance2;
        registerDefaultInstance(SettingsMessage4.class, defaultInstance2 = new SettingsMessage4());
        defaultInstance = defaultInstance2;
    }

    @Override
    public final Object p(final int n, final GeneratedMessageLite generatedMessageLite) {
        // n=1 yields byte 1, n=3 layout info, n=4 an empty message, n=5 a SettingsMessage4Builder
        // over the default, n=6 the default, n=7 the parser; any other n reaches throw null.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(SettingsMessage4.defaultInstance, "", new Object[]{"", "", ErrorCodeRange.FIXED_RANGE_29, "", "", ""});
            }
            case 3: {
                return new SettingsMessage4();
            }
            case 4: {
                return new SettingsMessage4Builder(SettingsMessage4.defaultInstance);
            }
            case 5: {
                return SettingsMessage4.defaultInstance;
            }
            case 6: {
                Parser parser;
                if ((parser = SettingsMessage4.parser) == null) {
                    synchronized (SettingsMessage4.class) {
                        if ((parser = SettingsMessage4.parser) == null) {
                            // The chained assignment stores the parser in the volatile field and
                            // the local together, inside the lock, so concurrent callers share one
                            // instance.
                            parser = (SettingsMessage4.parser = new DefaultInstanceBasedParser(SettingsMessage4.defaultInstance));
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }
}
