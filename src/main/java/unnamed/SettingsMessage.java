/*
 * Message type with a config field and three text fields. Its behaviour is reached through p(n,
 * message), which al9 calls with an operation code. Depending on the code, p answers with a marker
 * byte, a dn9 schema, a new instance, a gr9 around the default, the shared default or a lazily
 * created parser.
 */
package unnamed;

public final class SettingsMessage extends al9 implements rm9 {
    private static final SettingsMessage defaultInstance;
    private static volatile ym9 parser;
    private int presenceFlags;
    private po9 config;
    private String firstText;
    private String secondText;
    private String thirdText;

    static {
        defaultInstance = new SettingsMessage();
        // Registers the default instance with al9 for this class as soon as the class loads.
        al9.l(SettingsMessage.class, defaultInstance);
    }

    public SettingsMessage() {
        this.firstText = "";
        this.secondText = "";
        this.thirdText = "";
    }

    public static SettingsMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object p(final int n, final al9 message) {
        // Codes are shifted by one, so n 1 gives the byte 1 and n 7 gives the parser. Code 2 and
        // any code without a case reach throw null, which raises NullPointerException.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new dn9(SettingsMessage.defaultInstance, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new SettingsMessage();
            }
            case 4: {
                return new gr9(SettingsMessage.defaultInstance);
            }
            case 5: {
                return SettingsMessage.defaultInstance;
            }
            case 6: {
                final ym9 parser = SettingsMessage.parser;
                if (parser != null) {
                    return parser;
                }
                // The volatile read avoids locking once the parser is set. The second check inside
                // the lock keeps two threads from each creating a uk9.
                synchronized (SettingsMessage.class) {
                    ym9 parser2;
                    if ((parser2 = SettingsMessage.parser) == null) {
                        parser2 = new uk9(SettingsMessage.defaultInstance);
                        SettingsMessage.parser = parser2;
                    }
                    return parser2;
                }
            }
            default: {
                throw null;
            }
        }
    }

    public final po9 getConfig() {
        final po9 config = this.config;
        if (config == null) {
            return po9.s();
        }
        return config;
    }
}
