/*
 * Renders a lite message as indented text format through reflection. appendMessage scans the
 * message class's declared methods to pair getters with setters and has-methods, decides which
 * fields are set, and passes each to appendField. appendField expands lists and maps into repeated
 * lines, converts names to snake_case, and recurses into nested messages and map entries two
 * spaces deeper. Unknown fields print last, under their field numbers.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextPrinter {
    /**
     * Filled with spaces by the static block; appendIndent copies from it in chunks of at most 80.
     */
    public static final char[] SPACES = new char[80];

    /**
     * Example: level 170 appends 80, then 80, then 10 spaces; level 0 or a negative level appends
     * nothing.
     */
    public static void appendIndent(int level, StringBuilder output) {
        while (level > 0) {
            int n = Math.min(80, level);
            output.append(SPACES, 0, n);
            level -= n;
        }
    }

    /**
     * Each element of a List, and each entry of a Map, becomes its own line under the same name;
     * an empty list or map prints nothing at all.
     */
    @SuppressWarnings("unchecked")
    public static void appendField(StringBuilder output, int level, String name, Object object) {
        if (object instanceof List) {
            for (Object value : (List<Object>) object) {
                appendField(output, level, name, value);
            }
        } else if (object instanceof Map) {
            for (Map.Entry<Object, Object> value : ((Map<Object, Object>) object).entrySet()) {
                appendField(output, level, name, value);
            }
        } else {
            output.append('\n');
            appendIndent(level, output);
            // Convert camelCase names to snake_case.
            if (!name.isEmpty()) {
                StringBuilder readableName = new StringBuilder();
                readableName.append(Character.toLowerCase(name.charAt(0)));
                // Example: "fooBar" becomes "foo_bar" and "URLValue" becomes "u_r_l_value"; an
                // empty name and the numeric names of unknown fields pass through unchanged.
                for (int i = 1; i < name.length(); ++i) {
                    char ch = name.charAt(i);
                    if (Character.isUpperCase(ch)) {
                        readableName.append("_");
                    }
                    readableName.append(Character.toLowerCase(ch));
                }
                name = readableName.toString();
            }
            output.append(name);

            if (object instanceof String) {
                output.append(": \"");
                nd0 empty = nd0.v;
                // Strings are encoded with ProtoCharsets.CHARSET and go through the same
                // ByteEscaper path as nd0 values, so both print as quoted, escaped bytes.
                output.append(ByteEscaper.escape(new nd0(((String) object).getBytes(ProtoCharsets.CHARSET))));
                output.append('"');
            } else if (object instanceof nd0) {
                output.append(": \"");
                output.append(ByteEscaper.escape((nd0) object));
                output.append('"');
            } else if (object instanceof LiteMessage) {
                output.append(" {");
                // Nested messages and map entries print their contents two spaces deeper and close
                // the brace at the original indent.
                appendMessage((LiteMessage) object, output, level + 2);
                output.append("\n");
                appendIndent(level, output);
                output.append("}");
            } else if (object instanceof Map.Entry) {
                output.append(" {");
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
                appendField(output, level + 2, "key", entry.getKey());
                appendField(output, level + 2, "value", entry.getValue());
                output.append("\n");
                appendIndent(level, output);
                output.append("}");
            } else {
                // Any other value, such as a number, boolean or enum, prints through
                // StringBuilder.append's String.valueOf conversion.
                output.append(": ").append(object);
            }
        }
    }

    public static void appendMessage(LiteMessage message, StringBuilder output, int level) {
        // Setter names are recorded from methods of any visibility and any parameter list, while
        // has- and get-methods count only when public and parameterless; static methods and names
        // shorter than three characters are skipped.
        final Set<String> nonRepeatedSetters = new HashSet<>();
        final Map<String, Method> hasMethods = new HashMap<>();
        // A TreeMap, so fields print in alphabetical order of getter name, not in declaration
        // order.
        final Map<String, Method> getters = new TreeMap<>();

        for (final Method method : message.getClass().getDeclaredMethods()) {
            final int modifiers = method.getModifiers();
            if (Modifier.isStatic(modifiers) || method.getName().length() < 3) {
                continue;
            }
            if (method.getName().startsWith("set")) {
                nonRepeatedSetters.add(method.getName());
            } else if (!Modifier.isPublic(modifiers) || method.getParameterTypes().length != 0) {
                // Do nothing
            } else if (method.getName().startsWith("has")) {
                hasMethods.put(method.getName(), method);
            } else if (method.getName().startsWith("get")) {
                getters.put(method.getName(), method);
            }
        }

        for (final Map.Entry<String, Method> entry : getters.entrySet()) {
            String name = entry.getKey().substring(3);
            // Repeated fields: a getter that returns java.util.List and whose name ends in List
            // but not OrBuilderList prints without any setter check; for example, getTagsList
            // prints under "tags".
            if (name.endsWith("List")
                    && !name.endsWith("OrBuilderList")
                    && !name.equals("List")) {

                final Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    String printName = name.substring(0, name.length() - 4);
                    final Object value = LiteMessage.invokeMethod(getter, message);
                    appendField(output, level, printName, value);
                    continue;
                }
            }
            // Map fields work the same way, but the getter must also be public and not
            // @Deprecated; for example, getLabelsMap prints under "labels".
            if (name.endsWith("Map") && !name.equals("Map")) {
                final Method getter = entry.getValue();
                if (getter != null
                        && getter.getReturnType().equals(Map.class)
                        && !getter.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(getter.getModifiers())) {
                    String printName = name.substring(0, name.length() - 3);
                    final Object value = LiteMessage.invokeMethod(getter, message);
                    appendField(output, level, printName, value);
                    continue;
                }
            }
            // Any other getter prints only when a matching setter exists, so getFoo needs setFoo.
            if (!nonRepeatedSetters.contains("set" + name)) {
                continue;
            }
            // getFooBytes is skipped when getFoo also exists, so a string field is not printed
            // twice.
            if (name.endsWith("Bytes") && getters.containsKey("get" + name.substring(0, name.length() - 5))) {
                continue;
            }
            final Method getter = entry.getValue();
            final Method hasMethod = hasMethods.get("has" + name);
            if (getter == null) {
                continue;
            }
            final Object value = LiteMessage.invokeMethod(getter, message);
            boolean hasValue;
            // Without a has-method, a field counts as set when it differs from its default: false,
            // 0, positive zero, the empty string, nd0.v, the object the message's own
            // dynamicMethod(6) returns (compared by identity), or enum ordinal 0. Values of any
            // other type, such as Long, always print.
            if (hasMethod == null) { // determine hasValue by comparing with the default value
                boolean isDefault;
                if (value instanceof Boolean) {
                    isDefault = !((Boolean) value);
                } else if (value instanceof Integer) {
                    isDefault = ((Integer) value).intValue() == 0;
                } else if (value instanceof Float) {
                    // Comparing raw bits makes -0.0 count as set, since only positive zero has
                    // all-zero bits.
                    isDefault = Float.floatToRawIntBits(((Float) value).floatValue()) == 0; // +0.0f
                } else if (value instanceof Double) {
                    isDefault = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0; // +0.0d
                } else if (value instanceof String) {
                    isDefault = value.equals("");
                } else if (value instanceof nd0) {
                    isDefault = value.equals(nd0.v);
                } else if (value instanceof MessageBase) {
                    isDefault = (value == (LiteMessage) ((LiteMessage) (MessageBase) value).dynamicMethod(6));
                } else if (value instanceof Enum) {
                    isDefault = (((Enum<?>) value).ordinal() == 0);
                } else {
                    isDefault = false;
                }
                hasValue = !isDefault;
            } else { // determine hasValue using hasMethod
                // With a has-method, its answer decides, so a field explicitly set to its default
                // value still prints.
                hasValue = ((Boolean) LiteMessage.invokeMethod(hasMethod, message)).booleanValue();
            }
            if (hasValue) {
                appendField(output, level, name, value);
            }
        }

        UnknownFieldData unknows = message.unknownFields;
        if (unknows != null) {
            for (int i = 0; i < unknows.count; i++) {
                // Shifting the tag right by 3 drops the three wire-type bits and leaves the field
                // number; for example, tag 26 prints as field 3.
                appendField(output,
                        level,
                        String.valueOf(unknows.tags[i] >>> 3),
                        unknows.values[i]);
            }
        }
    }

    static {
        // Runs during class initialization, after SPACES is allocated, so the buffer holds spaces
        // before any method can use it.
        Arrays.fill(SPACES, ' ');
    }
}
