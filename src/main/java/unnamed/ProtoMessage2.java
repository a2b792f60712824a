/*
 * A protobuf lite message type holding a nested details message, registering its default instance
 * at class load and answering runtime requests through dynamicMethod.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile MessageParser PARSER;
   private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
   private int bitField;
   private NestedMessage details;

   static {
      GeneratedMessageLite.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
      // The request code is shifted down by one: code 1 returns byte 1, 3 the message info, 4 a
      // new instance, 5 a SerializedForm, 6 the default instance and 7 the parser; other codes
      // throw.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] fields = new Object[]{"", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new ProtoMessage2();
         case 4:
            return new SerializedForm(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            // Double-checked locking on the volatile PARSER field creates the parser at most once
            // across threads.
            if (parser == null) {
               synchronized(ProtoMessage2.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ParserImpl(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
               return parser;
            } else {
               return parser;
            }
         default:
            throw null;
      }
   }
}
