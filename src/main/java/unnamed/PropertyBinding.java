/*
 * Binds one Java property to a JSON name and writes it. The value comes from the accessor method
 * when one is set, otherwise from the field by reflection, and is written as a name followed by
 * the writer's output.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class PropertyBinding {
    public final Method accessor;
    public final ValueWriter writer;
    public final ValueWriter nullWriter;
    public final boolean serializeNulls;
    public final boolean quoted;
    public final String jsonName;
    public final Field field;
    public final String fieldName;

    public PropertyBinding(String name, Field field, Method accessor, ValueWriter writer, ValueWriter nullWriter, boolean serializeNulls, boolean quoted) {
        this.accessor = accessor;
        this.writer = writer;
        this.nullWriter = nullWriter;
        this.serializeNulls = serializeNulls;
        this.quoted = quoted;
        this.jsonName = name;
        this.field = field;
        // field must be non-null, since its name is read here.
        this.fieldName = field.getName();
    }

    public final void write(JsonOutput output, Object source) throws IllegalAccessException {
        Object value;
        Method method = this.accessor;
        if (method != null) {
            try {
                value = method.invoke(source, null);
            } catch (InvocationTargetException e) {
                String description = ReflectionNames.describe(method, false);
                throw new SerializationFailure(TextJoin.join("Accessor ", description, " threw exception"), e.getCause(), (byte) 6);
            }
        } else {
            // A direct field read can throw IllegalAccessException, which write passes to its
            // caller.
            value = this.field.get(source);
        }
        if (value == source) {
            return;
        }
        output.name(this.jsonName);
        this.writer.write(output, value);
    }
}
