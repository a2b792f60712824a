/*
 * Builder that passes the given message straight to its GeneratedMessageLiteBuilder superclass.
 */
package unnamed;

public final class GeneratedMessageWrapper extends GeneratedMessageLiteBuilder implements MessageLiteOrBuilder {
   public GeneratedMessageWrapper(GeneratedMessageLite message) {
      super(message);
   }
}
