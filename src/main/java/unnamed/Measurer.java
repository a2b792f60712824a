/*
 * Turns a widget's requested sizing into Android measure specs, measures the backing View, and
 * writes the size, baseline and a changed flag into a MeasureResult. Before measuring, the caller
 * sets the padding fields and the parent specs. measure reads them along with the widget's
 * anchors, min/max limits and dimension ratio. If the optimization flag permits and the widget's
 * last specs still fit, checked through canReuseMeasureSpec, the earlier size is kept. Otherwise
 * the view is measured, clamped, adjusted for the ratio and, when that changed anything, measured
 * again with exact specs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class Measurer {
    /**
     * These fields are only read by this class. marginWidth plus paddingHeight gives the vertical
     * padding, and paddingTop alone gives the horizontal padding.
     */
    public int marginWidth;
    public int paddingHeight;
    public int paddingTop;
    public int paddingWidth;
    /**
     * These are the parent's specs, passed to ViewGroup.getChildMeasureSpec to derive child specs.
     */
    public int parentWidthSpec;
    public int parentHeightSpec;
    public final ConstraintLayout layout;
    public final ConstraintLayout layoutCopy;

    public Measurer(final ConstraintLayout layout, final ConstraintLayout layoutCopy) {
        this.layout = layout;
        this.layoutCopy = layoutCopy;
    }

    /**
     * Identical specs always match. Otherwise the second spec must be EXACTLY (1073741824) with a
     * size equal to childSize, and the first must be AT_MOST (Integer.MIN_VALUE) or UNSPECIFIED
     * (0). Example: first AT_MOST 500, second EXACTLY 200, childSize 200 gives true. A childSize
     * of 180 gives false.
     */
    public static boolean canReuseMeasureSpec(final int spec, final int lastSpec, final int childSize) {
        if (spec != lastSpec) {
            final int mode = View.MeasureSpec.getMode(spec);
            final int mode2 = View.MeasureSpec.getMode(lastSpec);
            final int size = View.MeasureSpec.getSize(lastSpec);
            if (mode2 != 1073741824 || (mode != Integer.MIN_VALUE && mode != 0) || childSize != size) {
                return false;
            }
        }
        return true;
    }

    /**
     * The result is left untouched when widget or its helper is null. It is also left untouched
     * when the view is null, which is checked only after the reuse test.
     */
    public final void measure(final LayoutWidget widget, final MeasureResult result) {
        if (widget == null) {
            return;
        }
        final Anchor leftAnchor = widget.leftAnchor;
        final Anchor topAnchor = widget.topAnchor;
        // Visibility 8 is View.GONE, and such a widget reports zero size and zero baseline without
        // being measured.
        if (widget.visibility == 8) {
            result.measuredWidth = 0;
            result.measuredHeight = 0;
            result.measuredBaseline = 0;
            return;
        }
        if (widget.helper == null) {
            return;
        }
        final ConstraintLayout layout = this.layout;
        ConstraintLayout.access$000(layout);
        final int horizontalBehavior = result.horizontalBehavior;
        final int verticalBehavior = result.verticalBehavior;
        final int horizontalSize = result.horizontalSize;
        final int verticalSize = result.verticalSize;
        // The vertical padding combines two fields, while the horizontal padding uses one.
        final int heightPadding = this.marginWidth + this.paddingHeight;
        final int widthPadding = this.paddingTop;
        final View view = widget.view;
        int widthSpec;
        // Case 0 uses the requested size exactly, case 1 wraps content (-2), and case 3 fills the
        // parent (-1) minus anchor margins. Any other index yields a spec of 0.
        switch (Errors.behaviorIndex(horizontalBehavior)) {
            case 0:
                widthSpec = View.MeasureSpec.makeMeasureSpec(horizontalSize, 1073741824);
                break;
            case 1:
                widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidthSpec, widthPadding, -2);
                break;
            case 2: {
                widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidthSpec, widthPadding, -2);
                // Starts from a wrap-content spec. Under strategy 1 or 2 this switches to the
                // widget's current width exactly, unless a wrapping widget's height is still
                // unsettled and it has no vertical dependency.
                final boolean shouldDoWrap = widget.horizontalMatchConstraintDefault == 1;
                if (result.strategy == 1 || result.strategy == 2) {
                    final boolean otherDimensionStable = view.getMeasuredHeight() == widget.getHeight();
                    if (result.strategy == 2 || !shouldDoWrap || shouldDoWrap && otherDimensionStable
                            || widget.hasVerticalDependency()) {
                        widthSpec = View.MeasureSpec.makeMeasureSpec(widget.getWidth(), 1073741824);
                    }
                }
                break;
            }
            case 3: {
                int margin;
                if (topAnchor != null) {
                    margin = topAnchor.margin;
                } else {
                    margin = 0;
                }
                // Anchor margins are added to the padding so that the match-parent spec is smaller
                // by their sum. A missing anchor counts as 0.
                widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidthSpec,
                        widthPadding + (leftAnchor != null ? margin + leftAnchor.margin : margin), -1);
                break;
            }
            default:
                widthSpec = 0;
                break;
        }
        int heightSpec;
        switch (Errors.behaviorIndex(verticalBehavior)) {
            case 0:
                heightSpec = View.MeasureSpec.makeMeasureSpec(verticalSize, 1073741824);
                break;
            case 1:
                heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeightSpec, heightPadding, -2);
                break;
            case 2: {
                // Mirrors the horizontal case, with the axes swapped.
                heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeightSpec, heightPadding, -2);
                final boolean shouldDoWrap = widget.verticalMatchConstraintDefault == 1;
                if (result.strategy == 1 || result.strategy == 2) {
                    final boolean otherDimensionStable = view.getMeasuredWidth() == widget.getWidth();
                    if (result.strategy == 2 || !shouldDoWrap || shouldDoWrap && otherDimensionStable
                            || widget.hasHorizontalDependency()) {
                        heightSpec = View.MeasureSpec.makeMeasureSpec(widget.getHeight(), 1073741824);
                    }
                }
                break;
            }
            case 3: {
                int margin;
                if (topAnchor != null) {
                    margin = widget.rightAnchor.margin;
                } else {
                    margin = 0;
                }
                heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeightSpec,
                        heightPadding + (leftAnchor != null ? margin + widget.bottomAnchor.margin : margin), -1);
                break;
            }
            default:
                heightSpec = 0;
                break;
        }
        // Keep the previous measurement when the container allows it and the specs still fit.
        final WidgetContainer container = (WidgetContainer) widget.helper;
        // All of these must hold: measured sizes equal the widget's, each is strictly smaller than
        // the container's, the baseline is unchanged, there are no dependent dimensions, and both
        // old and new specs are compatible.
        if (container != null && OptimizationFlags.hasFlag(layout.mOptimizationLevel, 256)
                && view.getMeasuredWidth() == widget.getWidth()
                && view.getMeasuredWidth() < container.getWidth()
                && view.getMeasuredHeight() == widget.getHeight()
                && view.getMeasuredHeight() < container.getHeight()
                && view.getBaseline() == widget.baseline
                && !widget.hasDependentDimensions()
                && canReuseMeasureSpec(widget.lastWidthSpec, widthSpec, widget.getWidth())
                && canReuseMeasureSpec(widget.lastHeightSpec, heightSpec, widget.getHeight())) {
            result.measuredWidth = widget.getWidth();
            result.measuredHeight = widget.getHeight();
            result.measuredBaseline = widget.baseline;
            return;
        }
        // Behavior 3 is treated as match-constraints, and 4 or 1 as fixed. A ratio is used only
        // when dimensionRatio is positive.
        final boolean horizontalMatchConstraints = horizontalBehavior == 3;
        final boolean verticalMatchConstraints = verticalBehavior == 3;
        final boolean verticalFixed = verticalBehavior == 4 || verticalBehavior == 1;
        final boolean horizontalFixed = horizontalBehavior == 4 || horizontalBehavior == 1;
        final boolean horizontalUseRatio = horizontalMatchConstraints && widget.dimensionRatio > 0.0F;
        final boolean verticalUseRatio = verticalMatchConstraints && widget.dimensionRatio > 0.0F;
        if (view == null) {
            return;
        }
        final ChildLayoutParams layoutParams = (ChildLayoutParams) view.getLayoutParams();
        int baseline;
        int width;
        int height;
        // With both axes match-constraints at default 0 and no strategy 1 or 2, the view is not
        // measured and size and baseline are reported as zero.
        if (result.strategy != 1 && result.strategy != 2 && horizontalMatchConstraints
                && widget.horizontalMatchConstraintDefault == 0 && verticalMatchConstraints
                && widget.verticalMatchConstraintDefault == 0) {
            baseline = 0;
            width = 0;
            height = 0;
        } else {
            // Helper views size their virtual layout widget themselves instead of going through
            // View.measure.
            if (view instanceof ConstraintHelperBase && widget instanceof VirtualLayoutWidget) {
                ((ConstraintHelperBase) view).applyToWidget((VirtualLayoutWidget) widget, widthSpec, heightSpec);
            } else {
                view.measure(widthSpec, heightSpec);
            }
            // These recorded specs are what the reuse test compares against on the next pass.
            widget.lastWidthSpec = widthSpec;
            widget.lastHeightSpec = heightSpec;
            widget.dirty = false;
            final int measuredWidth = view.getMeasuredWidth();
            final int measuredHeight = view.getMeasuredHeight();
            baseline = view.getBaseline();
            final int minWidth = widget.minWidth;
            // Limits apply only when positive. Example: minWidth 50, maxWidth 100 and a measured
            // 120 give 100.
            if (minWidth > 0) {
                width = Math.max(minWidth, measuredWidth);
            } else {
                width = measuredWidth;
            }
            final int maxWidth = widget.maxWidth;
            if (maxWidth > 0) {
                width = Math.min(maxWidth, width);
            }
            final int minHeight = widget.minHeight;
            if (minHeight > 0) {
                height = Math.max(minHeight, measuredHeight);
            } else {
                height = measuredHeight;
            }
            final int maxHeight = widget.maxHeight;
            if (maxHeight > 0) {
                height = Math.min(maxHeight, height);
            }
            // Skipped when optimization bit 1 is set. Example: height 101 with ratio 1.5 gives
            // width (int)(151.5 + 0.5) = 152.
            if (!OptimizationFlags.hasFlag(layout.mOptimizationLevel, 1)) {
                if (horizontalUseRatio && verticalFixed) {
                    width = (int) (height * widget.dimensionRatio + 0.5F);
                } else if (verticalUseRatio && horizontalFixed) {
                    height = (int) (width / widget.dimensionRatio + 0.5F);
                }
            }
            // Only the axes whose value changed get an EXACTLY spec, and the other axis keeps its
            // earlier spec for the second measure.
            if (measuredWidth != width || measuredHeight != height) {
                if (measuredWidth != width) {
                    widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
                }
                if (measuredHeight != height) {
                    heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
                }
                view.measure(widthSpec, heightSpec);
                widget.lastWidthSpec = widthSpec;
                widget.lastHeightSpec = heightSpec;
                widget.dirty = false;
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
                baseline = view.getBaseline();
            }
        }
        // A baseline of -1 means the view has none.
        boolean hasBaseline = baseline != -1;
        // A change means the size differs from what the result asked for, or a real baseline moved
        // from the widget's stored one.
        result.changed = width != result.horizontalSize || height != result.verticalSize;
        // Layout params can force hasBaseline to true even when the view reports -1.
        if (layoutParams.needsBaseline) {
            hasBaseline = true;
        }
        if (hasBaseline && baseline != -1 && widget.baseline != baseline) {
            result.changed = true;
        }
        result.measuredWidth = width;
        result.measuredHeight = height;
        result.hasBaseline = hasBaseline;
        result.measuredBaseline = baseline;
        ConstraintLayout.access$000(layout);
    }
}
