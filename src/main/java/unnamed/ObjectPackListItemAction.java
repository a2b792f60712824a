/*
 * Captures the seven values that one list item's composable call needs. On each invoke it passes
 * them, together with the single call argument cast to sr4, to ObjectPackComponentsKt.r and
 * returns that call's result.
 */
package unnamed;

import com.dalvavel.concepts.common.model.AsyncBitmap;
import com.dalvavel.concepts.core.ui.library.ObjectId;
import com.dalvavel.concepts.objects.LibrarySection;
import com.dalvavel.concepts.objects.compose.screen.list.ObjectPackComponentsKt;
import com.dalvavel.concepts.objects.model.list.ObjectPackListItem;

import kotlin.jvm.functions.Function1;

public final class ObjectPackListItemAction implements Function1 {
    public final Function1 onClick;
    public final LibrarySection section;
    public final AsyncBitmap bitmap;
    public final ObjectId objectId;
    public final ObjectPackListItem item;
    public final rl5 state;
    public final boolean selected;


    /**
     * The parameters arrive in the same order in which invoke passes them on, so the two have to
     * be changed together.
     */
    public ObjectPackListItemAction(boolean selected, Function1 onClick, ObjectPackListItem item, ObjectId objectId, rl5 state, AsyncBitmap bitmap, LibrarySection section) {
        this.selected = selected;
        this.onClick = onClick;
        this.item = item;
        this.objectId = objectId;
        this.state = state;
        this.bitmap = bitmap;
        this.section = section;
    }

    @Override
    public final Object invoke(Object value) {
        return ObjectPackComponentsKt.r(selected, onClick, item, objectId, state, bitmap, section, (sr4) value);
    }
}
