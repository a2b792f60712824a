/*
 * Supplies ObjectsRepository by resolving a Context, CanvasElements and PexelsApi from three
 * providers and passing them to ObjectsModule.INSTANCE.provideObjectsRepository. create() stores
 * the providers. get() resolves them on every call and delegates to the static
 * provideObjectsRepository, which rejects a null repository.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.core.ui.CanvasElements;
import com.dalvavel.concepts.objects.api.PexelsApi;
import com.dalvavel.concepts.objects.data.ObjectsRepository;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class ObjectsModule_ProvideObjectsRepositoryFactory implements Provider {
  private final Provider contextProvider;

  private final Provider canvasElementsProvider;

  private final Provider pexelsApiProvider;

  private ObjectsModule_ProvideObjectsRepositoryFactory(Provider contextProvider,
      Provider canvasElementsProvider, Provider pexelsApiProvider) {
    this.contextProvider = contextProvider;
    this.canvasElementsProvider = canvasElementsProvider;
    this.pexelsApiProvider = pexelsApiProvider;
  }

  @Override
  public ObjectsRepository get() {
    // There is no memoization: each call makes the module read the density and the default locale
    // again, so a locale change between calls produces a repository with a different tag.
    return ObjectsModule_ProvideObjectsRepositoryFactory.provideObjectsRepository((Context) contextProvider.get(), (CanvasElements) canvasElementsProvider.get(), (PexelsApi) pexelsApiProvider.get());
  }

  public static ObjectsModule_ProvideObjectsRepositoryFactory create(Provider contextProvider,
      Provider canvasElementsProvider, Provider pexelsApiProvider) {
    return new ObjectsModule_ProvideObjectsRepositoryFactory(contextProvider, canvasElementsProvider, pexelsApiProvider);
  }

  public static ObjectsRepository provideObjectsRepository(Context context,
      CanvasElements canvasElements, PexelsApi pexelsApi) {
    ObjectsRepository repository = ObjectsModule.INSTANCE.provideObjectsRepository(context, canvasElements, pexelsApi);
    // Throws instead of returning null to the places that inject it.
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
