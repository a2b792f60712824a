/*
 * Protocol-buffer-lite message whose type-level behavior runs through p: the static block
 * registers one default instance, and p derives new instances, a factory, field-layout info and a
 * lazily built parser from it.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private final static ConfigMessage3 defaultInstance;
    private int bitField0;
    private int bitField1;
    private int bitField2;
    private ProtobufList items;
    private int level;
    private ConfigOptions options;
    private int mode;
    private String name;
    private String title;
    private ConfigDetails config;
    private static volatile Parser parser;

    static {
        final ConfigMessage3 defaultInstance2;
        registerDefaultInstance(ConfigMessage3.class, defaultInstance2 = new ConfigMessage3());
        defaultInstance = defaultInstance2;
    }

    public ConfigMessage3() {
        this.name = "";
        this.title = "";
        this.items = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object p(final int n, final GeneratedMessageLite generatedMessageLite) {
        // n=1 returns byte 1, n=3 layout info, n=4 a new instance, n=5 a factory, n=6 the default,
        // n=7 the parser; n=2 or any other value reaches throw null, which throws a
        // NullPointerException.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage3.defaultInstance, "", new Object[]{"", "", ConfigEnumVerifiers.modeVerifier, "", ConfigEnumVerifiers.levelVerifier, "", "", "", "", "", "", ConfigItem.class, ""});
            }
            case 3: {
                return new ConfigMessage3();
            }
            case 4: {
                return new MessageFactory(ConfigMessage3.defaultInstance);
            }
            case 5: {
                return ConfigMessage3.defaultInstance;
            }
            case 6: {
                Parser parser2;
                // Double-checked locking: the volatile read skips the lock once the parser is
                // built, and the recheck inside the lock stops two threads from creating separate
                // parsers.
                if ((parser2 = ConfigMessage3.parser) == null) {
                    synchronized (ConfigMessage3.class) {
                        if ((parser2 = ConfigMessage3.parser) == null) {
                            parser2 = new DefaultInstanceBasedParser(ConfigMessage3.defaultInstance);
                            ConfigMessage3.parser = parser2;
                        }
                    }
                }
                return parser2;
            }
        }
        throw null;
    }

}
