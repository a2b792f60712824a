/*
 * Supplies a scroll index from a ScrollState, with the computation chosen by kind. Most kinds
 * return the first visible index, kind 2 returns a layout value or the end index, and kind 3 picks
 * a snap target.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollTargetSupplier implements Function0 {
    public final int kind;
    public final ScrollState owner;

    public ScrollTargetSupplier(ScrollState scrollState, int n) {
        this.kind = n;
        this.owner = scrollState;
    }

    @Override
    public final Object invoke() {
        int n;
        int n2 = this.kind;
        ScrollState scrollState = this.owner;
        switch (n2) {
            case 0: {
                n = scrollState.firstVisibleIndex();
                break;
            }
            case 1: {
                n = scrollState.firstVisibleIndex();
                break;
            }
            case 2: {
                // While a scroll is in progress, kind 2 reports the layout state's value;
                // otherwise it reports endIndex.
                return scrollState.scroll.isInProgress() ? scrollState.layout.getValue() : scrollState.endIndex();
            }
            case 3: {
                boolean inProgress = scrollState.scroll.isInProgress();
                SnapConfig snapConfig = scrollState.anchor;
                int target;
                if (!inProgress) {
                    target = scrollState.endIndex();
                } else if (snapConfig.index() != -1) {
                    target = snapConfig.index();
                } else {
                    // The threshold is the smaller of 56 dp in pixels and half the viewport,
                    // divided by the viewport size. With a 1000 px viewport and 56 dp at 147 px it
                    // is 0.147, so an offset of 0.2 moving forward from leadingIndex 4 targets 5,
                    // while moving backward keeps 4.
                    float offset = Math.abs(scrollState.currentOffset());
                    Density density = scrollState.density;
                    ScrollDefault defaults = ScrollDefaults.DEFAULT;
                    // Past the threshold the next item is targeted in the scroll direction.
                    if (offset >= Math.abs(Math.min(density.toPixels(56.0f), scrollState.viewportSize() / 2.0f) / scrollState.viewportSize())) {
                        boolean forward = scrollState.isForward();
                        int leading = scrollState.leadingIndex;
                        target = forward ? leading + 1 : leading;
                    } else {
                        target = scrollState.endIndex();
                    }
                }
                n = scrollState.adjustIndex(target);
                break;
            }
            default: {
                n = scrollState.firstVisibleIndex();
                break;
            }
        }
        return n;
    }
}
