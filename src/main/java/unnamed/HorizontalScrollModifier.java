/*
 * Lays out content that may be wider than its slot. measure lets the child be measured without the
 * incoming width limit when its intrinsic width does not fit, then reports a width clamped to the
 * constraints. Placement is handed to a PlacementBlock that keeps a reference to this modifier.
 * The four fields are fixed at construction and drive equality, hashing and toString, so two
 * modifiers built from the same scroller position object and equal other inputs compare equal.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class HorizontalScrollModifier implements LayoutModifier {
    public final ScrollerPosition scrollerPosition;
    public final int cursorOffset;
    public final TransformedText transformedText;
    public final Function0 textLayoutResultProvider;

    public HorizontalScrollModifier(ScrollerPosition scrollerPosition, int cursorOffset, TransformedText transformedText, Function0 textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }


    @Override
    public final MeasureResult measure(TransitionFactory measure, Measurable measurable, long constraints) {
        MeasureResult layoutModifier;

        long constrainedConstraints;
        // If the child's widest intrinsic width at the maximum height is already below the maximum
        // width, the incoming constraints are used as they are. Otherwise the child is measured
        // against copied constraints with Integer.MAX_VALUE passed as one of the bounds.
        if (measurable.maxIntrinsicWidth(ConstraintsKt.maxHeight(constraints)) < ConstraintsKt.maxWidth(constraints)) {
            constrainedConstraints = constraints;
        } else {
            constrainedConstraints = constraints;
            constrainedConstraints = ConstraintsKt.copy(constraints, 0, Integer.MAX_VALUE, 0, 0, 13);
        }

        LayoutBox childMeasurable = measurable.measure(constrainedConstraints);
        int maxWidth = ConstraintsKt.maxWidth(constraints);
        int positionX = childMeasurable.offsetY;
        // Clamps the reported width to the incoming maximum: a child offsetY of 500 against a
        // maximum of 300 yields 300, while 200 stays 200.
        int minWidth = Math.min(positionX, maxWidth);
        int positionY = childMeasurable.offsetX;

        // Placement is deferred to this block, built with kind 1, the measure scope, the measured
        // child and the clamped width.
        PlacementBlock measurer = new PlacementBlock(this, measure, childMeasurable, minWidth, 1);

        // Passes the clamped width and the child's offsetX to newTransition together with the
        // placement block, and returns its result.
        layoutModifier = measure.newTransition(minWidth, positionY, EmptyList.prefix, measurer);

        return layoutModifier;
    }


    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof HorizontalScrollModifier)) {
            return false;
        }
        int cursorOffset = this.cursorOffset;
        HorizontalScrollModifier other = (HorizontalScrollModifier) p0;
        ScrollerPosition currentScrollerPosition = this.scrollerPosition;
        ScrollerPosition otherScrollerPosition = other.scrollerPosition;
        // The scroller position is compared by identity, so an equal but distinct ScrollerPosition
        // makes the modifiers unequal.
        if (otherScrollerPosition != currentScrollerPosition) {
            return false;
        }
        if (cursorOffset != other.cursorOffset) {
            return false;
        }

        TransformedText currentTransformedText = this.transformedText;
        // transformedText must be non-null here, since equals is called on it directly.
        if (!currentTransformedText.equals(other.transformedText)) {
            return false;
        }

        Function0 currentTextLayoutResultProvider = this.textLayoutResultProvider;

        boolean areEqual = ObjectUtils.areEqual(currentTextLayoutResultProvider, other.textLayoutResultProvider);
        if (!areEqual) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the fields with multiplier 31 in the order scroller position, cursor offset,
     * transformed text, provider. Every object field must be non-null or this throws
     * NullPointerException. The identity check in equals stays consistent with this hash, because
     * the same object always gives the same hash.
     */
    public final int hashCode() {
        int result = (this.scrollerPosition.hashCode() * 31);
        int combined = HashUtils.mix(this.cursorOffset, result, 31);
        int withText = (this.transformedText.hashCode() + combined) * 31;
        return this.textLayoutResultProvider.hashCode() + withText;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HorizontalScrollLayoutModifier(scrollerPosition=");
        sb.append(this.scrollerPosition);
        sb.append(", cursorOffset=");
        sb.append(this.cursorOffset);
        sb.append(", transformedText=");
        sb.append(this.transformedText);
        sb.append(", textLayoutResultProvider=");
        sb.append(this.textLayoutResultProvider);
        sb.append(')');
        return sb.toString();
    }
}
