/*
 * Describes a folding region of a window by its bounds, type and state. The constructor checks the
 * bounds, and equality and hashing use all three values.
 */
package unnamed;

public final class WindowFoldingFeature implements WindowFeature
{
    public final WindowBounds bounds;
    public final FoldingType type;
    public final FoldingState state;
    
    public WindowFoldingFeature(final WindowBounds bounds, final FoldingType type, final FoldingState state) {
        super();
        this.bounds = bounds;
        this.type = type;
        this.state = state;
        // Bounds fail only when both width and height are 0, so a 0 by 100 strip passes.
        if (bounds.width() != 0 || this.bounds.height() != 0) {
            // The box must also touch the left or top edge. For example, left 50 with top 0
            // passes, but left 50 with top 20 fails.
            if (this.bounds.left == 0 || this.bounds.top == 0) {
                return;
            }
            // Checks.fail is followed by throw null, so construction cannot finish here even if
            // fail returns.
            Checks.fail("Bounding rectangle must start at the top or left window edge for folding features");
            throw null;
        }
        else {
            Checks.fail("Bounds must be non zero");
            throw null;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        Object o2;
        if (o != null) {
            o2 = o.getClass();
        }
        else {
            o2 = null;
        }
        // Exact classes are compared, and a null argument gives a null class, so equals returns
        // false.
        if (WindowFoldingFeature.class.equals(o2)) {
            o2 = (WindowFoldingFeature)o;
            if (!this.bounds.equals(((WindowFoldingFeature)o2).bounds)) {
                return false;
            }
            // Type and state are compared by reference.
            if (this.type != ((WindowFoldingFeature)o2).type) {
                return false;
            }
            if (this.state != ((WindowFoldingFeature)o2).state) {
                return false;
            }
        }
        else {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // With bounds hash 2, type hash 0 and state hash 1, this gives (2 * 31 + 0) * 31 + 1 =
        // 1923.
        return (this.bounds.hashCode() * 31 + this.type.hashCode()) * 31 + this.state.hashCode();
    }
    
    @Override
    public final String toString() {
        return WindowFoldingFeature.class.getSimpleName() + " { " + this.bounds + ", type=" + this.type + ", state=" + this.state + " }";
    }
}
