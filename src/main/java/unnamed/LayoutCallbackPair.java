/*
 * Immutable pair that keeps a LayoutSnapshot together with a LayoutCallback; both fields are
 * final.
 */
package unnamed;

public final class LayoutCallbackPair {
    public final LayoutSnapshot layout;
    public final LayoutCallback callback;

    public LayoutCallbackPair(LayoutSnapshot layout, LayoutCallback callback) {
        this.layout = layout;
        this.callback = callback;
    }

}
