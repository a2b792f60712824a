/*
 * Protobuf-lite style message with a count, a nested ConfigEntry, an enabled flag and a presence
 * bit field. One default instance is registered at class load, and dynamicMethod answers runtime
 * requests for metadata, new instances, builders and the parser.
 */
package unnamed;

public final class GeneratedConfig extends GeneratedMessageLite implements MessageLite {
   private static volatile Parser PARSER;
   private static final GeneratedConfig DEFAULT_INSTANCE;
   private int bitField0;
   private int count;
   private ConfigEntry config;
   private boolean enabled;

   static {
      GeneratedConfig instance = new GeneratedConfig();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(GeneratedConfig.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite message) {
      byte isInitialized = 1;
      // Request numbers start at 1, so subtracting 1 maps request 1 to case 0, which always
      // reports the message as initialized.
      switch(method - 1) {
         case 0:
            return Byte.valueOf(isInitialized);
         case 2:
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "",
                  ErrorCodeRange.FIXED_RANGE_29, "", ""});
         case 3:
            return new GeneratedConfig();
         case 4:
            return new GeneratedConfigBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking: the volatile field lets readers skip the lock once the
            // parser is set, and the second read inside the lock stops two threads from each
            // building one.
            Parser parser = GeneratedConfig.PARSER;
            if(parser == null) {
               synchronized(GeneratedConfig.class) {
                  parser = GeneratedConfig.PARSER;
                  if(parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     GeneratedConfig.PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
