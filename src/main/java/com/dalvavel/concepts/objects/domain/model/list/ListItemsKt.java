/*
 * Maps every library list row to a string view id used to identify that row in the list. Pack rows
 * combine the numeric pack id with a section-specific suffix, so the same pack shown in several
 * sections gets distinct ids. Rows with no identity beyond their type get a fixed constant, a
 * search no-results row is prefixed by its section's name, and spacers append their own view id. A
 * row type not listed falls through to NoWhenBranchMatchedException, so adding a new
 * ObjectListItem subtype requires a new branch here.
 */
package com.dalvavel.concepts.objects.domain.model.list;

import kotlin.NoWhenBranchMatchedException;

public final class ListItemsKt {
    /**
     * Ids for rows that only this file resolves; the public ids below can also be used by other
     * code to refer to specific rows.
     */
    private static final String listIdImageSection = "imageSection";
    private static final String listIdImagesContent = "imagesContent";
    private static final String listIdObjectSearchNoResults = "objectSearchNoResults";
    private static final String listIdSearchComplete = "searchComplete";
    private static final String listIdSearchError = "searchError";
    private static final String listIdSearchNoResults = "searchNoResults";
    private static final String listIdSearchResults = "searchResults";
    private static final String listIdSearchShowMore = "listIdSearchShowMore";
    public static final String listIdObjectMyPacksTapToCreate = "objectsMyPacksTapToCreate";
    public static final String listIdObjectMarketFreeSamplesBanner = "listIdObjectMarketFreeSamplesBanner";
    public static final String listIdObjectMyPacks = "objectsMyPacks";
    public static final String listIdObjectSharedWithMePacks = "objectsSharedWithMePacks";
    public static final String listIdObjectFavorites = "objectsFavorites";
    public static final String listIdObjectEmpty = "objectsFavoritesEmpty";
    public static final String listIdObjectMarket = "objectsMarket";
    public static final String listIdObjectSharedWithMeLockedBanner = "listIdObjectSharedWithMeLockedBanner";
    public static final String listIdObjectMyPacksLockedBanner = "listIdObjectMyPacksLockedBanner";
    public static final String listIdObjectSharedWithMeSignInBanner = "listIdObjectSharedWithMePacksSignInBanner";
    public static final String listIdObjectSharedWithMeNoAcceptedPacks = "listIdObjectSharedWithMeNoAcceptedPacks";
    public static final String listIdObjectMyPacksSignInBanner = "listIdObjectMyPacksSignInBanner";
    /**
     * Suffixes are appended directly to the decimal pack id with no separator beyond the leading
     * dash.
     */
    public static final String listIdObjectPackSuffix = "-packId";
    public static final String listIdObjectPackSuffixMarket = "-packId-market";
    public static final String listIdObjectPackSuffixMyPacks = "-packId-mypacks";
    public static final String listIdObjectPackSuffixFavorites = "-packId-favorites";
    public static final String listIdObjectPackSuffixSharedWithMePack = "-packId-sharedWithMe";
    public static final String listIdObjectSuffix = "-objectId";

