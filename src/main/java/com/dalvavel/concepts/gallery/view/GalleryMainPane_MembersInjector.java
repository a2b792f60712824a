/*
 * Fills the galleryRepo field of a GalleryMainPane from a provider. This happens through either
 * the untyped MembersInjector entry point or the static injectGalleryRepo; instances come only
 * from create.
 */
package com.dalvavel.concepts.gallery.view;

import com.dalvavel.concepts.gallery.GalleryRepository;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class GalleryMainPane_MembersInjector implements MembersInjector {
    private final Provider galleryRepoProvider;

    private GalleryMainPane_MembersInjector(Provider galleryRepoProvider) {
        this.galleryRepoProvider = galleryRepoProvider;
    }

    public static MembersInjector create(Provider galleryRepoProvider) {
        return new GalleryMainPane_MembersInjector(galleryRepoProvider);
    }

    public void injectMembers(Object instance) {
        // Throws ClassCastException for any instance that is not a GalleryMainPane.
        injectMembers((GalleryMainPane) instance);
    }

    public void injectMembers(GalleryMainPane instance) {
        // Asks the provider for a repository on every call instead of keeping one.
        injectGalleryRepo(instance, (GalleryRepository) galleryRepoProvider.get());
    }

    public static void injectGalleryRepo(GalleryMainPane instance, GalleryRepository galleryRepo) {
        instance.galleryRepo = galleryRepo;
    }
}
