/*
 * Implements one navigation argument type per type code, and every method switches on that code.
 * Codes 0 to 4 mean boolean, float, integer, long and reference, and any other code is handled as
 * a string. get and putValue move values in and out of a Bundle, parseValue turns text into a
 * value, and serializeValue encodes string values while other codes defer to the base class.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class NavArgType extends NavTypeBase {
   public final byte type;

   @Override
   public final Object get(String key, Bundle bundle) {
      Object result = null;
      switch(this.type) {
      case 0: {
         if (bundle.containsKey(key) && !BundleUtils.isNull(key, bundle)) {
            boolean value = bundle.getBoolean(key, false);
            // Reading twice with opposite defaults tells a stored value from a fallback: if the
            // first read gives false and the second gives true, no stored boolean was read and the
            // key is reported as missing.
            if (!value && bundle.getBoolean(key, true)) {
               NavArgError.missingArgument(key);
               throw null;
            }

            result = value;
         }

         return result;
      }
      case 1: {
         float value = bundle.getFloat(key, Float.MIN_VALUE);
         // Same probe with two defaults: the key counts as missing only when both reads return
         // their own default, so a stored Float.MIN_VALUE is still accepted because the second
         // read returns it.
         if (value == Float.MIN_VALUE && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
            NavArgError.missingArgument(key);
            throw null;
         }

         return value;
      }
      case 2:
         return BundleUtils.getInt(key, bundle);
      case 3: {
         long value = bundle.getLong(key, Long.MIN_VALUE);
         // Long version of the same probe; a stored Long.MIN_VALUE passes because the second read
         // returns it rather than Long.MAX_VALUE.
         if (value == Long.MIN_VALUE && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
            NavArgError.missingArgument(key);
            throw null;
         }

         return value;
      }
      case 4:
         return BundleUtils.getInt(key, bundle);
      default: {
         // Returns null, not an error, when the key is absent or BundleUtils.isNull reports its
         // entry as null; only a present key whose getString gives null is reported as missing.
         if (bundle.containsKey(key) && !BundleUtils.isNull(key, bundle)) {
            String value = bundle.getString(key);
            if (value == null) {
               NavArgError.missingArgument(key);
               throw null;
            }

            result = value;
         }

         return result;
      }
      }
   }

   @Override
   public final String getName() {
      String name;
      switch(this.type) {
      case 0:
         name = "boolean";
         break;
      case 1:
         name = "float";
         break;
      case 2:
         name = "integer";
         break;
      case 3:
         name = "long";
         break;
      case 4:
         name = "reference";
         break;
      default:
         name = "string";
      }

      return name;
   }

   @Override
   public final Object parseValue(String value) {
      switch(this.type) {
      case 0: {
         boolean parsed = true;
         // Only the exact texts true and false are accepted; anything else raises an
         // illegal-argument error through Errors.
         if (!value.equals("true")) {
            if (!value.equals("false")) {
               Errors.illegalArgument("A boolean NavType only accepts \"true\" or \"false\" values.");
               return null;
            }

            parsed = false;
         }

         return parsed;
      }
      case 1:
         return Float.parseFloat(value);
      case 2: {
         int parsed;
         // When the prefix check passes, the first two characters are dropped and the rest is
         // parsed in base 16; otherwise the whole text is parsed as decimal.
         if (TextMatching.startsWith(value, "", false)) {
            String digits = value.substring(2);
            RadixCheck.checkRadix(16);
            parsed = Integer.parseInt(digits, 16);
         } else {
            parsed = Integer.parseInt(value);
         }

         return parsed;
      }
      case 3: {
         String trimmed;
         // A last character that matches the suffix check is cut off before the number is parsed.
         if (TextMatching.endsWith(value, "", false)) {
            trimmed = value.substring(0, value.length() - 1);
         } else {
            trimmed = value;
         }

         long parsed;
         if (TextMatching.startsWith(value, "", false)) {
            String digits = trimmed.substring(2);
            RadixCheck.checkRadix(16);
            parsed = Long.parseLong(digits, 16);
         } else {
            parsed = Long.parseLong(trimmed);
         }

         return parsed;
      }
      case 4: {
         int parsed;
         if (TextMatching.startsWith(value, "", false)) {
            String digits = value.substring(2);
            RadixCheck.checkRadix(16);
            parsed = Integer.parseInt(digits, 16);
         } else {
            parsed = Integer.parseInt(value);
         }

         return parsed;
      }
      default:
         // The literal text null maps to a null value, the same text serializeValue writes for a
         // null string.
         return value.equals("null") ? null : value;
      }
   }

   @Override
   public final void putValue(Bundle bundle, String key, Object value) {
      switch(this.type) {
      case 0:
         boolean booleanValue = (Boolean)value;
         // Dereferencing key makes a null key fail with NullPointerException before anything is
         // stored.
         key.getClass();
         bundle.putBoolean(key, booleanValue);
         break;
      case 1:
         float floatValue = ((Number)value).floatValue();
         key.getClass();
         bundle.putFloat(key, floatValue);
         break;
      case 2:
         int intValue = ((Number)value).intValue();
         key.getClass();
         bundle.putInt(key, intValue);
         break;
      case 3:
         long longValue = ((Number)value).longValue();
         key.getClass();
         bundle.putLong(key, longValue);
         break;
      case 4:
         int referenceValue = ((Number)value).intValue();
         key.getClass();
         bundle.putInt(key, referenceValue);
         break;
      default:
         String text = (String)value;
         key.getClass();
         if (text != null) {
            bundle.putString(key, text);
         } else {
            bundle.putString(key, null);
         }
      }

   }

   @Override
   public String serializeValue(Object value) {
      switch(this.type) {
      // Code 5 is one of the codes handled as a string elsewhere; a non-null string is URI-encoded
      // and a null one becomes the text null.
      case 5:
         String text = (String)value;
         String encoded;
         if (text != null) {
            encoded = Uri.encode(text, null);
         } else {
            encoded = "null";
         }

         return encoded;
      default:
         return super.serializeValue(value);
      }
   }

   public NavArgType(byte type, boolean nullableAllowed) {
      super(nullableAllowed);
      this.type = type;
   }
}
