/*
 * Dependency provider for AppDocumentFileSource. create wraps a GalleryRepository provider. Each
 * get asks that provider for a repository and passes it to newInstance, which can also be called
 * directly with a ready repository.
 */
package com.dalvavel.concepts.document;

import com.dalvavel.concepts.gallery.GalleryRepository;

import dagger.internal.Provider;

public final class AppDocumentFileSource_Factory implements Provider<AppDocumentFileSource> {
	private final Provider<GalleryRepository> galleryRepositoryProvider;

	private AppDocumentFileSource_Factory(Provider<GalleryRepository> galleryRepositoryProvider) {
		this.galleryRepositoryProvider = galleryRepositoryProvider;
	}

	@Override
	public AppDocumentFileSource get() {
		// The repository is fetched on every get, so every call builds a new
		// AppDocumentFileSource.
		return newInstance(galleryRepositoryProvider.get());
	}

	public static AppDocumentFileSource_Factory create(
			Provider<GalleryRepository> galleryRepositoryProvider) {
		return new AppDocumentFileSource_Factory(galleryRepositoryProvider);
	}

	public static AppDocumentFileSource newInstance(GalleryRepository galleryRepository) {
		return new AppDocumentFileSource(galleryRepository);
	}
}
