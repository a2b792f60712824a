/*
 * Message type with two float fields and a presence bit field. dynamicMethod serves the runtime
 * requests for it: a constant byte, schema info, new instances, a builder, the shared default
 * instance and a shared parser. The default instance is registered when the class loads.
 */
package unnamed;

public final class ProtoFloatMessage extends LiteMessage implements LiteMessageOrBuilder {
  private static volatile MessageParser PARSER;
  private static final ProtoFloatMessage DEFAULT_INSTANCE = new ProtoFloatMessage();
  private int bitField0_;
  private float valueA_;
  private float valueB_;

  static {
    LiteMessage.registerDefaultInstance(ProtoFloatMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, LiteMessage other) {
    // The switch is on method - 1, so method 1 maps to case 0. Method 2 and any value outside 1..7
    // reach default, where throw null raises NullPointerException.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects = new Object[] {"", "", ""};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new ProtoFloatMessage();
      }
      case 4: {
        return new ProtoFloatMessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked creation: the volatile read avoids locking once the parser exists, and
        // the second read inside the lock stops two threads from each storing one.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ProtoFloatMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultMessageParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw null;
    }
  }
}
