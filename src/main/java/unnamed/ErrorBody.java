/*
 * JSON model with one annotated error field; set returns this for chaining, and clone casts the
 * superclass copy to ErrorBody.
 */
package unnamed;

public class ErrorBody extends JsonData {
    @JsonKey
    private ErrorInfo error;

    @Override
    public final JsonData set(final String key, final Object value) {
        super.set(key, value);
        return this;
    }

    @Override
    public final JsonData clone() {
        return (ErrorBody)super.clone();
    }
}
