/*
 * Populates four fields of a DialogGestures, namely the tool icon map, ColorStates,
 * BugsnagStateRecorder and FragmentsViewModel, from Providers captured at construction.
 * injectMembers asks each Provider once, in that fixed order, and hands each value to a matching
 * static setter that assigns the field directly. The setters can also be called alone to set a
 * single field.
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
public final class DialogGestures_MembersInjector implements MembersInjector<DialogGestures> {
  // Yields the map from BrushId to icon Bitmap; whatever map the Provider returns is assigned as
  // is, with no copy made here.
  private final Provider<Map<BrushId, Bitmap>> toolIconsProvider;

  private final Provider<ColorStates> colorStatesProvider;

  private final Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider;

  private final Provider<FragmentsViewModel> viewModelProvider;

  // None of the four Providers is checked for null here; a null one fails only when injectMembers
  // calls get() on it.
  public DialogGestures_MembersInjector(Provider<Map<BrushId, Bitmap>> toolIconsProvider,
      Provider<ColorStates> colorStatesProvider,
      Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider,
      Provider<FragmentsViewModel> viewModelProvider) {
    this.toolIconsProvider = toolIconsProvider;
    this.colorStatesProvider = colorStatesProvider;
    this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DialogGestures> create(
      Provider<Map<BrushId, Bitmap>> toolIconsProvider, Provider<ColorStates> colorStatesProvider,
      Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider,
      Provider<FragmentsViewModel> viewModelProvider) {
    return new DialogGestures_MembersInjector(toolIconsProvider, colorStatesProvider, bugsnagStateRecorderProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(DialogGestures instance) {
    // Each get() runs just before its setter, so if a Provider throws, fields set by earlier lines
    // stay set and later ones stay unset.
    injectToolIcons(instance, toolIconsProvider.get());
    injectColorStates(instance, colorStatesProvider.get());
    injectBugsnagStateRecorder(instance, bugsnagStateRecorderProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectToolIcons(DialogGestures instance,
      Map<BrushId, Bitmap> toolIcons) {
    instance.toolIcons = toolIcons;
  }

  public static void injectColorStates(DialogGestures instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectBugsnagStateRecorder(DialogGestures instance,
      BugsnagStateRecorder bugsnagStateRecorder) {
    instance.bugsnagStateRecorder = bugsnagStateRecorder;
  }

  public static void injectViewModel(DialogGestures instance, FragmentsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
