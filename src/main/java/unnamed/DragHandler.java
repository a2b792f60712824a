/*
 * Receives drag events for a view and forwards them to a tree of drag target nodes rooted at
 * rootNode. Start and end events walk the whole tree with a visitor, while location, enter, exit
 * and drop events go only to the root node. interestedNodes is read after the start walk and
 * cleared on the end event, so its contents last for one drag.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

public final class DragHandler implements View.OnDragListener, DragDropManager {
    public final DragTargetNode rootNode;
    public final CompactSet interestedNodes;
    public final KeyHolder keyHolder;
    
    public DragHandler(final OwnerView owner) {
        final DragTargetNode node = new DragTargetNode();
        node.packedSize = 0L;
        this.rootNode = node;
        this.interestedNodes = new CompactSet(0);
        this.keyHolder = new KeyHolder(this);
    }
    
    @Override
    public final boolean onDrag(final View view, final DragEvent dragEvent) {
        final TaggedValue event = new TaggedValue(dragEvent, (byte) 14);
        final int action = dragEvent.getAction();
        final TraversalAction continueTraversal = TraversalAction.ContinueTraversal;
        boolean result = false;
        // The cases follow the DragEvent action codes: 1 started, 2 location, 3 drop, 4 ended, 5
        // entered, 6 exited. Only started and drop can return true.
        switch (action) {
            default: {
                result = false;
                break;
            }
            case 6: {
                this.rootNode.onExited();
                result = false;
                break;
            }
            case 5: {
                this.rootNode.onEntered();
                result = false;
                break;
            }
            case 4: {
                final EventLambda endVisitor = new EventLambda(event, (byte) 16);
                // The visitor is applied to the root first; the descendants are visited only when
                // the root returns ContinueTraversal.
                if (endVisitor.invoke(this.rootNode) == continueTraversal) {
                    NodeTraversal.traverseDescendants(this.rootNode, endVisitor);
                }
                // Clearing here keeps nodes from one drag out of the onStarted calls of the next
                // drag.
                this.interestedNodes.clear();
                result = false;
                break;
            }
            case 3: {
                result = this.rootNode.onDrop();
                break;
            }
            case 2: {
                this.rootNode.onMoved(event);
                result = false;
                break;
            }
            case 1: {
                final BooleanBox accepted = new BooleanBox();
                final DragStartVisitor startVisitor = new DragStartVisitor(event, this.rootNode, accepted);
                if (startVisitor.invoke(this.rootNode) == continueTraversal) {
                    NodeTraversal.traverseDescendants(this.rootNode, startVisitor);
                }
                // For a start event, the listener returns whatever the walk recorded in the shared
                // box.
                result = accepted.value;
                final CompactSetIterator iterator = new CompactSetIterator(this.interestedNodes);
                // Nodes are notified only after the full walk, so onStarted runs once the set for
                // this drag is complete.
                while (iterator.hasNext()) {
                    ((DragTargetNode)iterator.next()).onStarted();
                }
                break;
            }
        }
        return result;
    }
}
