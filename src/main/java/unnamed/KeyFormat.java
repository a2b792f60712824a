/*
 * A protocol-buffer-lite message with an int key size and an optional KeyParams submessage. Static
 * setters write fields directly, and dynamicMethod supplies the schema, builder, default instance
 * and parser that the MessageDescriptor runtime asks for.
 */
package unnamed;

public final class KeyFormat extends MessageDescriptor {
  public static final int KEY_SIZE_FIELD_NUMBER = 1;
  private int keySize_;
  public static final int PARAMS_FIELD_NUMBER = 2;
  private int bitField0_;
  private KeyParams params_;
  private static final KeyFormat DEFAULT_INSTANCE = new KeyFormat();
  private static volatile MessageParser PARSER;

  static {
    // Registers the default instance at class load so the runtime can find it by class.
    MessageDescriptor.registerDefaultInstance(KeyFormat.class, DEFAULT_INSTANCE);
  }

  public static void setParams(KeyFormat message, KeyParams params) {
    message.getClass();
    message.params_ = params;
    // Bit 0 of bitField0_ records that params was set; setKeySize keeps no such bit.
    message.bitField0_ |= 1;
  }

  public static KeyFormatBuilder newBuilder() {
    return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static KeyFormat parseFrom(ByteData data, ExtensionLookup registry) throws ProtoParseException {
    MessageDescriptor message = MessageDescriptor.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    return (KeyFormat) message;
  }

  public final int getKeySize() {
    return this.keySize_;
  }

  public final KeyParams getParams() {
    KeyParams params = this.params_;
    KeyParams result = params;
    // Unset params read as the KeyParams default instance, never as null.
    if (params == null) {
      result = KeyParams.getDefaultInstance();
    }

    return result;
  }

  public static void setKeySize(KeyFormat message, int keySize) {
    message.keySize_ = keySize;
  }

  @Override
  public final Object dynamicMethod(int method) {
    switch (Errors.toIndex(method)) {
      case 0:
        return (byte) 1;
      case 2:
        // The name list gives the fields in order, with the presence bitfield first.
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "keySize_", "params_"});
      case 3:
        return new KeyFormat();
      case 4:
        return new KeyFormatBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser parser = PARSER;
        // Double-checked locking: the volatile PARSER is read again inside the class lock, so only
        // one DefaultParser is created even when first calls overlap.
        if (parser == null) {
          synchronized (KeyFormat.class) {
            MessageParser current = PARSER;
            if (current == null) {
              current = new DefaultParser();
              PARSER = current;
            }

            return current;
          }
        } else {
          return parser;
        }
      default:
        // Any index not listed, including 1, throws NullPointerException.
        throw null;
    }
  }
}
