/*
 * Message with a version number (field 1) and an optional Params (field 2); setParams sets bit 1
 * of bitField0_ when params is assigned, and dynamicMethod supplies instances, builders, field
 * info and a shared parser.
 */
package unnamed;

public final class VersionedParams extends MessageDescriptor {

    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedParams DEFAULT_INSTANCE = new VersionedParams();
    private int bitField0_;
    private Params params_;
    private int version_;

    public final int getVersion() {
        return this.version_;
    }

   public static void setParams( VersionedParams versionedParams, Params params) {
      // Throws NullPointerException when the target message is null; params itself is not checked.
      versionedParams.getClass();
      versionedParams.params_ = params;
      // Marks params as present; nothing in this class clears the bit again.
      versionedParams.bitField0_ |= 1;
   }

    @Override
    public final Object dynamicMethod(int method) {
        Object object = null;
        // Dispatches on Helpers.ordinalOf(method): 0 gives the byte 1, 2 field info listing
        // bitField0_, version_ and params_ in that order, 3 a new message, 4 a builder, 5 the
        // default instance and 6 the parser; any other index throws NullPointerException.
        switch (Helpers.ordinalOf(method)) {
            case 0:
                object = (byte) 1;
                break;
            case 2:
               Object[] fieldNames = {"bitField0_", "version_", "params_"};
                object = new StructInfo(DEFAULT_INSTANCE, "", fieldNames);
                break;
            case 3:
                object = new VersionedParams();
                break;
            case 4:
                object = new Builder(DEFAULT_INSTANCE);
                break;
            case 5:
                object = DEFAULT_INSTANCE;
                break;
            case 6:
                object = PARSER;
                // Double-checked: the volatile field lets unlocked reads see a published parser,
                // and the locked recheck stops racing threads from creating two.
                if (object == null) {
                    synchronized (VersionedParams.class) {
                        object = PARSER;
                        if (object == null) {
                            object = new DefaultParser();
                            PARSER = ((Parser) object);
                        }
                    }
                }
                break;
            default:
                throw null;
        }

        return object;
    }

    public final Params getParams() {
        Params params = this.params_;
        // Never returns null: an unset params reads as Params.getDefaultInstance().
        return params == null ? Params.getDefaultInstance() : params;
    }

    public static Builder newBuilder() {
        // The cast relies on the default instance's newBuilderForType returning this class's
        // Builder.
        return (Builder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public VersionedParams() {
        super();
    }

    public static VersionedParams parseFrom( CodedInputStream codedInputStream, ExtensionRegistryLite registryLite) throws InvalidMessageException {
        return (VersionedParams) MessageDescriptor.parsePartialFrom(DEFAULT_INSTANCE, codedInputStream, registryLite);
    }

    public static Parser getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned above, so the registered instance is non-null.
        MessageDescriptor.registerDefaultInstance(VersionedParams.class, DEFAULT_INSTANCE);
    }
}
