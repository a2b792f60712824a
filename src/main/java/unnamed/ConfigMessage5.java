/*
 * Holds a lite protocol-buffer style message with extras, config data and a revision number,
 * alongside a bit field. A static block creates the single default instance and registers it at
 * class load. dynamicMethod answers the base class's numbered requests: an initialization flag,
 * schema info, a new instance, a builder, the default instance and a shared parser that is created
 * lazily.
 */
package unnamed;

public final class ConfigMessage5 extends ProtoLiteMessage implements LiteMessageView {
  private static final ConfigMessage5 DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  private int bitField;
  private ExtraData extras;
  private ConfigData config;
  private int revision;

  static {
    // Registration runs at class load, so the base class can find the default instance before any
    // parsing or building starts.
    ConfigMessage5 configMessage5 = new ConfigMessage5();
    DEFAULT_INSTANCE = configMessage5;
    ProtoLiteMessage.registerDefaultInstance(ConfigMessage5.class, configMessage5);
  }

  // Dispatches the generated message operations by their index
  @Override
  public final Object dynamicMethod(int i, ProtoLiteMessage message) {
    // Subtracting one makes request 1 land on case 0; request 2 has no case and falls to the
    // default.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", ""});
      case 3:
        return new ConfigMessage5();
      case 4:
        return new ConfigMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the volatile read skips the lock once a parser exists, and the
        // second read inside the lock stops two threads from each creating one.
        MessageParser configMessage5Parser = PARSER;
        if (configMessage5Parser == null) {
          synchronized (ConfigMessage5.class) {
            configMessage5Parser = PARSER;
            if (configMessage5Parser == null) {
              configMessage5Parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = configMessage5Parser;
            }
          }
        }
        return configMessage5Parser;
      default:
        // Throwing null raises a NullPointerException for any request without a case.
        throw null;
    }
  }
}
