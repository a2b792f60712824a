/*
 * Turns a pack view item into the flat, ordered row list shown on the pack details screen, plus
 * the surrounding screen flags. The rows are: title, optional credits, search and view toggle, an
 * optional favorites block (heading, favorite objects, break), every object, then an optional
 * add-object row. The add-object button state is chosen once and used both for that row and for
 * the highlighted flag on the result. Object rows read every per-object value through the view
 * item's lookup methods keyed by ObjectId.
 */
package com.dalvavel.concepts.objects.domain.model.details;

import com.dalvavel.concepts.core.ui.library.ObjectId;
import com.dalvavel.concepts.core.ui.library.PackCreator;
import com.dalvavel.concepts.objects.model.details.ObjectContextMenuOptionKt;
import com.dalvavel.concepts.objects.model.details.ObjectPackViewItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PackDetailsKt {
    public static final ObjectPackDetailState buildObjectPackDetailsState(ObjectPackViewItem packViewState, boolean viewToggle, boolean showTitleOptions, String searchQuery, boolean highlightAddObject, String focusItemViewId) {
        AddObjectButtonState addObjectButtonState;
        // Highlighting takes precedence over the add permission: with highlightAddObject true the
        // button is Highlighted even when getCanAddObject() is false.
        if (highlightAddObject) {
            addObjectButtonState = AddObjectButtonState.Highlighted;
        } else if (packViewState.getCanAddObject()) {
            addObjectButtonState = AddObjectButtonState.Enabled;
        } else {
            addObjectButtonState = AddObjectButtonState.Disabled;
        }
        List objects = CollectionsKt.createListBuilder();
        objects.add(new ObjectPackDetailsItem.Title(packViewState.getName(), packViewState.getDescription(), packViewState.isFavorite(), packViewState.isShared(), packViewState.getContextMenuItems(), showTitleOptions, packViewState.getBuyButtonState()));
        PackCreator author = packViewState.getAuthor();
        if (author != null) {
            objects.add(new ObjectPackDetailsItem.Credits(author.getName(), author.getUrl()));
        }
        objects.add(new ObjectPackDetailsItem.SearchAndViewToggle(viewToggle));
        // The favorites heading and the closing Break are both keyed on the same non-empty check,
        // so they always appear together or not at all.
        if (!packViewState.getFavoriteObjectIds().isEmpty()) {
            objects.add(ObjectPackDetailsItem.FavoritesHeading.INSTANCE);
        }
        Iterable favoriteObjectIds = packViewState.getFavoriteObjectIds();
        // collectionSizeOrDefault presizes the list to the source's size when it is a Collection,
        // otherwise to 10; it only affects capacity.
        Collection favoriteItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(favoriteObjectIds, 10));
        for (Object item : favoriteObjectIds) {
            ObjectId objectId = (ObjectId) item;
            // Rows in the favorites block pass true for both boolean flags, which separates them
            // from the same object's row in the main list below.
            favoriteItems.add(new ObjectPackDetailsItem.Object(objectId, packViewState.objectName(objectId), packViewState.objectDescription(objectId), packViewState.objectThumbnailBitmap(objectId), true, true, packViewState.objectImportable(objectId), packViewState.objectLocked(objectId), Boolean.valueOf(packViewState.isEditable()), packViewState.objectIssues(objectId)));
        }
        objects.addAll((List) favoriteItems);
        if (!packViewState.getFavoriteObjectIds().isEmpty()) {
            objects.add(ObjectPackDetailsItem.Break.INSTANCE);
        }
        Iterable objectIds = packViewState.getObjectIds();
        Collection objectItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(objectIds, 10));
        for (Object item : objectIds) {
            ObjectId objectId = (ObjectId) item;
            // Favorite objects appear a second time here; this row's favorite flag comes from
            // membership in getFavoriteObjectIds(), and the second flag is always false.
            objectItems.add(new ObjectPackDetailsItem.Object(objectId, packViewState.objectName(objectId), packViewState.objectDescription(objectId), packViewState.objectThumbnailBitmap(objectId), packViewState.getFavoriteObjectIds().contains(objectId), false, packViewState.objectImportable(objectId), packViewState.objectLocked(objectId), Boolean.valueOf(packViewState.isEditable()), packViewState.objectIssues(objectId)));
        }
        objects.addAll((List) objectItems);
        // The add-object row exists only for editable packs; a non-editable pack still computes
        // addObjectButtonState, which is used at the return.
        if (packViewState.isEditable()) {
            objects.add(new ObjectPackDetailsItem.AddObject(addObjectButtonState));
        }
        List items = CollectionsKt.build(objects);
        // The highlighted flag is true only when highlightAddObject was set, since that is the
        // single path to Highlighted.
        return new ObjectPackDetailState(packViewState, packViewState.isLocked(), viewToggle, searchQuery, addObjectButtonState == AddObjectButtonState.Highlighted, ObjectContextMenuOptionKt.buildObjectContextMenuOptions(packViewState.getCanAddObject()), focusItemViewId, packViewState.getWarning(), items);
    }
}
