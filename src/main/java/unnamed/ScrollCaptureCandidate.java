/*
 * Holder with final fields for a node, its int depth, its viewport bounds in the window and its
 * coordinates, with a toString listing all four.
 */
package unnamed;

/**
 * Represents a scrollable-like node that is a potential capture target.
 */
public final class ScrollCaptureCandidate extends Object
{
    public final s26 node;
    public final int depth;
    public final w83 viewportBoundsInWindow;
    public final bo4 coordinates;

    public ScrollCaptureCandidate(final s26 node, final int depth, final w83 viewportBoundsInWindow, final bo4 coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    /**
     * equals and hashCode are not overridden, so two candidates with the same fields still compare
     * as distinct.
     */
    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + node + ", depth=" + depth + ", viewportBoundsInWindow=" + viewportBoundsInWindow
                + ", coordinates=" + coordinates + ")";
    }
}
