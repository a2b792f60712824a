/*
 * Gives typed access to the twenty-five views of the header_bar_content layout. The layout is
 * inflated straight into a parent the caller supplies, so the binding's root is that parent rather
 * than a view of its own. inflate attaches the layout to the parent and then passes the parent to
 * bind. bind can also be called on its own with any view that already holds these children. It
 * looks up each required id under the root in a fixed order and, at the first miss, reports the
 * missing resource name instead of building the binding.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView;
import com.dalvavel.concepts.gallery.HeaderSearchView;
import com.dalvavel.concepts.view.ControlsToggles;
import com.dalvavel.concepts.view.HeaderAccountButton;
import com.dalvavel.concepts.view.HeaderBarButton;
import com.dalvavel.concepts.view.HeaderButtonsLinearContainerView;
import com.dalvavel.concepts.view.HeaderButtonsView;
import com.dalvavel.concepts.view.HeaderDrawingTitle;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * Holds one final reference per view found by bind; the constructor is private, so instances come
 * only from bind, directly or through inflate.
 */
public final class HeaderBarContentBinding {
  /**
   * The view bind was given. After inflate this is the caller's parent, because the two-argument
   * inflate attaches the new views to that parent and bind is then called on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderAccountButton accountButton;

  @NonNull
  public final ImageButton accountIconButton;

  @NonNull
  public final ImageButton accountPhotoButton;

  @NonNull
  public final ImageButton backupButton;

  @NonNull
  public final HeaderButtonsView buttonsContainer;

  @NonNull
  public final HeaderButtonsLinearContainerView buttonsList;

  @NonNull
  public final ControlsToggles controlsToggles;

  @NonNull
  public final View divider;

  @NonNull
  public final HeaderDrawingTitle drawingName;

  @NonNull
  public final ImageButton ellipsisButton;

  @NonNull
  public final HeaderBarButton exportButton;

  @NonNull
  public final HeaderBarButton fullScreenModeButton;

  @NonNull
  public final HeaderBarButton helpButton;

  @NonNull
  public final HeaderBarButton importButton;

  @NonNull
  public final HeaderBarButton layersButton;

  @NonNull
  public final MeasurementsStatusBarView measurementsStatusBarView;

  @NonNull
  public final ImageButton navigationButton;

  @NonNull
  public final LinearLayout navigationContainer;

  @NonNull
  public final HeaderBarButton objectsButton;

  @NonNull
  public final HeaderBarButton precisionButton;

  @NonNull
  public final TextView proButton;

  @NonNull
  public final HeaderSearchView searchView;

  @NonNull
  public final HeaderBarButton settingsButton;

  @NonNull
  public final TextView sideBarToggle;

  @NonNull
  public final LinearLayout topLeftContainer;

  /**
   * Only stores references and checks nothing, so every argument must already be non-null; bind
   * ensures this by building the object only after all twenty-five lookups succeed.
   */
  private HeaderBarContentBinding(@NonNull View rootView, @NonNull HeaderAccountButton accountButton,
      @NonNull ImageButton accountIconButton, @NonNull ImageButton accountPhotoButton,
      @NonNull ImageButton backupButton, @NonNull HeaderButtonsView buttonsContainer,
      @NonNull HeaderButtonsLinearContainerView buttonsList,
      @NonNull ControlsToggles controlsToggles, @NonNull View divider,
      @NonNull HeaderDrawingTitle drawingName, @NonNull ImageButton ellipsisButton,
      @NonNull HeaderBarButton exportButton, @NonNull HeaderBarButton fullScreenModeButton,
      @NonNull HeaderBarButton helpButton, @NonNull HeaderBarButton importButton,
      @NonNull HeaderBarButton layersButton,
      @NonNull MeasurementsStatusBarView measurementsStatusBarView,
      @NonNull ImageButton navigationButton, @NonNull LinearLayout navigationContainer,
      @NonNull HeaderBarButton objectsButton, @NonNull HeaderBarButton precisionButton,
      @NonNull TextView proButton, @NonNull HeaderSearchView searchView,
      @NonNull HeaderBarButton settingsButton, @NonNull TextView sideBarToggle,
      @NonNull LinearLayout topLeftContainer) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.accountIconButton = accountIconButton;
    this.accountPhotoButton = accountPhotoButton;
    this.backupButton = backupButton;
    this.buttonsContainer = buttonsContainer;
    this.buttonsList = buttonsList;
    this.controlsToggles = controlsToggles;
    this.divider = divider;
    this.drawingName = drawingName;
    this.ellipsisButton = ellipsisButton;
    this.exportButton = exportButton;
    this.fullScreenModeButton = fullScreenModeButton;
    this.helpButton = helpButton;
    this.importButton = importButton;
    this.layersButton = layersButton;
    this.measurementsStatusBarView = measurementsStatusBarView;
    this.navigationButton = navigationButton;
    this.navigationContainer = navigationContainer;
    this.objectsButton = objectsButton;
    this.precisionButton = precisionButton;
    this.proButton = proButton;
    this.searchView = searchView;
    this.settingsButton = settingsButton;
    this.sideBarToggle = sideBarToggle;
    this.topLeftContainer = topLeftContainer;
  }

  /**
   * Returns the same view bind received; after inflate that is the caller's parent, which is
   * already part of the caller's hierarchy.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Offers no option to leave the views detached: the two-argument LayoutInflater.inflate always
   * adds them to parent and returns parent, which is why parent, not a new root, goes to bind.
   */
  @NonNull
  public static HeaderBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is handed to ProtoKeyDispatcher.throwNullPointer with the name "parent" before
    // anything is inflated, since the @NonNull annotation does not stop a null at run time.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    // The return value is not kept because this overload returns parent itself when a parent is
    // given.
    inflater.inflate(R.layout.header_bar_content, parent);
    // All lookups in bind therefore use parent as their root.
    return HeaderBarContentBinding.bind(parent);
  }

  /**
   * Never returns a partly filled binding. A view that has the right id but the wrong class makes
   * its cast throw ClassCastException instead of producing the missing-view message.
   */
  @NonNull
  public static HeaderBarContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id always holds the id of the latest lookup, so when a break leaves this block it names the
    // view that was not found. A full pass never leaves the block normally because it ends in a
    // return.
    missingId: {
      // Lookups follow field order, which decides which id is reported when several are absent.
      // For example, if accountIconButton and backupButton were both missing, only
      // accountIconButton would be named.
      id = R.id.accountButton;
      // Casting a null result is legal in Java, so a missing view reaches the null check below
      // rather than failing at the cast.
      HeaderAccountButton accountButton = (HeaderAccountButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.accountIconButton;
      ImageButton accountIconButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (accountIconButton == null) {
        break missingId;
      }

      id = R.id.accountPhotoButton;
      ImageButton accountPhotoButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (accountPhotoButton == null) {
        break missingId;
      }

      id = R.id.backupButton;
      ImageButton backupButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (backupButton == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      HeaderButtonsView buttonsContainer = (HeaderButtonsView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.buttonsList;
      HeaderButtonsLinearContainerView buttonsList = (HeaderButtonsLinearContainerView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (buttonsList == null) {
        break missingId;
      }

      id = R.id.controlsToggles;
      ControlsToggles controlsToggles = (ControlsToggles) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (controlsToggles == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View with no cast, so a view of any class with this id is accepted.
      View divider = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drawingName;
      HeaderDrawingTitle drawingName = (HeaderDrawingTitle) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (drawingName == null) {
        break missingId;
      }

      id = R.id.ellipsisButton;
      ImageButton ellipsisButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (ellipsisButton == null) {
        break missingId;
      }

      id = R.id.exportButton;
      HeaderBarButton exportButton = (HeaderBarButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.fullScreenModeButton;
      HeaderBarButton fullScreenModeButton = (HeaderBarButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (fullScreenModeButton == null) {
        break missingId;
      }

      id = R.id.helpButton;
      HeaderBarButton helpButton = (HeaderBarButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.importButton;
      HeaderBarButton importButton = (HeaderBarButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.layersButton;
      HeaderBarButton layersButton = (HeaderBarButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (layersButton == null) {
        break missingId;
      }

      // This is the only id in the list whose spelling differs from its field name, so it is the
      // one to check when renaming.
      id = R.id.measurements_status_bar_view;
      MeasurementsStatusBarView measurementsStatusBarView = (MeasurementsStatusBarView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (measurementsStatusBarView == null) {
        break missingId;
      }

      id = R.id.navigationButton;
      ImageButton navigationButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.navigationContainer;
      LinearLayout navigationContainer = (LinearLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.objectsButton;
      HeaderBarButton objectsButton = (HeaderBarButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (objectsButton == null) {
        break missingId;
      }

      id = R.id.precisionButton;
      HeaderBarButton precisionButton = (HeaderBarButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (precisionButton == null) {
        break missingId;
      }

      id = R.id.proButton;
      // Typed only as TextView, so any TextView subclass with this id passes the cast.
      TextView proButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (proButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      HeaderSearchView searchView = (HeaderSearchView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      HeaderBarButton settingsButton = (HeaderBarButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.sideBarToggle;
      TextView sideBarToggle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (sideBarToggle == null) {
        break missingId;
      }

      id = R.id.topLeftContainer;
      LinearLayout topLeftContainer = (LinearLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (topLeftContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The argument order must match the
      // constructor's parameter order: many neighbours share a type, such as the HeaderBarButton
      // run, so a swap would still compile and bind the wrong views.
      return new HeaderBarContentBinding(rootView, accountButton, accountIconButton,
          accountPhotoButton, backupButton, buttonsContainer, buttonsList, controlsToggles, divider,
          drawingName, ellipsisButton, exportButton, fullScreenModeButton, helpButton, importButton,
          layersButton, measurementsStatusBarView, navigationButton, navigationContainer,
          objectsButton, precisionButton, proButton, searchView, settingsButton, sideBarToggle,
          topLeftContainer);
    }
    // Runs only after a break and turns the last id tried into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The return null below is reached only if throwNullPointer returns instead of throwing.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
