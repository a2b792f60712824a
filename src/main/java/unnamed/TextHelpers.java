/*
 * Stateless string and hash helpers: camel-case splitting, capitalizing the first letter, small
 * hash-combining steps, chained StringBuilder concatenations, and lookups that turn one-based
 * codes into names. None of the methods keep state between calls.
 */
package unnamed;

import com.dalvavel.concepts.storage.ProjectSource;
import com.dalvavel.concepts.storage.model.GalleryId;

import kotlin.jvm.functions.Function3;

public abstract class TextHelpers {
    /**
     * Puts the separator before every uppercase character except when nothing has been written
     * yet. So "fooBarBaz" with '_' gives "foo_Bar_Baz" and "ABC" gives "A_B_C"; lowercase-only and
     * empty input come back unchanged.
     */
    public static String splitCamelCase(String s, char separator) {
        StringBuilder result = new StringBuilder();
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            if (Character.isUpperCase(c) && result.length() != 0) {
                result.append(separator);
            }
            result.append(c);
        }
        return result.toString();
    }

    /**
     * Looks only at the first letter, skipping digits and punctuation before it. "12abc" becomes
     * "12Abc", while "Abc", "1Abc" and strings with no letters at all are returned as the same
     * object.
     */
    public static String capitalizeFirst(String s) {
        int length = s.length();
        for (int index = 0; index < length; index++) {
            char c = s.charAt(index);
            if (Character.isLetter(c)) {
                if (!Character.isUpperCase(c)) {
                    char uc = Character.toUpperCase(c);
                    // Fast path when the letter is the very first character; otherwise the text is
                    // rebuilt around the changed index.
                    if (index == 0) {
                        return uc + s.substring(1);
                    }
                    return new StringBuilder(s.substring(0, index))
                            .append(uc)
                            .append(s.substring(index + 1))
                            .toString();
                }
                return s;
            }
        }
        return s;
    }

    /**
     * One step of a running hash: adds the float's hash to the running result, then multiplies.
     * With result 1 and prime 31, 0.0f gives (0 + 1) * 31 = 31.
     */
    public static int hashFloat(float value, int result, int prime) {
        return (Float.hashCode(value) + result) * prime;
    }

    /**
     * Same step as hashFloat, but feeds in the function object's own hashCode.
     */
    public static int hashFunction(Function3 function, int a, int b) {
        return (function.hashCode() + a) * b;
    }

    public static String concatLong(long l, String prefix) {
        return new StringBuilder(prefix).append(l).toString();
    }

    public static String concatFragment(String prefix, androidx.fragment.app.Fragment fragment, String suffix) {
        return new StringBuilder(prefix)
                .append(fragment)
                .append(suffix)
                .toString();
    }

    public static String concatTwo(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e)
                .toString();
    }

    public static String concatBoolean(String prefix, String suffix, boolean value) {
        return new StringBuilder(prefix)
                .append(value)
                .append(suffix)
                .toString();
    }

    /**
     * Appends into the caller's builder, so the builder keeps the added text. It returns the
     * builder's whole content, not just a and b.
     */
    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String appendFour(StringBuilder builder, String a, String b, String c,
                                    String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending. source and galleryId
     * are added through their toString, and a null one is written as "null".
     */
    public static StringBuilder buildGalleryLabel(String prefix, ProjectSource source, String middle,
                                                  GalleryId galleryId, String suffix) {
        return new StringBuilder(prefix)
                .append(source)
                .append(middle)
                .append(galleryId)
                .append(suffix);
    }

    public static StringBuilder concatBuilderFive(String a, String b, String c, String d,
                                                  String e) {
        return new StringBuilder(a)
                .append(b)
                .append(c)
                .append(d)
                .append(e);
    }

    /**
     * The ints are written as decimal digits; for example 3, "x", 4, "y" appends "3x4y".
     */
    public static void appendMixed(StringBuilder builder, int a, String b, int c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static String concatPlain(String a, String b) {
        return a + b;
    }

    /**
     * Maps codes 1 to 9 to names; any other code throws a NullPointerException through throw null.
     */
    public static String alignmentName(int alignment) {
        return switch (alignment) {
            case 1 -> "NONE";
            case 2 -> "LEFT";
            case 3 -> "TOP";
            case 4 -> "RIGHT";
            case 5 -> "BOTTOM";
            case 6 -> "BASELINE";
            case 7 -> "CENTER";
            case 8 -> "CENTER_X";
            case 9 -> "CENTER_Y";
            default -> throw null;
        };
    }

    public static String stageName(int stage) {
        return switch (stage) {
            case 1 -> "INITIALIZE";
            case 2 -> "RESOURCE_CACHE";
            case 3 -> "DATA_CACHE";
            case 4 -> "SOURCE";
            case 5 -> "ENCODE";
            case 6 -> "FINISHED";
            // Unknown stages yield the four-letter text "null", not a null reference.
            default -> "null";
        };
    }
}
