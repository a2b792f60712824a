/*
 * Sets the galleryRepo field of a SearchResultsPanel from a GalleryRepository provider. Instances
 * are built only through create.
 */
package com.dalvavel.concepts.gallery.view;

import com.dalvavel.concepts.gallery.GalleryRepository;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class SearchResultsPanel_MembersInjector implements MembersInjector {
    private final Provider galleryRepoProvider;

    private SearchResultsPanel_MembersInjector(
            Provider galleryRepoProvider) {
        this.galleryRepoProvider = galleryRepoProvider;
    }

    public static MembersInjector create(
            Provider galleryRepoProvider) {
        return new SearchResultsPanel_MembersInjector(galleryRepoProvider);
    }

    public void injectMembers(Object instance) {
        // Casting here makes any instance that is not a SearchResultsPanel throw
        // ClassCastException.
        injectMembers((SearchResultsPanel) instance);
    }

    public void injectMembers(SearchResultsPanel instance) {
        // Fetches a fresh value from the provider on each call.
        injectGalleryRepo(instance, (GalleryRepository) galleryRepoProvider.get());
    }

    public static void injectGalleryRepo(SearchResultsPanel instance,
                                         GalleryRepository galleryRepo) {
        // Assigns the field directly, so it must remain visible within this package.
        instance.galleryRepo = galleryRepo;
    }
}
