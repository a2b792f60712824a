/*
 * Holds one shared map-entry codec with string keys, message values and empty options, built once
 * when the class loads.
 */
package unnamed;

public abstract class FieldDescriptors {
   public static final MapEntryCodec DESCRIPTOR;

   static {
      FieldType keyType = FieldType.STRING;
      FieldType valueType = FieldType.MESSAGE;
      FieldOptions options = FieldOptions.empty();
      MapEntryCodec codec = new MapEntryCodec(keyType, valueType, options);
      DESCRIPTOR = codec;
   }
}
