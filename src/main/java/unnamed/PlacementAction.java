/*
 * A Function1 that places its LayoutBox inside the PlacementScope passed to invoke. The kind fixed
 * at construction picks the placement call, and every branch returns Unit.INSTANCE. Kinds 2, 6, 8
 * and 10 place with a layer. Kind 5 places the box mirrored for right-to-left layouts. All other
 * kinds, including unknown ones, place at offset 0,0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementAction implements Function1 {
    public final int kind;
    public final LayoutBox placeable;

    public PlacementAction(LayoutBox layoutBox, int i) {
        this.kind = i;
        this.placeable = layoutBox;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.kind) {
            case 0:
                unit = Unit.INSTANCE;
                // The argument must be a PlacementScope, or the cast throws ClassCastException.
                PlacementScope.placeAt((PlacementScope) obj, this.placeable, 0, 0);
                return unit;
            case 1:
                unit = Unit.INSTANCE;
                PlacementScope.placeAt((PlacementScope) obj, this.placeable, 0, 0);
                return unit;
            case 2:
                unit = Unit.INSTANCE;
                PlacementScope.placeWithLayer((PlacementScope) obj, this.placeable, 0, 0);
                return unit;
            case 3:
                unit = Unit.INSTANCE;
                PlacementScope.placeAt((PlacementScope) obj, this.placeable, 0, 0);
                return unit;
            case 4:
                unit = Unit.INSTANCE;
                PlacementScope.placeAt((PlacementScope) obj, this.placeable, 0, 0);
                return unit;
            case 5:
                unit = Unit.INSTANCE;
                PlacementScope placementScope = (PlacementScope) obj;
                // For left-to-right layouts, or a scope of zero width, x stays 0.
                if (placementScope.getLayoutDirection() == Direction.Ltr || placementScope.getWidth() == 0) {
                    long j = 0L;
                    PlacementScope.beginPlacement(placementScope, this.placeable);
                    LayoutBox layoutBox = this.placeable;
                    layoutBox.drawContent(LongValue.of(j, layoutBox.centerOffsetPacked), 0.0f, null);
                } else {
                    // x is the scope width minus the box's offsetY, moved into the high 32 bits of
                    // a packed long whose low half is 0. Example: width 300 and offsetY 100 give x
                    // 200, so the packed value is 200L << 32.
                    long width = (long) (placementScope.getWidth() - this.placeable.offsetY) << 32;
                    PlacementScope.beginPlacement(placementScope, this.placeable);
                    LayoutBox layoutBox2 = this.placeable;
                    layoutBox2.drawContent(LongValue.of(width, layoutBox2.centerOffsetPacked), 0.0f, null);
                }
                return unit;
            case 6:
                unit = Unit.INSTANCE;
                PlacementScope.placeWithLayer((PlacementScope) obj, this.placeable, 0, 0);
                return unit;
            case 7:
                unit = Unit.INSTANCE;
                PlacementScope.placeAt((PlacementScope) obj, this.placeable, 0, 0);
                return unit;
            case 8:
                unit = Unit.INSTANCE;
                PlacementScope.placeWithLayer((PlacementScope) obj, this.placeable, 0, 0);
                return unit;
            case 9:
                unit = Unit.INSTANCE;
                PlacementScope.placeAt((PlacementScope) obj, this.placeable, 0, 0);
                return unit;
            case 10:
                unit = Unit.INSTANCE;
                PlacementScope.placeWithLayer((PlacementScope) obj, this.placeable, 0, 0);
                return unit;
            // Kinds above 10 or below 0 fall back to a plain placeAt.
            default:
                unit = Unit.INSTANCE;
                PlacementScope.placeAt((PlacementScope) obj, this.placeable, 0, 0);
                return unit;
        }
    }
}
