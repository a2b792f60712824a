/*
 * Implements ff7 with one field, built at construction by l99.g.
 */
package unnamed;

public final class ToggleState implements ff7 {

    /**
     * Boolean state, initially false.
     */
    public final cx4 stateHolder;

    public ToggleState() {
        this.stateHolder = l99.g(Boolean.FALSE);
    }
}
