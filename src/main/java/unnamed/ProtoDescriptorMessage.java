/*
 * A lite message holding three nested messages, two indexes, a repeated field list and a syntax
 * value. Every generic operation is routed through dispatchMethod by operation number. It
 * remembers whether it is initialized: the fallthrough branch stores 0 or 1 in
 * memoizedIsInitialized, and the initialized-flag branch returns that value. getParser reaches the
 * lazily built parser through the default instance. The two nested-message getters return their
 * type's default instance in place of null.
 */
package unnamed;

public final class ProtoDescriptorMessage extends LiteMessage implements LiteMessageView {
    private static volatile MessageParser parser;
    private static final ProtoDescriptorMessage DEFAULT_INSTANCE;
    private int bitField;
    private EntryMessage mapEntry;
    private ParamsMessage paramsDescriptor;
    private SettingsMessage extensionMessage;
    private int keyIndex;
    private int valueIndex;
    /**
     * Starts at 2, a value the fallthrough branch never writes, so an unset flag is distinct from
     * a stored 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private RepeatedField fieldList = RepeatedFieldList.EMPTY;
    private int syntax = 1;

    // method - 1: 0 initialized flag, 2 schema info, 3 new instance, 4 builder, 5 default instance, 6 parser, else sets the initialized flag.
    @Override
    public final Object dispatchMethod(int method, LiteMessage arg) {
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] args = new Object[]{"", "", "", "", "", ListItemMessage.class, "", "", "", ValueVerifiers.SYNTAX};
                ProtoDescriptorMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawSchemaInfo(defaultInstance,
                        "",
                        args);
            case 3:
                return new ProtoDescriptorMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ProtoDescriptorMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                // Any operation number outside the listed ones stores whether arg was given, 0 for
                // null and 1 otherwise, and then returns null.
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static MessageParser getParser() {
        // 7 minus 1 is 6, the parser branch, so this returns the shared parser and creates it on
        // first use.
        return (MessageParser) DEFAULT_INSTANCE.dispatchMethod(7, null);
    }

    public final SettingsMessage getTypeDescriptor() {
        // Returns the default SettingsMessage instead of null, so callers get an object even when
        // the field was never set.
        return this.extensionMessage == null ? SettingsMessage.getDefaultInstance() : this.extensionMessage;
    }

    public final ParamsMessage getMapDescriptor() {
        return this.paramsDescriptor == null ? ParamsMessage.getDefaultInstance() : this.paramsDescriptor;
    }

    public final RepeatedField getFieldList() {
        // Starts as the shared empty list, so a new instance never returns null here.
        return this.fieldList;
    }

    static {
        // The default instance is registered first so that later dispatchMethod branches find it.
        ProtoDescriptorMessage defaultInstance = new ProtoDescriptorMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ProtoDescriptorMessage.class, defaultInstance);
        // Class loading checks that ContainingMessage has a default instance and reports through
        // CoroutineErrors.fail if it has none.
        ContainingMessage containingTypeDefaultInstance = ContainingMessage.getDefaultInstance();
        FieldKind stringType = FieldKind.STRING;
        if (containingTypeDefaultInstance != null) {
            FieldKind stringTypeCopy = FieldKind.STRING;
        } else {
            CoroutineErrors.fail("Null containingTypeDefaultInstance");
        }
    }
}
