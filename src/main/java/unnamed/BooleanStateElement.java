package unnamed;

/**
 * Element holding a boolean state.
 */
public final class BooleanStateElement implements dx4 {

    /**
     * Backing state holder for the boolean value.
     */
    public final cx4 enabledState;

    /**
     * Constructs a boolean state element with the specified initial value.
     *
     * @param initialState the starting boolean value for the internal holder.
     */
    public BooleanStateElement(final boolean initialState) {
        this.enabledState = l99.g(initialState);
    }

    /**
     * Returns this element.
     */
    @Override
    public final Object f() {
        return this;
    }
}
