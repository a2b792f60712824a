/*
 * Stands in for a LayoutCoordinator during the lookahead pass. This node keeps its own measure
 * result, measured size, alignment lines and position, and reads tree links, parent data, density
 * and layout direction through the wrapped coordinator. applyMeasureResult records a new result
 * and refreshes the alignment-line copy; placeAt updates the position and then places children
 * unless placement is shallow. positionIn adds up offsets while walking up the wrappedBy chain.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class LookaheadNode extends PlaceableBase implements MeasuredPart {
    public final LayoutCoordinator wrapper;
    /**
     * Holds the last copied alignment lines; it stays null until a non-empty set needs copying.
     */
    public LinkedHashMap measuredMap;
    public LayoutResult measureResult;
    /**
     * Packed offset compared and summed through LongValue; it starts at 0.
     */
    public long position;
    public final NodeCoordinates delegateScope;
    public final TrackerMap sizeTracker;

    public LookaheadNode(LayoutCoordinator wrapper) {
        this.wrapper = wrapper;
        this.position = 0L;
        this.delegateScope = new NodeCoordinates(this);
        // Reads the shared empty map so its holder is initialized first.
        TrackerMap empty = TrackerMaps.EMPTY;
        this.sizeTracker = new TrackerMap();
    }

    public static final void applyMeasureResult(LookaheadNode node, LayoutResult result) {
        if (result != null) {
            int width = result.getWidth();
            // Width goes in the high 32 bits and height in the low 32. For example, width 3 and
            // height 5 pack to 0x0000000300000005.
            node.setMeasuredSize(result.getHeight() & 0xffffffffL | (long) width << 32);
        } else {
            // A null result sets the measured size to zero.
            node.setMeasuredSize(0L);
        }
        // Alignment lines are compared only when a different, non-null result object arrives.
        if (!Equality.areEqual(node.measureResult, result) && result != null) {
            Map map = node.measuredMap;
            // The copy runs when the old map or the new lines are non-empty and the two differ, so
            // two empty sets skip it.
            if ((map != null && !map.isEmpty() || !result.alignmentLines().isEmpty()) && !Equality.areEqual(result.alignmentLines(), node.measuredMap)) {
                LookaheadMeasureDelegate lookahead = node.wrapper.layoutNode.stateHolder.lookaheadMeasure;
                // This throws NullPointerException if the layout node has no lookahead measure
                // delegate.
                lookahead.getClass();
                lookahead.alignmentState.invalidate();
                LinkedHashMap lines = node.measuredMap;
                if (lines == null) {
                    lines = new LinkedHashMap<>();
                    node.measuredMap = lines;
                }
                // The existing map is reused, being cleared and refilled instead of replaced.
                lines.clear();
                lines.putAll(result.alignmentLines());
            }
        }
        // The result is stored last so that the comparison above sees the previous result.
        node.measureResult = result;
    }

    @Override
    public final PlaceableBase getChild() {
        LayoutCoordinator coordinator = this.wrapper.wrapped;
        if (coordinator != null) {
            return coordinator.getLookaheadDelegate();
        }
        return null;
    }

    @Override
    public final Object getParentData() {
        return this.wrapper.getParentData();
    }

    @Override
    public final Coordinates getCoordinates() {
        return this.delegateScope;
    }

    @Override
    public final boolean hasMeasureResult() {
        return this.measureResult != null;
    }

    @Override
    public final LayoutTreeNode getLayoutNode() {
        return this.wrapper.layoutNode;
    }

    @Override
    public final LayoutResult getMeasureResult() {
        LayoutResult result = this.measureResult;
        if (result != null) {
            return result;
        }
        // Callers that may run before measurement should check hasMeasureResult first.
        throw Errors.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override
    public final PlaceableBase getParent() {
        LayoutCoordinator coordinator = this.wrapper.wrappedBy;
        if (coordinator != null) {
            return coordinator.getLookaheadDelegate();
        }
        return null;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final void replace() {
        // Places the node again at its current position with a z of 0 and no layer block.
        placeAt(this.position, 0.0f, null);
    }

    public void placeChildren() {
        getMeasureResult().placeChildren();
    }

    public final void updatePosition(long j) {
        // Only a real change notifies the lookahead delegate and invalidates alignment, while
        // alignment lines are captured on every call unless placement is for alignment.
        if (!LongValue.isEqual(this.position, j)) {
            this.position = j;
            LayoutCoordinator coordinator = this.wrapper;
            LookaheadMeasureDelegate lookahead = coordinator.layoutNode.stateHolder.lookaheadMeasure;
            if (lookahead != null) {
                lookahead.onPositionChanged();
            }
            PlaceableBase.invalidateAlignment(coordinator);
        }
        if (!isPlacingForAlignment) {
            captureAlignmentLines(getMeasureResult());
        }
    }

    /**
     * Sums positions from this node up to, but not including, me; me equal to this gives 0. Nodes
     * placed under a motion frame are skipped when excludeFlagged is true, and me must be
     * reachable through the wrappedBy chain.
     */
    public final long positionIn(LookaheadNode me, boolean excludeFlagged) {
        long j = 0;
        LookaheadNode lookaheadNode = this;
        while (!lookaheadNode.equals(me)) {
            if (!lookaheadNode.placedUnderMotionFrame || !excludeFlagged) {
                j = LongValue.plus(j, lookaheadNode.position);
            }

            LayoutCoordinator wrapper = lookaheadNode.wrapper.wrappedBy;
            lookaheadNode = wrapper.getLookaheadDelegate();
        }
        return j;
    }

    @Override
    public final float getDensity() {
        return this.wrapper.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.wrapper.getFontScale();
    }

    @Override
    public final boolean isLookingAhead() {
        return true;
    }

    @Override
    public final void placeAt(final long j, final float f, final Function1 function1) {
        updatePosition(j);
        // Shallow placement records the new position but does not place children.
        if (this.isShallowPlacing) {
            return;
        }
        placeChildren();
    }

    @Override
    public final Direction getLayoutDirection() {
        return this.wrapper.layoutNode.layoutDirection;
    }
}
