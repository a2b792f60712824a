/*
 * Measures lazy list items by index. Each request looks up the item's key and content type from
 * the provider, measures its placeables, and packs them with the shared arrangement, paddings,
 * spacing and animator into a MeasuredListItem. The constructor also derives resolvedSize from the
 * viewport's maximum size. The same measure scope is stored as both startConstraints and
 * constraints, so layout direction and measurement come from one object.
 */
package unnamed;

import java.util.List;

public final class LazyListMeasureScope extends LazyMeasureBase {
    public final HorizontalBias arrangement;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long mainAxisSpacing;
    public final MeasureResultHolder measureResult;
    public final LazyItemProvider itemsProvider;
    public final int itemCount;
    public final int spacing;
    public final ItemMeasureScope startConstraints;
    public final ItemMeasureScope constraints;
    public final long resolvedSize;

    public LazyListMeasureScope(long viewport, final LazyItemProvider itemsProvider, final ItemMeasureScope measureScope, final int itemCount, final int spacing, final HorizontalBias arrangement, final int beforeContentPadding, final int afterContentPadding, final long mainAxisSpacing, final MeasureResultHolder measureResult) {
        super(7);
        this.startConstraints = measureScope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.mainAxisSpacing = mainAxisSpacing;
        this.measureResult = measureResult;
        this.itemsProvider = itemsProvider;
        this.constraints = measureScope;
        final int maxSize = PackedConstraints.maxSize(viewport);
        // Resolved constraints span 0 up to the viewport's max size on one axis and are unbounded
        // (Integer.MAX_VALUE) on the other.
        this.resolvedSize = ConstraintsFactory.create(0, maxSize, 0, Integer.MAX_VALUE, 5);
    }

    public final MeasuredListItem createItem(int index, long childConstraints) {
        final Object key = this.itemsProvider.keyAt(index);
        final Object contentType = this.itemsProvider.intervals.contentTypeAt(index);
        final List placeables = this.measurePlaceables(this.constraints, index, childConstraints);
        int spacing;
        // The last item gets no trailing spacing: with itemCount 5 and spacing 8, items 0 to 3 use
        // 8 and item 4 uses 0.
        if (index == this.itemCount - 1) {
            spacing = 0;
        } else {
            spacing = this.spacing;
        }
        final ContentDirection layoutDirection = this.startConstraints.layoutScope.getLayoutDirection();
        final ItemAnimator itemAnimator = this.measureResult.itemAnimator;
        return new MeasuredListItem(index, placeables, this.arrangement, layoutDirection, this.beforeContentPadding, this.afterContentPadding, spacing, this.mainAxisSpacing, key, contentType, itemAnimator, childConstraints);
    }

    @Override // unnamed.LazyMeasureBase
    public final MeasuredItem measureAt(final int index, final int lane, final int span, final long childConstraints) {
        // Lane and span are ignored; only the index and the constraints affect the item.
        return this.createItem(index, childConstraints);
    }
}