    /**
     * Returns a string built only from the row's type and, for some types, its id or section; two
     * rows of the same fixed-id type get equal ids.
     */
    public static final String viewId(ObjectListItem objectListItem) {
        if (objectListItem instanceof ObjectListItem.ObjectsSearchNoResults) {
            // Concatenates the section's name() with the suffix, e.g. a section whose name() is
            // "Market" gives "MarketobjectSearchNoResults", so searches in different sections get
            // different ids.
            return ((ObjectListItem.ObjectsSearchNoResults) objectListItem).getSection().name() + listIdObjectSearchNoResults;
        }
        if (objectListItem instanceof ObjectListItem.Pack.MarketPack) {
            // Long plus String concatenation, e.g. pack id 42 gives "42-packId-market".
            long marketPackId = ((ObjectListItem.Pack.MarketPack) objectListItem).getPackId().getValue();
            return marketPackId + listIdObjectPackSuffixMarket;
        } else if (objectListItem instanceof ObjectListItem.Pack.FavoritePack) {
            // The favorites suffix lets a pack that also appears in the market section, e.g. id
            // 42, get "42-packId-favorites" instead of a clashing id.
            long favoritePackId = ((ObjectListItem.Pack.FavoritePack) objectListItem).getPackId().getValue();
            return favoritePackId + listIdObjectPackSuffixFavorites;
        } else if (objectListItem instanceof ObjectListItem.Pack.MyPack) {
            long myPackId = ((ObjectListItem.Pack.MyPack) objectListItem).getPackId().getValue();
            return myPackId + listIdObjectPackSuffixMyPacks;
        } else if (objectListItem instanceof ObjectListItem.Pack.SharedWithMePack) {
            long sharedPackId = ((ObjectListItem.Pack.SharedWithMePack) objectListItem).getPackId().getValue();
            return sharedPackId + listIdObjectPackSuffixSharedWithMePack;
        } else if (objectListItem instanceof ObjectListItem.ObjectMarketSection) {
            return listIdObjectMarket;
        } else {
            if (objectListItem instanceof ObjectListItem.ObjectFavoritesSection) {
                return listIdObjectFavorites;
            }
            if (objectListItem instanceof ObjectListItem.ObjectFavoritesEmpty) {
                return listIdObjectEmpty;
            }
            if (objectListItem instanceof ObjectListItem.ObjectMyPacksSection) {
                return listIdObjectMyPacks;
            }
            if (objectListItem instanceof ObjectListItem.ObjectSharedWithMeSection) {
                return listIdObjectSharedWithMePacks;
            }
            if (objectListItem instanceof ObjectListItem.ObjectMyPacksTapToCreate) {
                return listIdObjectMyPacksTapToCreate;
            }
            if (objectListItem instanceof ObjectListItem.ObjectMyPacksLockedBanner) {
                return listIdObjectMyPacksLockedBanner;
            }
            if (objectListItem instanceof ObjectListItem.SharedWithMeLockedBanner) {
                return listIdObjectSharedWithMeLockedBanner;
            }
            if (objectListItem instanceof ObjectListItem.ImagesSection) {
                return listIdImageSection;
            }
            if (objectListItem instanceof ObjectListItem.ImagesSearchResults) {
                return listIdSearchResults;
            }
            if (objectListItem instanceof ObjectListItem.ImagesSearchShowMore) {
                return listIdSearchShowMore;
            }
            if (objectListItem instanceof ObjectListItem.ImagesSearchComplete) {
                return listIdSearchComplete;
            }
            if (objectListItem instanceof ObjectListItem.ImagesSearchNoResults) {
                return listIdSearchNoResults;
            }
            if (objectListItem instanceof ObjectListItem.ImagesSearchError) {
                return listIdSearchError;
            }
            if (objectListItem instanceof ObjectListItem.ImagesContent) {
                return listIdImagesContent;
            }
            if (objectListItem instanceof ObjectListItem.ObjectMarketFreeSamplesBanner) {
                return listIdObjectMarketFreeSamplesBanner;
            }
            if (objectListItem instanceof ObjectListItem.MyPacksSignInBanner) {
                return listIdObjectMyPacksSignInBanner;
            }
            if (objectListItem instanceof ObjectListItem.SharedWithMeSignInBanner) {
                return listIdObjectSharedWithMeSignInBanner;
            }
            if (objectListItem instanceof ObjectListItem.SharedWithMeNoAcceptedPacks) {
                return listIdObjectSharedWithMeNoAcceptedPacks;
            }
            if (objectListItem instanceof ObjectListItem.Spacer) {
                // Gives "spacer" followed by the spacer's own view id, so several spacers can
                // coexist when their view ids differ.
                return "spacer" + ((ObjectListItem.Spacer) objectListItem).getViewId();
            }
            // Reached for any row type without a branch above, raising the Kotlin runtime's
            // exhaustive-when exception.
            throw new NoWhenBranchMatchedException();
        }
    }
}
