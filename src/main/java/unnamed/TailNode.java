/*
 * A node whose string form is "<tail>"; G0 sets linked to true and H0 sets it back to false.
 */
package unnamed;

public final class TailNode extends r94 {
    public boolean linked;

    @Override
    public final void G0() {
        this.linked = true;
    }

    @Override
    public final void H0() {
        this.linked = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
