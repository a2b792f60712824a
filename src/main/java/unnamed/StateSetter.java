/*
 * A one-argument callback that stores a node or state into a shared holder's element; kind chooses
 * the rule used.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateSetter extends LambdaBase implements Function1 {
    public final int kind;
    public final CollectorHolder target;

    public StateSetter(CollectorHolder holder, int kind) {
        super(1);
        this.kind = kind;
        this.target = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        CollectorHolder target = this.target;
        switch (kind) {
            case 0: {
                // Kind 0 stores the argument unconditionally and then returns true.
                target.element = (StateImpl) obj;
                break;
            }
            case 1: {
                TraversalNode state = (TraversalNode) obj;
                Object value = target.element;
                // Kind 1 keeps the first attached node it sees and stores only while nothing is
                // held yet. Either way it returns true.
                if (value == null && state.isAttached) {
                    target.element = state;
                } else if (value != null) {
                    // A value is already held, so nothing changes; getClass throws only if the
                    // node is null.
                    state.getClass();
                }
                break;
            }
            default: {
                TraversableNode state = (TraversableNode) obj;
                boolean result;
                // Kind 2 stores an attached node and returns false. A detached node is not stored
                // and returns true.
                if (((ModifierNode) state).node.isAttached) {
                    target.element = state;
                    result = false;
                } else {
                    result = true;
                }
                return result;
            }
        }
        Object result = Boolean.TRUE;
        return result;
    }
}
