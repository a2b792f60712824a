/*
 * Lite message of four long timing values, a count and two flags. Three setters also turn on a
 * presence bit in bitField0. dynamicMethod answers the message runtime's requests for a new
 * instance, builder, default instance, schema info or parser. One default instance is created and
 * registered when the class loads, and the parser is created lazily and shared.
 */
package unnamed;

/** Lite message with timing values and a presence bit for each set field. */
public final class MediaTimingStats extends GeneratedMessage implements MessageLite {

  private static final MediaTimingStats DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  /**
   * Bit 1 marks firstTimestamp, bit 2 lastTimestamp and bit 4 sampleDuration as set; no other
   * field has a bit here.
   */
  private int bitField0;
  private long firstTimestamp;
  private long lastTimestamp;
  private long sampleDuration;
  private long totalDuration;
  private int count;
  private boolean enabled;
  private boolean enabledFlag;

  public final boolean getEnabledFlag() {
    return this.enabledFlag;
  }

  public final int getCount() {
    return this.count;
  }

  public final boolean hasSampleDuration() {
    return (this.bitField0 & 4) != 0;
  }

  public final long getTotalDuration() {
    return this.totalDuration;
  }

  public final long getSampleDuration() {
    return this.sampleDuration;
  }

  public final long getLastTimestamp() {
    return this.lastTimestamp;
  }

  @Override
  public final Object dynamicMethod(final int kind, final GeneratedMessage arg) {
    // Shifted so kind 1 maps to case 0. Kind 2 has no case of its own and falls to the default.
    switch (kind - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        // Eight entries go with the info string to describe the message layout to the runtime.
        final Object[] objects = {"", "", "", "", "", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new MediaTimingStats();
      case 4:
        return new MediaTimingStatsBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      // Double-checked locking: the volatile read skips the lock once PARSER exists, and the
      // second read inside the lock stops two threads from each creating one.
      case 6: {
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (MediaTimingStats.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ParserBridge(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        // Throwing null raises a NullPointerException for any kind outside the handled ones.
        throw null;
    }
  }

  public static void setSampleDuration(final MediaTimingStats stats, final long value) {
    // The bit is set before the value, and nothing here clears it again, so hasSampleDuration
    // stays true after any call.
    stats.bitField0 |= 4;
    stats.sampleDuration = value;
  }

  public static void setLastTimestamp(final MediaTimingStats stats, final long value) {
    stats.bitField0 |= 2;
    stats.lastTimestamp = value;
  }

  public static void setFirstTimestamp(final MediaTimingStats stats, final long value) {
    stats.bitField0 |= 1;
    stats.firstTimestamp = value;
  }

  static {
    MediaTimingStats instance = new MediaTimingStats();
    DEFAULT_INSTANCE = instance;
    GeneratedMessage.registerDefaultInstance(MediaTimingStats.class, instance);
  }

  public static MediaTimingStats getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
