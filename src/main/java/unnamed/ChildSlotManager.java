/*
 * Keeps one ItemAnimation per placeable of a measured item. updateSlots resizes the array to the
 * item's placeable count and cancels animations that fall off the end or whose placeable lacks
 * AnimationSpecs parent data. It copies the fade-in, placement and fade-out specs onto the rest,
 * and records the constraints, lane, span and a baseline value. measure derives that baseline from
 * the first placeable's packed offset before delegating to updateSlots.
 */
package unnamed;

import java.util.Arrays;

public final class ChildSlotManager {
    public ItemAnimation[] slots;
    public PackedConstraints bounds;
    public int baseline;
    public int mainAxis;
    public int offsetX;
    public int offsetY;
    public final AnimatorOwner owner;
    public int version;

    public final void updateSlots(MeasuredItem item, TaskScope scope, LayerContext layerContext, int i, int i2, int i3) {
        ItemAnimation[] slotArray;
        ItemAnimation[] currentSlots = this.slots;
        int length = currentSlots.length;
        int i4 = 0;
        // Offsets are replaced only when no slot is animating; the first animating slot breaks out
        // early, so running animations keep the old reference offset.
        while (true) {
            if (i4 >= length) {
                this.offsetX = i;
                this.offsetY = i2;
                break;
            }
            ItemAnimation slot = currentSlots[i4];
            if (slot != null && slot.isAnimating) {
                break;
            }
            i4++;
        }
        // Slots at or past the new placeable count are cancelled before the array is cut, because
        // copyOf drops them without cancelling.
        int a = item.placeableCount();
        int length2 = this.slots.length;
        while (true) {
            slotArray = this.slots;
            if (a >= length2) {
                break;
            }
            ItemAnimation slot2 = slotArray[a];
            if (slot2 != null) {
                slot2.cancel();
            }
            a++;
        }
        if (slotArray.length != item.placeableCount()) {
            // Growing pads the new tail with nulls, which the loop below fills or leaves null.
            this.slots = (ItemAnimation[]) Arrays.copyOf(this.slots, item.placeableCount());
        }
        bounds = new PackedConstraints(item.constraints());
        this.baseline = i3;
        this.mainAxis = item.lane();
        this.version = item.span();
        int a2 = item.placeableCount();
        for (int i5 = 0; i5 < a2; i5++) {
            Object d = item.parentData(i5);
            AnimationSpecs specs = d instanceof AnimationSpecs ? (AnimationSpecs) d : null;
            // A placeable without AnimationSpecs parent data loses its animation; one with specs
            // reuses its existing animation or gets a new one, and always receives the current
            // three specs.
            if (specs == null) {
                ItemAnimation slot3 = this.slots[i5];
                if (slot3 != null) {
                    slot3.cancel();
                }
                this.slots[i5] = null;
            } else {
                ItemAnimation slot4 = this.slots[i5];
                if (slot4 == null) {
                    slot4 = new ItemAnimation(scope, layerContext, new IndexedCallback(19, this.owner));
                    this.slots[i5] = slot4;
                }
                slot4.fadeInSpec = specs.fadeInSpec;
                slot4.placementSpec = specs.placementSpec;
                slot4.fadeOutSpec = specs.fadeOutSpec;
            }
        }
    }

    public static void measure(ChildSlotManager childSlotManager, MeasuredItem item, TaskScope scope, LayerContext layerContext, int i, int i2) {
        long b = item.offset(0);
        // The first placeable's packed offset gives the baseline: its high 32 bits for vertical
        // items, low 32 bits otherwise. Example: packed 0x0000000500000007 yields 5 when vertical
        // and 7 when horizontal.
        childSlotManager.updateSlots(item, scope, layerContext, i, i2, (int) (4294967295L & (item.isVertical() ? b >> 32 : b & 4294967295L)));
    }

    public ChildSlotManager(AnimatorOwner owner) {
        this.owner = owner;
        // Starts with no slots and version 1 until the first update.
        this.slots = SlotArrays.EMPTY_ARRAY;
        this.version = 1;
    }
}
