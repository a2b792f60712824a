/*
 * Builds the image-pack detail rows: a search field first, then one row per photo in input order,
 * with editing enabled exactly when isReadOnly is false.
 */
package com.dalvavel.concepts.objects.domain.model.images;

import com.dalvavel.concepts.objects.ImagesPackViewState;
import com.dalvavel.concepts.objects.model.Photo;

import java.util.List;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ImagesPackDetailStateKt {
    public static final ImagesPackDetailState buildImagesPackDetailsState(ImagesPackViewState packViewState, List<Photo> photos, boolean isReadOnly) {
        List objects = CollectionsKt.createListBuilder();
        objects.add(ImagesPackDetailItem.SearchTextField.INSTANCE);
        for (Object element : photos) {
            Photo photo = (Photo) element;
            objects.add(new ImagesPackDetailItem.ImagesPackPhoto(photo));
        }
        // An empty photo list still yields one row, the search field.
        List items = CollectionsKt.build(objects);
        return new ImagesPackDetailState(packViewState, photos, items, !isReadOnly);
    }
}
