/*
 * Lite message holding one string value that defaults to empty; an instance is registered as the
 * class default when the class loads.
 */
package unnamed;

public final class StringMessage extends MessageLite2 {
    private static final StringMessage DEFAULT_INSTANCE;
    private int bitField;

    private String value;

    static {

        StringMessage stringMessage = new StringMessage();

        DEFAULT_INSTANCE = stringMessage;

        MessageLite2.registerDefaultInstance(StringMessage.class, stringMessage);
    }

    public StringMessage() {
        this.value = "";
    }

    @Override
    public final Object newMessage(int i) {

        // Switches on i - 1. An i of 1 gives byte 1, 3 gives layout info, 4 a new instance, 5 a
        // builder and 6 the shared default; any other value throws.
        int i4 = i - 1;
        if (i4 != 0) {
            if (i4 == 2) {
                return new MessageLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            if (i4 != 3) {
                if (i4 == 4) {
                    return new StringMessageBuilder(DEFAULT_INSTANCE);
                }
                if (i4 == 5) {
                    return DEFAULT_INSTANCE;
                }
                throw null;
            }
            return new StringMessage();
        }
        return (byte) 1;
    }
}
