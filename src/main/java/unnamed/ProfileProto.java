/*
 * Message type with name, label, mode, settings and timestamp fields, whose presence is tracked in
 * bitField0. One shared default instance is registered with xf9.k at class load. o answers
 * numbered requests with a parser, that default, a wj9, a fresh instance or a gh9.
 */
package unnamed;

public final class ProfileProto extends xf9 implements tg9 {
    private static final ProfileProto DEFAULT_INSTANCE;
    /**
     * Created on first request with double-checked locking; volatile makes the assigned parser
     * visible to other threads.
     */
    private static volatile bh9 PARSER = null;
    private int bitField0;
    private String label;
    private int mode;
    private String name;
    private ku9 settings;
    private long timestampMillis;

    static {
        final ProfileProto profileProto = new ProfileProto();
        xf9.k(ProfileProto.class, DEFAULT_INSTANCE = profileProto);
    }

    public ProfileProto() {
        this.name = "";
        this.label = "";
    }

    @Override
    public final Object o(final int n, final xf9 message) {
        // Codes are shifted down by one: n 7 yields the parser, 6 the default, 5 a wj9, 4 a new
        // message, 3 a gh9 and 1 the byte 1. Any other n, such as 2, throws a NullPointerException
        // through throw null.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                bh9 messageParser;
                if ((messageParser = ProfileProto.PARSER) == null) {
                    synchronized (ProfileProto.class) {
                        messageParser = ProfileProto.PARSER;
                        if (messageParser == null) {
                            messageParser = new rf9(ProfileProto.DEFAULT_INSTANCE);
                            ProfileProto.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case 5: {
                return ProfileProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new wj9(ProfileProto.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProfileProto();
            }
            case 2: {
                return new gh9(ProfileProto.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", nj9.s, "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    public final long getTimestampMillis() {
        return this.timestampMillis;
    }

    /**
     * An unset settings field reads as ku9.r() instead of null.
     */
    public final ku9 getSettings() {
        ku9 settings = this.settings;
        if (settings == null) {
            settings = ku9.r();
        }
        return settings;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasLabelField() {
        return (this.bitField0 & 0x10) != 0x0;
    }

    public final boolean hasNameField() {
        return (this.bitField0 & 0x2) != 0x0;
    }

    public final boolean hasSettingsField() {
        return (this.bitField0 & 0x8) != 0x0;
    }

    /**
     * Stored 0 maps to 1 and stored 1 maps to 2. Anything else first maps to 0 and is then raised
     * to 1, so the result is always 1 or 2; for example, stored 7 gives 1.
     */
    public final int getMode() {
        final int mode = this.mode;
        int n;
        if (mode != 0) {
            if (mode != 1) {
                n = 0;
            }
            else {
                n = 2;
            }
        }
        else {
            n = 1;
        }
        if (n == 0) {
            n = 1;
        }
        return n;
    }
}
