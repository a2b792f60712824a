/*
 * Spec that makes a BoundState from the AutofillTarget it was built with. Applying a state only
 * casts it, so a state of another type throws ClassCastException.
 */
package unnamed;

public final class BoundStateSpec extends StateSpec {
    public final AutofillTarget config;

    public BoundStateSpec(AutofillTarget autofillTarget) {
        this.config = autofillTarget;
    }

    @Override
    public final State createState() {
        return new BoundState(this.config);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final void applyState(State state) {
        BoundState boundState = (BoundState) state;
    }

    @Override
    public final int hashCode() {
        return this.config.hashCode();
    }
}
