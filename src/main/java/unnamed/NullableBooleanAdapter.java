/*
 * Converts a nullable Boolean to and from JSON, writing null as the literal null and reading a
 * JSON null back as null.
 */
package unnamed;

public class NullableBooleanAdapter extends TypeAdapterBase {
    @Override
    public final void write(JsonOutput jsonOutput, Object value) {
        Boolean bool = (Boolean) value;
        // A present value is written as its toString form, true or false.
        jsonOutput.writeValue(bool == null ? "null" : bool.toString());
    }

    @Override
    public final Object read(JsonInput jsonInput) {
        // 9 is the token kind for a JSON null.
        if (jsonInput.peekToken() == 9) {
            // The null token is consumed before returning, so the reader is positioned at the next
            // value.
            jsonInput.skipNull();
            return null;
        }
        return Boolean.valueOf(jsonInput.readValue());
    }
}
