/*
 * Computes a per-item padding that makes a container show a fractional number of items, so the
 * last visible item is cut off. setContainerSize does the work and stores the result, and
 * getItemPadding reads it. The padding keeps its previous value, initially zero, when no change is
 * needed or the item size is not positive.
 */
package com.dalvavel.concepts.layout;

import timber.log.Timber;

/**
 * Computes the padding to add to each item so that the last visible item in the container is only partially shown.
 */
public final class ScrollerItemAutoPadding {

    private final int itemSize;
    private float itemPadding;

    public ScrollerItemAutoPadding(int itemSize) {
        this.itemSize = itemSize;
    }

    public float getItemPadding() {
        return itemPadding;
    }

    public void setContainerSize(int containerSize) {
        Timber.d("containerSize: " + containerSize + ", itemSize " + itemSize);
        if (itemSize > 0f) {

            // Example: container 500 and item 100 give count 5.0, whose fractional part 0 is under
            // 0.3, so ratio is 4.75 and padding is 500/4.75 - 100 ≈ 5.26. A container of 480 gives
            // 4.8, ratio 4.75 and padding ≈ 1.05.
            float count = containerSize / (float) itemSize;
            float floor = (int) count;
            float decimalPart = count - floor;

            float ratio;
            if (decimalPart < 0.3f) {
                ratio = floor - 0.25f;
            } else if (decimalPart > 0.7f) {
                ratio = floor + 0.75f;
            } else {
                ratio = count;
            }

            // A fractional part from 0.3 to 0.7 already cuts an item off, so the stored padding is
            // left as it was, for example with 450 over 100, which gives 4.5.
            if (ratio == count) {
                return;
            }

            itemPadding = (containerSize / ratio) - itemSize;
        } else {
            Timber.w("setContainerSize with item size of zero (" + itemSize + ")");
        }
    }
}
