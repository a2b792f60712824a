/*
 * Supplies ImportLauncher objects for injection. Unlike the AppModule factories, it holds a
 * specific ImportLauncherModule instance along with four providers. On get, it resolves the
 * Context, FragmentsViewModel, AppViewModel and ImageFreeUsage providers in that order and passes
 * the values to that module's provideImportLauncher. A null result throws.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.ImportLauncher;
import com.dalvavel.concepts.importsupport.ImageFreeUsage;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ImportLauncherModule_ProvideImportLauncherFactory implements Factory<ImportLauncher> {
  /**
   * Fixed at construction; the module's own state, if any, is shared by every launcher this
   * factory produces.
   */
  private final ImportLauncherModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FragmentsViewModel> fragmentsViewModelProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<ImageFreeUsage> imageFreeUsageProvider;

  private ImportLauncherModule_ProvideImportLauncherFactory(ImportLauncherModule module,
      Provider<Context> contextProvider, Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<AppViewModel> appViewModelProvider,
      Provider<ImageFreeUsage> imageFreeUsageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fragmentsViewModelProvider = fragmentsViewModelProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.imageFreeUsageProvider = imageFreeUsageProvider;
  }

  @Override
  public ImportLauncher get() {
    // Arguments are evaluated left to right, so the context provider runs first and the image
    // usage provider last; reordering parameters would change that order.
    return provideImportLauncher(module, contextProvider.get(), fragmentsViewModelProvider.get(), appViewModelProvider.get(), imageFreeUsageProvider.get());
  }

  /**
   * The only way to build this factory, since the constructor is private; the module and providers
   * are stored as given, with no null checks.
   */
  public static ImportLauncherModule_ProvideImportLauncherFactory create(
      ImportLauncherModule module, Provider<Context> contextProvider,
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<AppViewModel> appViewModelProvider,
      Provider<ImageFreeUsage> imageFreeUsageProvider) {
    return new ImportLauncherModule_ProvideImportLauncherFactory(module, contextProvider, fragmentsViewModelProvider, appViewModelProvider, imageFreeUsageProvider);
  }

  /**
   * Takes the module as an explicit argument because provideImportLauncher is an instance method.
   */
  public static ImportLauncher provideImportLauncher(ImportLauncherModule instance,
      Context context, FragmentsViewModel fragmentsViewModel, AppViewModel appViewModel,
      ImageFreeUsage imageFreeUsage) {
    return Preconditions.checkNotNullFromProvides(instance.provideImportLauncher(context, fragmentsViewModel, appViewModel, imageFreeUsage));
  }
}
