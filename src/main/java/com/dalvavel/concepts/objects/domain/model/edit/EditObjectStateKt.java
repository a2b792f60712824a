/*
 * Builds the edit state for a single object, preferring the canvas name over the local name and
 * turning the flag list into three apply-brush booleans.
 */
package com.dalvavel.concepts.objects.domain.model.edit;

import com.dalvavel.concepts.common.model.AsyncBitmap;
import com.dalvavel.concepts.core.ui.library.Flag;
import com.dalvavel.concepts.core.ui.library.ObjectId;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EditObjectStateKt {
    public static final EditObjectState editObjectState(ObjectId objectId, String localName, String canvasName, boolean isEditable, List<String> tags, List<? extends Flag> flags, Function1<? super ObjectId, ? extends AsyncBitmap> thumbnailProvider, boolean isLocked, String warning, EditObjectNavButtons navButtons) {
        String displayName;
        if (canvasName == null) {
            displayName = localName;
        } else {
            displayName = canvasName;
        }
        EditObjectState state = new EditObjectState(objectId, displayName, tags, isEditable, flags.contains(Flag.ApplyBrushType), flags.contains(Flag.ApplyBrushSize), flags.contains(Flag.ApplyBrushColor), isLocked, warning, navButtons);
        // The thumbnail is set after construction by calling the provider exactly once with this
        // object's id; its result may be null or still loading.
        state.setObjectThumbnail(thumbnailProvider.invoke(objectId));
        return state;
    }
}
