/*
 * A no-argument function bound to one DrawingList and an index. When invoked, it uses the index to
 * choose which DrawingList factory to call on that list.
 */
package unnamed;

import com.dalvavel.concepts.gallery.view.DrawingList;

import kotlin.jvm.functions.Function0;

public final class DrawingListThunk implements Function0 {
    public final int index;
    public final DrawingList list;

    public DrawingListThunk(DrawingList list, int index) {
        super();
        this.index = index;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        DrawingList list = this.list;
        // Index 0 gives the primary value and 1 the secondary. Any other index, negatives
        // included, falls to the tertiary value.
        switch (index) {
            case 0: {
                return DrawingList.createPrimaryValue(list);
            }
            case 1: {
                return DrawingList.createSecondaryValue(list);
            }
            default: {
                return DrawingList.createTertiaryValue(list);
            }
        }
    }
}
