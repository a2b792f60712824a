/*
 * Implements n24 by taking the al6 from the owner's b42 and calling e(2) then f(22), ignoring both
 * parameters.
 */
package unnamed;

public final class LayoutStep implements n24 {

    public final b34 owner;

    public LayoutStep(b34 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(s30 state, gt6 frame) {
        al6 layout = ((b42) this.owner.g).A;
        layout.e(2);
        layout.f(22);
    }
}
