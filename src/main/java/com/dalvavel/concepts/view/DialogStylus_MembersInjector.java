/*
 * Populates the same four fields on a DialogStylus that DialogGestures receives, drawing
 * ColorStates, the tool icon map, BugsnagStateRecorder and FragmentsViewModel from Providers kept
 * since construction. injectMembers fetches each value once per call and passes it to a static
 * setter that writes the field directly.
 */
package com.dalvavel.concepts.view;

import android.graphics.Bitmap;

import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.common.model.BrushId;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialogStylus_MembersInjector implements MembersInjector<DialogStylus> {
  private final Provider<ColorStates> colorStatesProvider;

  private final Provider<Map<BrushId, Bitmap>> toolIconsProvider;

  private final Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider;

  private final Provider<FragmentsViewModel> viewModelProvider;

  // Parameter order differs from DialogGestures_MembersInjector, with ColorStates first and the
  // icon map second, so callers wiring both classes must not reuse one argument list.
  public DialogStylus_MembersInjector(Provider<ColorStates> colorStatesProvider,
      Provider<Map<BrushId, Bitmap>> toolIconsProvider,
      Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider,
      Provider<FragmentsViewModel> viewModelProvider) {
    this.colorStatesProvider = colorStatesProvider;
    this.toolIconsProvider = toolIconsProvider;
    this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DialogStylus> create(Provider<ColorStates> colorStatesProvider,
      Provider<Map<BrushId, Bitmap>> toolIconsProvider,
      Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider,
      Provider<FragmentsViewModel> viewModelProvider) {
    return new DialogStylus_MembersInjector(colorStatesProvider, toolIconsProvider, bugsnagStateRecorderProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(DialogStylus instance) {
    // Injection order is ColorStates, icons, recorder, then view model; if a get() throws, only
    // the fields before it have been assigned.
    injectColorStates(instance, colorStatesProvider.get());
    injectToolIcons(instance, toolIconsProvider.get());
    injectBugsnagStateRecorder(instance, bugsnagStateRecorderProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectColorStates(DialogStylus instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectToolIcons(DialogStylus instance, Map<BrushId, Bitmap> toolIcons) {
    instance.toolIcons = toolIcons;
  }

  public static void injectBugsnagStateRecorder(DialogStylus instance,
      BugsnagStateRecorder bugsnagStateRecorder) {
    instance.bugsnagStateRecorder = bugsnagStateRecorder;
  }

  // Assigns whatever FragmentsViewModel is passed, null included, replacing any earlier value on
  // the instance.
  public static void injectViewModel(DialogStylus instance, FragmentsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
