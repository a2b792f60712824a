/*
 * Produces an ExportViewModel by gathering seven collaborators and passing them to
 * CanvasModule.INSTANCE. They are the fragments and app view models, user preferences, a ValueFlow
 * held as drawingName, import/export support, export memory diagnostics and a Context. create()
 * captures one provider per collaborator. get() resolves them all and hands them to the static
 * provideExportViewModel, which checks the module's result before returning it. Nothing is cached,
 * so every get() queries all seven providers again and calls the module again.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.diagnostics.ExportMemoryDiagnostics;
import com.dalvavel.concepts.importsupport.ImportExport;
import com.dalvavel.concepts.overlays.ExportViewModel;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import dagger.internal.Provider;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.StateFlow;

public final class CanvasModule_ProvideExportViewModelFactory implements Provider<ExportViewModel> {
  private final Provider<FragmentsViewModel> fragmentsViewModelProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * This is the only ValueFlow among the seven inputs, so putting it in another argument slot
   * would not compile.
   */
  private final Provider<StateFlow> drawingNameProvider;

  private final Provider<ImportExport> importExportProvider;

  private final Provider<ExportMemoryDiagnostics> exportMemoryDiagnosticsProvider;

  private final Provider<Context> contextProvider;

  /**
   * The parameter order matches the module method. create(), this constructor and get() each
   * repeat that order, so all three must change together when an input is added or removed.
   */
  private CanvasModule_ProvideExportViewModelFactory(
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<AppViewModel> appViewModelProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<StateFlow> drawingNameProvider,
      Provider<ImportExport> importExportProvider,
      Provider<ExportMemoryDiagnostics> exportMemoryDiagnosticsProvider,
      Provider<Context> contextProvider) {
    this.fragmentsViewModelProvider = fragmentsViewModelProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.drawingNameProvider = drawingNameProvider;
    this.importExportProvider = importExportProvider;
    this.exportMemoryDiagnosticsProvider = exportMemoryDiagnosticsProvider;
    this.contextProvider = contextProvider;
  }

  public static CanvasModule_ProvideExportViewModelFactory create(
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<AppViewModel> appViewModelProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<StateFlow> drawingNameProvider,
      Provider<ImportExport> importExportProvider,
      Provider<ExportMemoryDiagnostics> exportMemoryDiagnosticsProvider,
      Provider<Context> contextProvider) {
    return new CanvasModule_ProvideExportViewModelFactory(fragmentsViewModelProvider, appViewModelProvider, userPreferencesProvider, drawingNameProvider, importExportProvider, exportMemoryDiagnosticsProvider, contextProvider);
  }

  /**
   * Callers that already hold the seven values can call this directly. The result goes through
   * NullChecks.checkNotNull and is returned unchanged.
   */
  public static ExportViewModel provideExportViewModel(FragmentsViewModel fragmentsViewModel,
      AppViewModel appViewModel, UserPreferences userPreferences,
      StateFlow drawingName, ImportExport importExport,
      ExportMemoryDiagnostics exportMemoryDiagnostics, Context context) {
    ExportViewModel exportViewModel = CanvasModule.INSTANCE.provideExportViewModel(fragmentsViewModel, appViewModel, userPreferences, drawingName, importExport, exportMemoryDiagnostics, context);
    Preconditions.checkNotNull(exportViewModel);
    return exportViewModel;
  }

  @Override
  public ExportViewModel get() {
    // Providers are queried left to right, with the Context fetched last. A failure in an earlier
    // provider means the later ones are never queried.
    return provideExportViewModel(fragmentsViewModelProvider.get(), appViewModelProvider.get(), userPreferencesProvider.get(), drawingNameProvider.get(), importExportProvider.get(), exportMemoryDiagnosticsProvider.get(), contextProvider.get());
  }
}
