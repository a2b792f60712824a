/*
 * Holds an int and a long field as a generated lite message. The static block registers the shared
 * default instance with the runtime so it can be found by class. dynamicMethod answers runtime
 * requests chosen by a method number: an initialization check, message info, a new instance, a
 * builder, the default instance, or the parser.
 */
package unnamed;

public final class CountedTimestampMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final CountedTimestampMessage DEFAULT_INSTANCE = new CountedTimestampMessage();
   private static volatile Parser PARSER;
   private int bitField0;
   private int intValue_;
   private long timestamp_;

   static {
      GeneratedMessageLite.registerDefaultInstance(CountedTimestampMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite message) {
      // Method numbers are shifted down by one, so method 1 becomes index 0 and returns the byte 1
      // at the end.
      int methodIndex = method - 1;
      if(methodIndex != 0) {
         if(methodIndex != 2) {
            if(methodIndex != 3) {
               if(methodIndex != 4) {
                  if(methodIndex != 5) {
                     if(methodIndex != 6) {
                        throw null;
                     }
                     // PARSER is volatile and read again under the class lock, so racing first
                     // calls still create only one parser.
                     Parser parser = PARSER;
                     if(parser == null) {
                        synchronized(CountedTimestampMessage.class) {
                           parser = PARSER;
                           if(parser == null) {
                              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                              PARSER = parser;
                           }
                        }
                     }
                     return parser;
                  }
                  return DEFAULT_INSTANCE;
               }
               return new CountedTimestampMessageBuilder(DEFAULT_INSTANCE);
            }
            return new CountedTimestampMessage();
         }
         Object[] objects = new Object[]{"", "", EnumVerifiers.TYPE_VERIFIER, ""};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      return (byte) 1;
   }
}
