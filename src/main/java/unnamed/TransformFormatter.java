/*
 * Builds a string from the list's items joined by JoinUtils with a "+" separator after a
 * "transform=" prefix; an empty list gives null.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class TransformFormatter {
    public static final Pattern PATTERN = Pattern.compile("");

    public static String buildTransformString(TransformList list) {
        if (list.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        JoinUtils.appendJoined(builder, list.listIterator(0), "+");
        return "transform=".concat(builder.toString());
    }
}
