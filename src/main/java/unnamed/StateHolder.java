/*
 * Holds a state value with get and set; merging previous, current and applied states returns null
 * unless an implementation overrides it.
 */
package unnamed;

public interface StateHolder {
    StateValue getState();

    default StateValue mergeStates(final StateValue previous, final StateValue current, final StateValue applied) {
        return null;
    }

    void setState(final StateValue value);
}
