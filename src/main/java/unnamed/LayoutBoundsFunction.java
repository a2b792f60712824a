/*
 * A one-argument function bound to a SelectionManager whose opcode picks the job. Opcode 0 returns
 * a DisposeCallback for the manager, and opcode 1 resets the drag. Any other opcode takes node
 * coordinates and works out a rectangle around the two selection handles in the root space of the
 * text layout. It then moves that rectangle into the space of the given coordinates. Positions
 * travel as packed longs, with x in the high 32 bits and y in the low 32.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutBoundsFunction implements Function1 {
    public final SelectionManager manager;
    public final int opcode;

    public LayoutBoundsFunction(SelectionManager manager, int opcode) {
        this.opcode = opcode;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int opcode = this.opcode;
        SelectionManager manager = this.manager;
        if (opcode == 0) {
            EffectScope scope = (EffectScope) input;
            // The effect scope is ignored; the callback is built with code 5 and the manager.
            return new DisposeCallback(5, manager);
        } else if (opcode != 1) {
            NodeCoordinates coordinates = (NodeCoordinates) input;
            TextLayoutState layoutState = manager.layoutState;
            FloatRect empty = FloatRect.EMPTY;
            FloatRect bounds;
            if (layoutState != null) {
                // A stale layout state is treated as absent, so the bounds fall back to the empty
                // rect.
                if (layoutState.stale) {
                    layoutState = null;
                }
                if (layoutState != null) {
                    OffsetMapper startMapper = manager.offsetMapper;
                    long selection = manager.currentValue().selection;
                    int sentinel = PackedRange.SENTINEL;
                    // The selection packs its start in the high 32 bits and its end in the low 32,
                    // and each is mapped through offsetMapper. Example: selection
                    // 0x0000000300000007 gives start 3 and end 7 before mapping.
                    int start = (int) (selection >> 32);
                    start = startMapper.map(start);
                    OffsetMapper endMapper = manager.offsetMapper;
                    int end = (int) (manager.currentValue().selection & 0xffffffffL);
                    end = endMapper.map(end);
                    TextLayoutState startState = manager.layoutState;
                    long endPosition = 0L;
                    NodeCoordinates startCoordinates;
                    long startPosition;
                    // Each handle position is converted to root coordinates; with no layout or
                    // coordinates it stays 0L, which unpacks to x 0.0 and y 0.0.
                    if (startState != null && (startCoordinates = startState.coordinates()) != null) {
                        startPosition = startCoordinates.toRoot(manager.handlePosition(true));
                    } else {
                        startPosition = 0L;
                    }
                    TextLayoutState endState = manager.layoutState;
                    if (endState != null) {
                        NodeCoordinates endCoordinates = endState.coordinates();
                        if (endCoordinates != null) {
                            endPosition = endCoordinates.toRoot(manager.handlePosition(false));
                        }
                    }
                    TextLayoutState startTopState = manager.layoutState;
                    float endTop = 0.0F;
                    NodeCoordinates startTopCoordinates;
                    float startTop;
                    if (startTopState != null && (startTopCoordinates = startTopState.coordinates()) != null) {
                        LayoutResult result = layoutState.layoutResult();
                        // lineTop is the top of the character box at the mapped start offset, or 0
                        // without a layout result; it comes from layoutState, the non-stale state
                        // captured above.
                        float lineTop = result != null ? result.layout.boxAt(start).top : 0.0F;
                        // y of the point (0, lineTop) mapped to the root
                        startTop = Float.intBitsToFloat((int) (startTopCoordinates.toRoot((long) Float.floatToRawIntBits(0.0F)
                                << 32 | Float.floatToRawIntBits(lineTop) & 0xffffffffL) & 0xffffffffL));
                    } else {
                        startTop = 0.0F;
                    }
                    TextLayoutState endTopState = manager.layoutState;
                    if (endTopState != null) {
                        NodeCoordinates endTopCoordinates = endTopState.coordinates();
                        if (endTopCoordinates != null) {
                            LayoutResult result = layoutState.layoutResult();
                            float lineTop = result != null ? result.layout.boxAt(end).top : 0.0F;
                            endTop = Float.intBitsToFloat((int) (endTopCoordinates.toRoot((long) Float.floatToRawIntBits(0.0F) << 32
                                    | Float.floatToRawIntBits(lineTop) & 0xffffffffL) & 0xffffffffL));
                        }
                    }
                    // The x values come from the high halves of the handle positions and give left
                    // and right; the y values come from the low halves.
                    int startXBits = (int) (startPosition >> 32);
                    float startX = Float.intBitsToFloat(startXBits);
                    int endXBits = (int) (endPosition >> 32);
                    float left = Math.min(startX, Float.intBitsToFloat(endXBits));
                    float right = Math.max(Float.intBitsToFloat(startXBits), Float.intBitsToFloat(endXBits));
                    float top = Math.min(startTop, endTop);
                    float handleBottom = Math.max(Float.intBitsToFloat((int) (startPosition & 0xffffffffL)),
                            Float.intBitsToFloat((int) (endPosition & 0xffffffffL)));
                    // The bottom edge lies 25 times the metrics unit size below the lower of the
                    // two handle positions.
                    float bottom = layoutState.core.metrics.unitSize() * 25.0F + handleBottom;
                    bounds = new FloatRect(left, top, right, bottom);
                } else {
                    bounds = empty;
                }
            } else {
                bounds = empty;
            }
            TextLayoutState currentState = manager.layoutState;
            if (currentState != null) {
                NodeCoordinates layoutCoordinates = currentState.coordinates();
                if (layoutCoordinates != null) {
                    // The bounds are moved into this node's space only when both coordinate sets
                    // are attached; the top-left is resolved against the root of the layout
                    // coordinates and the size is kept. Otherwise the empty rect is returned.
                    if (layoutCoordinates.isAttached() && coordinates.isAttached()) {
                        long topLeft = bounds.topLeft();
                        empty = RectUtils.fromOffsetAndSize(coordinates.positionOf(LayoutUtils.rootOf(layoutCoordinates), topLeft), bounds.size());
                    }
                    return empty;
                }
            }
            // Null comes back when there is no layout state or it has no coordinates, whatever
            // bounds were computed above.
            return null;
        } else {
            BoxedOffset offset = (BoxedOffset) input;
            // The offset is ignored; the call only resets the manager's drag and returns Unit.
            manager.resetDrag();
            return Unit.INSTANCE;
        }
    }
}
