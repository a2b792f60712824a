/*
 * Builds the edit-pack form state from a pack view item, with optional overrides for name and
 * description. The apply-brush flags come from the loaded pack state's flag set, share and delete
 * availability come from the context menu entries, and object ids and revision are copied over.
 * After construction, two per-object lists are attached, thumbnails and names, both walked in the
 * state's object-id order so index i in each list refers to the same object. Names are looked up
 * in the supplied map of loaded objects rather than on the view item.
 */
package com.dalvavel.concepts.objects.domain.model.edit;

import com.dalvavel.concepts.common.model.AsyncBitmap;
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState;
import com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElementState;
import com.dalvavel.concepts.core.ui.library.Flag;
import com.dalvavel.concepts.core.ui.library.ObjectId;
import com.dalvavel.concepts.objects.model.details.PackViewItem;
import com.dalvavel.concepts.objects.model.list.PackContextMenuOption;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class EditObjectPackStateKt {
    public static final EditObjectPackState editObjectPackState(PackViewItem packViewState, String name, String description, Map<ObjectId, CanvasLibraryObjectElementState.Loaded> objects) {
        // A non-null override wins; passing null keeps the pack's current name, so an empty string
        // is a real override, not a reset.
        String packName = name == null ? packViewState.getName() : name;
        String resolvedDescription = description == null ? packViewState.getDescription() : description;
        // The description falls back to the view item's value and then to "", so the form never
        // receives a null description.
        if (resolvedDescription == null) {
            resolvedDescription = "";
        }
        String packDescription = resolvedDescription;
        CanvasLibraryPackViewElementState.Loaded loaded;
        AbstractCollection flags;
        CanvasLibraryPackViewElementState state = packViewState.getState();
        // Each flag is true only when the state, its loaded part and its flag set are all non-null
        // and contain the flag; any missing link yields false rather than throwing.
        boolean brushType = (state == null || (loaded = state.getLoaded()) == null || (flags = loaded.getFlags()) == null || !flags.contains(Flag.ApplyBrushType)) ? false : true;
        CanvasLibraryPackViewElementState sizeState = packViewState.getState();
        boolean size = (sizeState == null || (loaded = sizeState.getLoaded()) == null || (flags = loaded.getFlags()) == null || !flags.contains(Flag.ApplyBrushSize)) ? false : true;
        CanvasLibraryPackViewElementState colorState = packViewState.getState();
        boolean color = (colorState == null || (loaded = colorState.getLoaded()) == null || (flags = loaded.getFlags()) == null || !flags.contains(Flag.ApplyBrushColor)) ? false : true;
        boolean showResetPressure = packViewState.getShowResetPressure();
        boolean shared = packViewState.isShared();
        // Share and delete toggles mirror whether those options are present in the pack's context
        // menu list.
        boolean hasShare = packViewState.getContextMenuItems().contains(PackContextMenuOption.Share);
        boolean hasDelete = packViewState.getContextMenuItems().contains(PackContextMenuOption.Delete);
        List<ObjectId> objectIds = packViewState.getObjectIds();
        int revision = packViewState.getRevision();
        EditObjectPackState editState = new EditObjectPackState(packName, packDescription, brushType, size, color, showResetPressure, shared, hasShare, hasDelete, objectIds, revision);
        // Thumbnails follow object-id order; ids without a thumbnail yield a null entry, so this
        // list stays index-aligned with objectIds.
        Iterable thumbnailObjectIds = editState.getObjectIds();
        Collection thumbnails = new ArrayList();
        for (Object element : thumbnailObjectIds) {
            ObjectId objectId = (ObjectId) element;
            AsyncBitmap thumbnail = packViewState.getObjectThumbnails().get(objectId);
            if (thumbnail != null) {
                thumbnails.add(thumbnail);
            } else {
                thumbnails.add(null);
            }
        }
        // The list setters run after construction, so the state is only complete once both lists
        // are set before return.
        editState.setObjectThumbnails$objects((List) thumbnails);
        Iterable nameObjectIds = editState.getObjectIds();
        // Names are built in the same order as thumbnails, keeping the two lists index-aligned
        // with getObjectIds().
        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(nameObjectIds, 10));
        for (Object element : nameObjectIds) {
            CanvasLibraryObjectElementState.Loaded loadedObject = objects.get((ObjectId) element);
            String objectName;
            // An id missing from the objects map, or a loaded object with no name, contributes ""
            // so that alignment holds for every index.
            if (loadedObject == null || (objectName = loadedObject.getName()) == null) {
                objectName = "";
            }
            names.add(objectName);
        }
        editState.setObjectNames$objects((List) names);
        return editState;
    }
}
