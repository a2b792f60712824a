/*
 * Holds the string ids used to key the fixed, non-object rows of the pack details list.
 */
package com.dalvavel.concepts.objects.domain.model.details;

public final class ObjectPackDetailsItemKt {
    private static final String listIdAddObject = "detailsAddObject";
    private static final String listIdBreak = "detailsBreak";
    private static final String listIdCredits = "detailsCredits";
    private static final String listIdFavoritesHeading = "listIdFavoritesHeading";
    private static final String listIdListType = "detailsListType";
    private static final String listIdTitle = "detailsTitle";
}
