/*
 * Holds a small configuration record of three strings, two longs, a nested detail and a flag, with
 * a presence bit for each field that has been set. Static setters write a field and raise its bit.
 * The shared default instance is created once in the static block and registered with
 * ProtoMessage. It backs newBuilder and dynamicMethod, which returns the init state, new
 * instances, builders, the default itself or a lazily created parser, depending on its selector.
 */
package unnamed;

public final class ConfigMessage2 extends MessageLiteBase {

    /**
     * Presence bits: name 1, label 2, startTime 4, endTime 8, detail 16, enabled 32, code 64.
     */
    private int bitField;


    private String name = "";


    private String label = "";


    private long startTime;


    private long endTime;


    private String code = "";

    private ConfigDetail detail;

    private boolean enabled;
    private static final ConfigMessage2 DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    /**
     * 2 means not yet computed; the fallback branch of dynamicMethod sets 1 for a non-null
     * argument and 0 for null.
     */
    private byte memoizedIsInitialized = 2;

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ConfigMessage2 configMessage2, String s) {
        // getClass makes a null s throw NullPointerException before any state changes, so the bit
        // is not set for a null value; setLabel and setCode do the same.
        s.getClass();
        configMessage2.bitField |= 1;
        configMessage2.name = s;
    }

    public static void setLabel(ConfigMessage2 configMessage2, String s) {
        s.getClass();
        configMessage2.bitField |= 2;
        configMessage2.label = s;
    }

    public static void setStartTime(ConfigMessage2 configMessage2, long j) {
        configMessage2.bitField |= 4;
        configMessage2.startTime = j;
    }

    public static void setEndTime(ConfigMessage2 configMessage2, long j) {
        configMessage2.bitField |= 8;
        configMessage2.endTime = j;
    }

    public static void setCode(ConfigMessage2 configMessage2, String s) {
        s.getClass();
        configMessage2.bitField |= 64;
        configMessage2.code = s;
    }

    public static void setDetail(ConfigMessage2 configMessage2, ConfigDetail detail) {
        // Unlike the string setters, this accepts a null detail and still raises bit 16.
        configMessage2.detail = detail;
        configMessage2.bitField |= 16;
    }

    public static void setEnabled(ConfigMessage2 configMessage2, boolean enabled) {
        configMessage2.bitField |= 32;
        configMessage2.enabled = enabled;
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessage arg) {
        // The selector is one-based; for example, i = 7 gives ordinal 6 and returns the parser.
        int ordinal = i - 1;
        if (ordinal == 0) {
            return memoizedIsInitialized;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new ConfigMessage2();
            }
            if (ordinal == 4) {
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            }
            // Double-checked locking: PARSER is volatile, and the second read inside the lock
            // makes concurrent first calls store a single ParserBridge.
            MessageParser messageParser = PARSER;
            if (messageParser == null) {
                synchronized (ConfigMessage2.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new ParserBridge(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
            }
            return messageParser;
        }
        // Ordinal 2 builds a MessageInfoTable over the default instance from an eight-entry array.
        Object[] objArr = new Object[8];

        objArr[0] = "";

        objArr[1] = "";

        objArr[2] = "";
        objArr[3] = "";
        objArr[4] = "";
        objArr[5] = "";

        objArr[6] = "";
        objArr[7] = "";


        return new MessageInfoTable(DEFAULT_INSTANCE, "", objArr);
    }

    static {
        // DEFAULT_INSTANCE is set here during class initialization, before newBuilder or
        // dynamicMethod can read it.
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage2;
        ProtoMessage.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }

}
