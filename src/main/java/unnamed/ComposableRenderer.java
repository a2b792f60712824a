/*
 * Captures every argument of a row or column layout call and replays it when called with a
 * composer. The Integer second argument is only checked for null, and its value is not used. The
 * stored change flags pass through updateChangedFlags before the call, and each call returns Unit.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All fifteen constructor values are stored unchanged and forwarded in the same order to
 * rowColumnImpl.
 */
public final class ComposableRenderer implements Function2 {
    public final AlignmentResolver alignChildren;
    public final Function1 alignMain;
    public final Function1 content;
    public final OffsetValue crossAlignment;
    public final boolean dx;
    public final int dy;
    public final int flags;
    public final boolean mainAlignment;
    public final ValueHolder mainSize;
    public final int margin;
    public final Map maxSpacing;
    public final DurationValue minDuration;
    public final int previous;
    public final ResolutionSpec resolution;
    public final int totalDuration;

    public ComposableRenderer(AlignmentResolver alignChildren, ValueHolder mainSize, Function1 alignMain, boolean mainAlignment, Map maxSpacing, OffsetValue crossAlignment, int margin, boolean dx, int dy, int totalDuration, DurationValue minDuration, ResolutionSpec resolution, Function1 content, int previous, int flags) {
        this.alignChildren = alignChildren;
        this.mainSize = mainSize;
        this.alignMain = alignMain;
        this.mainAlignment = mainAlignment;
        this.maxSpacing = maxSpacing;
        this.crossAlignment = crossAlignment;
        this.margin = margin;
        this.dx = dx;
        this.dy = dy;
        this.totalDuration = totalDuration;
        this.minDuration = minDuration;
        this.resolution = resolution;
        this.content = content;
        this.previous = previous;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposeComposer composeComposer = (ComposeComposer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of previous before converting it, while flags is converted as stored.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.previous | 1);
        int updateChangedFlags1 = ComposeUtils.updateChangedFlags(this.flags);
        ComposableFunctions.rowColumnImpl(this.alignChildren, this.mainSize, this.alignMain, this.mainAlignment, this.maxSpacing, this.crossAlignment, this.margin, this.dx, this.dy, this.totalDuration, this.minDuration, this.resolution, this.content, composeComposer, updateChangedFlags, updateChangedFlags1);
        return Unit.INSTANCE;
    }
}
