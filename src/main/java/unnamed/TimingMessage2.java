/*
 * Holds a lite protocol-buffer style message with start and end times, and also defines it as an
 * extension of a container message. The static block creates and registers the default instance,
 * then builds the extension descriptor. dynamicMethod answers the base class's numbered requests
 * in the same way as the other generated messages, with a parser that is created lazily.
 */
package unnamed;

public final class TimingMessage2 extends GeneratedMessageLite2 implements BuilderInterface {
  private static final TimingMessage2 DEFAULT_INSTANCE;
  public static final MessageExtension messageExtension;
  private static volatile ParserInterface PARSER;
  private int bitField;
  private long startTime;
  private long endTime;

  static {
    TimingMessage2 timingMessage2 = new TimingMessage2();
    DEFAULT_INSTANCE = timingMessage2;
    GeneratedMessageLite2.registerDefaultInstance(TimingMessage2.class, timingMessage2);
    // The extension is tied to the container's default instance and field number 1000 of message
    // kind, with this default instance passed twice.
    ContainerMessage containerMessage = ContainerMessage.defaultInstance();
    FieldKind fieldKind = FieldKind.MESSAGE;
    ExtensionFieldInfo fieldInfo = new ExtensionFieldInfo(1000, fieldKind);
    messageExtension = new MessageExtension(containerMessage, timingMessage2, timingMessage2, fieldInfo);
  }

  // Dispatches the generated message operations by their index
  @Override
  public final Object dynamicMethod(int i, GeneratedMessageLite2 message) {
    // Subtracting one makes request 1 land on case 0; request 2 has no case.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
      case 3:
        return new TimingMessage2();
      case 4:
        return new TimingMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the class keeps a single shared parser across threads.
        ParserInterface timingMessage2Parser = PARSER;
        if (timingMessage2Parser == null) {
          synchronized (TimingMessage2.class) {
            timingMessage2Parser = PARSER;
            if (timingMessage2Parser == null) {
              timingMessage2Parser = new LazyParser(DEFAULT_INSTANCE);
              PARSER = timingMessage2Parser;
            }
          }
        }
        return timingMessage2Parser;
      default:
        // Any request without a case raises a NullPointerException.
        throw null;
    }
  }

  /**
   * On the default instance both times read as 0.
   */
  public final long getStartTime() {
    return startTime;
  }

  public final long getEndTime() {
    return endTime;
  }
}
