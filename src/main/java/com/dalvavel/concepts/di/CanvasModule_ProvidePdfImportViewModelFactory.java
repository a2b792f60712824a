/*
 * Builds a PdfImportViewModel from CanvasElements, ColorStates and the OverlaysViewModel by
 * delegating to CanvasModule.INSTANCE. The CanvasElements can come from the elements factory in
 * this package, which derives them from a Canvas. That places this view model at the end of a
 * chain running from Canvas to elements to import. get() resolves the three providers and passes
 * them to the static providePdfImportViewModel.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.ui.CanvasElements;
import com.dalvavel.concepts.dialog.OverlaysViewModel;
import com.dalvavel.concepts.pdf.PdfImportViewModel;
import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CanvasModule_ProvidePdfImportViewModelFactory
    implements Provider<PdfImportViewModel> {
  private final Provider<CanvasElements> canvasElementsProvider;

  private final Provider<ColorStates> colorStatesProvider;

  private final Provider<OverlaysViewModel> overlaysViewModelProvider;

  /**
   * Only create() calls this constructor. The providers are stored unresolved, so their inputs are
   * looked up only when get() runs.
   */
  private CanvasModule_ProvidePdfImportViewModelFactory(
      Provider<CanvasElements> canvasElementsProvider,
      Provider<ColorStates> colorStatesProvider,
      Provider<OverlaysViewModel> overlaysViewModelProvider) {
    this.canvasElementsProvider = canvasElementsProvider;
    this.colorStatesProvider = colorStatesProvider;
    this.overlaysViewModelProvider = overlaysViewModelProvider;
  }

  public static CanvasModule_ProvidePdfImportViewModelFactory create(
      Provider<CanvasElements> canvasElementsProvider,
      Provider<ColorStates> colorStatesProvider,
      Provider<OverlaysViewModel> overlaysViewModelProvider) {
    return new CanvasModule_ProvidePdfImportViewModelFactory(canvasElementsProvider, colorStatesProvider, overlaysViewModelProvider);
  }

  /**
   * Lets callers pass ready values. The module's view model is null-checked and returned as the
   * same reference.
   */
  public static PdfImportViewModel providePdfImportViewModel(CanvasElements canvasElements,
      ColorStates colorStates, OverlaysViewModel overlaysViewModel) {
    PdfImportViewModel pdfImportViewModel = CanvasModule.INSTANCE.providePdfImportViewModel(canvasElements, colorStates, overlaysViewModel);
    Preconditions.checkNotNull(pdfImportViewModel);
    return pdfImportViewModel;
  }

  @Override
  public PdfImportViewModel get() {
    // Providers are queried in order: elements, color states, then overlays. Nothing is retained
    // between calls.
    return providePdfImportViewModel(canvasElementsProvider.get(), colorStatesProvider.get(), overlaysViewModelProvider.get());
  }
}
