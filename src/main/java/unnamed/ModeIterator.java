/*
 * An iterator over a node map whose mode, fixed at construction, decides what next returns.
 */
package unnamed;

public final class ModeIterator extends NodeIterator {
    public final int mode;

    public ModeIterator(NodeMap map, int mode) {
        super(map);
        this.mode = mode;
    }

    @Override  // unnamed.NodeIterator
    public Object next() {
        // Mode 1 yields the value of the next node; every other mode falls back to the parent's
        // next.
        switch(this.mode) {
            case 1: {
                return this.nextNode().value;
            }
            default: {
                return super.next();
            }
        }
    }
}
