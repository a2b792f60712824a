/*
 * Measures a layout node in the lookahead pass by handing its children and constraints to the
 * node's measure policy and storing the result on this node. Alignment-line queries force the
 * lookahead delegate to remeasure and then read the line from its pass state. The four
 * intrinsic-size queries go straight to the node's measure policy with its outer wrapper and
 * children.
 */
package unnamed;

public final class IntrinsicMeasurer extends LookaheadNode {

    public IntrinsicMeasurer(NodeWrapper nodeInfo) {
        super(nodeInfo);
    }

    @Override
    public final LayoutBox measure(long constraints) {
        setConstraints(constraints);
        NodeWrapper node = this.wrapper;
        NodeVector children = node.node.getChildVector();
        Object[] items = children.items;
        int size = children.size;
        // Resets each child's lookahead usage state to NotUsed before the policy measures the
        // children.
        for (int i = 0; i < size; i++) {
            LookaheadDelegate impl = ((LayoutNode) items[i]).layoutNodeWrapper.delegate;
            impl.getClass();
            impl.state = UsageState.NotUsed;
        }
        LayoutNode layoutnode = node.node;
        LookaheadNode.updateMeasureResult(this, layoutnode.measureHolder.measure(this, layoutnode.getChildren(), constraints));
        return this;
    }

    @Override
    public final int measureAlignmentLine(AlignmentLine alignmentLine) {
        LookaheadDelegate impl = this.wrapper.node.layoutNodeWrapper.delegate;
        impl.getClass();
        LookaheadState lookaheadState = impl.lookaheadState;
        MeasuringPhase measuringPhase = lookaheadState.phase;
        LookaheadPassState passState = impl.lookaheadPass;
        // While lookahead measuring is in progress, the pass is marked dirty, and if it is already
        // ready two further state flags are set. In any other phase the pass is only marked
        // deferred.
        if (measuringPhase == MeasuringPhase.LookaheadMeasuring) {
            passState.dirty = true;
            if (passState.ready) {
                lookaheadState.flagA = true;
                lookaheadState.flagB = true;
            }
        } else {
            passState.deferred = true;
        }
        LookaheadPass pendingPass = impl.getOwner().pendingPass;
        // The owner's pending pass, if any, is marked busy for the span of the remeasure only.
        if (pendingPass != null) {
            pendingPass.busy = true;
        }
        impl.remeasure();
        LookaheadPass pendingPass2 = impl.getOwner().pendingPass;
        if (pendingPass2 != null) {
            pendingPass2.busy = false;
        }
        // A line that the remeasure did not report yields Integer.MIN_VALUE, and that value is
        // still recorded.
        Integer value = (Integer) passState.alignmentLines.get(alignmentLine);
        int i;
        if (value != null) {
            i = value;
        } else {
            i = Integer.MIN_VALUE;
        }
        sizeTracker.recordAlignment(i, alignmentLine);
        return i;
    }

    @Override
    public final void markRemeasure() {
        LookaheadDelegate impl = this.wrapper.node.layoutNodeWrapper.delegate;
        impl.getClass();
        impl.requestRemeasure();
    }

    @Override
    public final int queryMaxHeight(int h) {
        // The same pattern serves all four queries: the state's policy is asked with the node's
        // outer wrapper, its children, and the given size passed through unchanged.
        NodeState state = this.wrapper.node.getState();
        MeasurePolicy policy = state.getPolicy();
        LayoutNode layoutnode = ((LayoutNode)state.layoutNode);
        return policy.measureMaxHeight((NodeWrapper) layoutnode.nodes.outer, layoutnode.getChildren(), h);
    }

    @Override
    public final int queryMaxWidth(int h) {
        NodeState state = this.wrapper.node.getState();
        MeasurePolicy policy = state.getPolicy();
        LayoutNode layoutnode = ((LayoutNode)state.layoutNode);
        return policy.measureMaxWidth((NodeWrapper) layoutnode.nodes.outer, layoutnode.getChildren(), h);
    }

    @Override
    public final int queryMinHeight(int h) {
        NodeState state = this.wrapper.node.getState();
        MeasurePolicy policy = state.getPolicy();
        LayoutNode layoutnode = ((LayoutNode)state.layoutNode);
        return policy.measureMinHeight((NodeWrapper) layoutnode.nodes.outer, layoutnode.getChildren(), h);
    }

    @Override
    public final int queryMinWidth(int h) {
        NodeState state = this.wrapper.node.getState();
        MeasurePolicy policy = state.getPolicy();
        LayoutNode layoutnode = ((LayoutNode)state.layoutNode);
        return policy.measureMinWidth((NodeWrapper) layoutnode.nodes.outer, layoutnode.getChildren(), h);
    }
}
