/*
 * Single shared spec whose createState builds a new StateImpl on each call with the arguments 0,
 * 15 and null. Equality is by identity, and the hash is a fixed constant.
 */
package unnamed;

public final class DefaultStateSpec extends StateSpec {
    public static final DefaultStateSpec INSTANCE = new DefaultStateSpec();

    private DefaultStateSpec() {
    }

    @Override
    public final State createState() {
        return new StateImpl(0, 15, null);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final void applyState(State state) {
        StateImpl stateImpl = (StateImpl) state;
    }

    @Override
    public final int hashCode() {
        return 1739042953;
    }
}
