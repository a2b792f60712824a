/*
 * Holds one value with a kind tag and hands it back through provide, while the callback side only
 * checks its argument.
 */
package unnamed;

public final class TaggedValue implements ValueSource, ObjectCallback {
    public final byte kind;
    public final Object value;

    public TaggedValue(Object value, byte kind) {

        this.kind = kind;
        this.value = value;
    }

    // Only the value is kept; the other arguments are ignored.
    public TaggedValue(ValueOwner owner, Object obj, long time) {
        kind = 2;
        this.value = obj;
    }

    /**
     * Throws if the argument is null or not a CallbackSignal, and does nothing else.
     */
    @Override
    public void invoke(Object obj) {
        ((CallbackSignal) obj).getClass();
    }

    /**
     * Returns the value whatever the request or kind.
     */
    @Override
    public Object provide(ProvideRequest request) {
        byte kind1 = kind;
        return value;
    }
}
