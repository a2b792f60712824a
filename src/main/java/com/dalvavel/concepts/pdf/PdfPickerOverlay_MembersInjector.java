/*
 * A Dagger members injector that fills a PdfPickerOverlay's canvasViewModel field. create wraps a
 * Provider. Each injectMembers call asks that Provider for a value and assigns it through the
 * static helper.
 */
package com.dalvavel.concepts.pdf;

import com.dalvavel.concepts.viewmodel.CanvasViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PdfPickerOverlay_MembersInjector implements MembersInjector {
  private final Provider canvasViewModelProvider;

  public void injectMembers(Object instance) {
    // The raw MembersInjector entry point casts its argument, so passing anything but a
    // PdfPickerOverlay throws.
    injectMembers((PdfPickerOverlay) instance);
  }

  private PdfPickerOverlay_MembersInjector(Provider canvasViewModelProvider) {
    this.canvasViewModelProvider = canvasViewModelProvider;
  }

  public void injectMembers(PdfPickerOverlay instance) {
    injectCanvasViewModel(instance, (CanvasViewModel) canvasViewModelProvider.get());
  }

  public static MembersInjector create(Provider canvasViewModelProvider) {
    return new PdfPickerOverlay_MembersInjector(canvasViewModelProvider);
  }

  public static void injectCanvasViewModel(PdfPickerOverlay instance,
      CanvasViewModel canvasViewModel) {
    // The field is assigned directly, so canvasViewModel must stay visible to this package.
    instance.canvasViewModel = canvasViewModel;
  }
}
