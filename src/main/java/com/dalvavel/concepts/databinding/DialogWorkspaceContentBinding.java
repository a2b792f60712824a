/*
 * Turns the dialog_workspace_content layout into one object that holds a typed reference to each
 * of its required child views. Callers either inflate the layout through one of the inflate
 * methods or pass an existing root to bind. Both routes end in bind, which looks up every id under
 * the root, stops at the first id it cannot find, and otherwise passes all references to the
 * private constructor. The fields are final and set only once, so a binding always reflects the
 * view tree it was built from. A new inflation needs a new binding.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.settings.ShortcutView;
import com.dalvavel.concepts.view.AutoHorizontalScrollView;
import com.dalvavel.concepts.view.CollapsableSection;
import com.dalvavel.concepts.view.GridSettingsView;
import com.dalvavel.concepts.view.UpgradeToProBanner;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class DialogWorkspaceContentBinding {
  /**
   * The root of the bound tree. bind casts the view it was given to ViewSwitcher, so a layout
   * whose root element is some other class fails with a ClassCastException instead of taking the
   * missing-view path.
   */
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final CollapsableSection artboardSection;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a view. bind finds the
   * included view by id and passes it to ArtboardsViewBinding.bind, so the included layout's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final ArtboardsViewBinding artboardsView;

  @NonNull
  public final TextView backgroundDescription;

  @NonNull
  public final AutoHorizontalScrollView backgroundsViewScrollView;

  @NonNull
  public final CollapsableSection canvasSection;

  @NonNull
  public final TextView digitalButton;

  @NonNull
  public final View digitalButtonUnderline;

  @NonNull
  public final AutoHorizontalScrollView digitalUnitsViewScrollView;

  @NonNull
  public final TextView editColor;

  @NonNull
  public final TextView editGrid;

  @NonNull
  public final SwitchCompat enableLowLatency;

  @NonNull
  public final TextView enableLowLatencyDescription;

  @NonNull
  public final CollapsableSection experimentalSection;

  @NonNull
  public final TextView gridCategoryDescription;

  @NonNull
  public final AutoHorizontalScrollView gridCategoryViewScrollView;

  @NonNull
  public final GridSettingsView gridSettingsContent;

  @NonNull
  public final TextView imperialButton;

  @NonNull
  public final View imperialButtonUnderline;

  @NonNull
  public final AutoHorizontalScrollView imperialUnitsViewScrollView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView measurementShortcutsButton;

  @NonNull
  public final ConstraintLayout measurementShortcutsList;

  @NonNull
  public final CollapsableSection measurementsSection;

  @NonNull
  public final TextView metricButton;

  @NonNull
  public final View metricButtonUnderline;

  @NonNull
  public final AutoHorizontalScrollView metricUnitsViewScrollView;

  /**
   * A ConstraintLayout Group is a helper that lists other views by id. Changing its visibility is
   * applied to the views it references rather than drawing anything itself.
   */
  @NonNull
  public final Group orientationGroup;

  @NonNull
  public final TextView ratioDivider;

  @NonNull
  public final TextView resetOrientation;

  @NonNull
  public final SwitchCompat rotateCanvasWithDevice;

  @NonNull
  public final TextView settingsBackgroundTitle;

  @NonNull
  public final TextView settingsDrawingScaleSubtitle;

  @NonNull
  public final TextView settingsDrawingScaleTitle;

  @NonNull
  public final TextView settingsGridPresetTitle;

  @NonNull
  public final TextView settingsOrientationTitle;

  @NonNull
  public final ScrollView settingsScrollContainer;

  @NonNull
  public final TextView settingsUnitSubtitle;

  @NonNull
  public final TextView settingsUnitTitle;

  @NonNull
  public final ShortcutView shortcutButton1to1;

  @NonNull
  public final ShortcutView shortcutButton1to10;

  @NonNull
  public final ShortcutView shortcutButton1to100;

  @NonNull
  public final ShortcutView shortcutButton1to64;

  @NonNull
  public final SwitchCompat swapMeasurementDirection;

  @NonNull
  public final TextView toolLayoutDescription;

  @NonNull
  public final TextView toolLayoutTitle;

  @NonNull
  public final AutoHorizontalScrollView toolSetupScrollView;

  @NonNull
  public final CollapsableSection toolSetupSection;

  @NonNull
  public final AutoHorizontalScrollView unitDisplayFormatScrollView;

  @NonNull
  public final TextView unitDisplayFormatSubtitle;

  @NonNull
  public final TextView unitDisplayFormatTitle;

  @NonNull
  public final ConstraintLayout unitTypesContainer;

  @NonNull
  public final ViewFlipper unitsSwitcher;

  /**
   * A ConstraintLayout Barrier is a layout helper whose position is derived from the views it
   * references. It is kept here only as a reference and has no content of its own.
   */
  @NonNull
  public final Barrier upgradeBarrier;

  @NonNull
  public final UpgradeToProBanner upgradeToPro;

  @NonNull
  public final SwitchCompat useScaleInStatusBar;

  /**
   * Bound from R.id.user_field. The id keeps its snake_case form while the field is camelCase, so
   * search the layout for user_field, not userField.
   */
  @NonNull
  public final EditText userField;

  /**
   * This is the same object as rootView, not a separate child view. bind casts the root a second
   * time to fill it, so this field and getRoot() return one instance.
   */
  @NonNull
  public final ViewSwitcher viewFlipper;

  /**
   * Bound from R.id.world_field, which follows the same snake_case id pattern as userField.
   */
  @NonNull
  public final EditText worldField;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given and
   * does no checks of its own. The non-null promise on every field therefore rests on bind
   * rejecting any lookup that came back null before it calls this constructor.
   */
  private DialogWorkspaceContentBinding(@NonNull ViewSwitcher rootView,
      @NonNull CollapsableSection artboardSection, @NonNull ArtboardsViewBinding artboardsView,
      @NonNull TextView backgroundDescription,
      @NonNull AutoHorizontalScrollView backgroundsViewScrollView,
      @NonNull CollapsableSection canvasSection, @NonNull TextView digitalButton,
      @NonNull View digitalButtonUnderline,
      @NonNull AutoHorizontalScrollView digitalUnitsViewScrollView, @NonNull TextView editColor,
      @NonNull TextView editGrid, @NonNull SwitchCompat enableLowLatency,
      @NonNull TextView enableLowLatencyDescription,
      @NonNull CollapsableSection experimentalSection,
      @NonNull TextView gridCategoryDescription,
      @NonNull AutoHorizontalScrollView gridCategoryViewScrollView,
      @NonNull GridSettingsView gridSettingsContent, @NonNull TextView imperialButton,
      @NonNull View imperialButtonUnderline,
      @NonNull AutoHorizontalScrollView imperialUnitsViewScrollView,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView measurementShortcutsButton,
      @NonNull ConstraintLayout measurementShortcutsList,
      @NonNull CollapsableSection measurementsSection, @NonNull TextView metricButton,
      @NonNull View metricButtonUnderline,
      @NonNull AutoHorizontalScrollView metricUnitsViewScrollView,
      @NonNull Group orientationGroup, @NonNull TextView ratioDivider,
      @NonNull TextView resetOrientation, @NonNull SwitchCompat rotateCanvasWithDevice,
      @NonNull TextView settingsBackgroundTitle,
      @NonNull TextView settingsDrawingScaleSubtitle,
      @NonNull TextView settingsDrawingScaleTitle, @NonNull TextView settingsGridPresetTitle,
      @NonNull TextView settingsOrientationTitle, @NonNull ScrollView settingsScrollContainer,
      @NonNull TextView settingsUnitSubtitle, @NonNull TextView settingsUnitTitle,
      @NonNull ShortcutView shortcutButton1to1, @NonNull ShortcutView shortcutButton1to10,
      @NonNull ShortcutView shortcutButton1to100, @NonNull ShortcutView shortcutButton1to64,
      @NonNull SwitchCompat swapMeasurementDirection, @NonNull TextView toolLayoutDescription,
      @NonNull TextView toolLayoutTitle,
      @NonNull AutoHorizontalScrollView toolSetupScrollView,
      @NonNull CollapsableSection toolSetupSection,
      @NonNull AutoHorizontalScrollView unitDisplayFormatScrollView,
      @NonNull TextView unitDisplayFormatSubtitle,
      @NonNull TextView unitDisplayFormatTitle,
      @NonNull ConstraintLayout unitTypesContainer, @NonNull ViewFlipper unitsSwitcher,
      @NonNull Barrier upgradeBarrier, @NonNull UpgradeToProBanner upgradeToPro,
      @NonNull SwitchCompat useScaleInStatusBar, @NonNull EditText userField,
      @NonNull ViewSwitcher viewFlipper, @NonNull EditText worldField) {
    // The assignments simply copy references in parameter order. The argument order at the call in
    // bind must match this parameter list exactly, because many neighbouring parameters share a
    // type (TextView, AutoHorizontalScrollView, SwitchCompat) and a swap would still compile.
    this.rootView = rootView;
    this.artboardSection = artboardSection;
    this.artboardsView = artboardsView;
    this.backgroundDescription = backgroundDescription;
    this.backgroundsViewScrollView = backgroundsViewScrollView;
    this.canvasSection = canvasSection;
    this.digitalButton = digitalButton;
    this.digitalButtonUnderline = digitalButtonUnderline;
    this.digitalUnitsViewScrollView = digitalUnitsViewScrollView;
    this.editColor = editColor;
    this.editGrid = editGrid;
    this.enableLowLatency = enableLowLatency;
    this.enableLowLatencyDescription = enableLowLatencyDescription;
    this.experimentalSection = experimentalSection;
    this.gridCategoryDescription = gridCategoryDescription;
    this.gridCategoryViewScrollView = gridCategoryViewScrollView;
    this.gridSettingsContent = gridSettingsContent;
    this.imperialButton = imperialButton;
    this.imperialButtonUnderline = imperialButtonUnderline;
    this.imperialUnitsViewScrollView = imperialUnitsViewScrollView;
    this.mainContainer = mainContainer;
    this.measurementShortcutsButton = measurementShortcutsButton;
    this.measurementShortcutsList = measurementShortcutsList;
    this.measurementsSection = measurementsSection;
    this.metricButton = metricButton;
    this.metricButtonUnderline = metricButtonUnderline;
    this.metricUnitsViewScrollView = metricUnitsViewScrollView;
    this.orientationGroup = orientationGroup;
    this.ratioDivider = ratioDivider;
    this.resetOrientation = resetOrientation;
    this.rotateCanvasWithDevice = rotateCanvasWithDevice;
    this.settingsBackgroundTitle = settingsBackgroundTitle;
    this.settingsDrawingScaleSubtitle = settingsDrawingScaleSubtitle;
    this.settingsDrawingScaleTitle = settingsDrawingScaleTitle;
    this.settingsGridPresetTitle = settingsGridPresetTitle;
    this.settingsOrientationTitle = settingsOrientationTitle;
    this.settingsScrollContainer = settingsScrollContainer;
    this.settingsUnitSubtitle = settingsUnitSubtitle;
    this.settingsUnitTitle = settingsUnitTitle;
    this.shortcutButton1to1 = shortcutButton1to1;
    this.shortcutButton1to10 = shortcutButton1to10;
    this.shortcutButton1to100 = shortcutButton1to100;
    this.shortcutButton1to64 = shortcutButton1to64;
    this.swapMeasurementDirection = swapMeasurementDirection;
    this.toolLayoutDescription = toolLayoutDescription;
    this.toolLayoutTitle = toolLayoutTitle;
    this.toolSetupScrollView = toolSetupScrollView;
    this.toolSetupSection = toolSetupSection;
    this.unitDisplayFormatScrollView = unitDisplayFormatScrollView;
    this.unitDisplayFormatSubtitle = unitDisplayFormatSubtitle;
    this.unitDisplayFormatTitle = unitDisplayFormatTitle;
    this.unitTypesContainer = unitTypesContainer;
    this.unitsSwitcher = unitsSwitcher;
    this.upgradeBarrier = upgradeBarrier;
    this.upgradeToPro = upgradeToPro;
    this.useScaleInStatusBar = useScaleInStatusBar;
    this.userField = userField;
    this.viewFlipper = viewFlipper;
    this.worldField = worldField;
  }

  /**
   * Returns the ViewSwitcher that bind received. A host adds this to its hierarchy or uses it as
   * dialog content when the binding was made with attachToParent false.
   */
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The returned root then has no parent
   * and no layout params from a container, and the caller must add it somewhere before it is
   * shown.
   */
  @NonNull
  public static DialogWorkspaceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the result to parent, and then binds it. If
   * attachToParent is true, parent must be non-null, because the method calls parent.addView on it
   * directly.
   */
  @NonNull
  public static DialogWorkspaceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment even when the caller asked for true. With a
    // non-null parent, LayoutInflater still uses it to build matching layout params. The inflated
    // root is returned as is, instead of being swapped for the parent, so bind receives the
    // layout's own root view.
    View root = inflater.inflate(R.layout.dialog_workspace_content, parent, false);
    // Attaching by hand after inflation keeps bind working on the layout root. If the inflater had
    // attached the view itself, its return value would have been the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView call, so the child lookups search the tree the inflater built. A
    // parent that was just attached does not change what bind finds under the root.
    return bind(root);
  }

  /**
   * Builds a binding for a root that already exists, such as one inflated elsewhere. It checks
   * required views in a fixed order and builds the binding only if every one is found. On the
   * first failure it reports that id's resource name and returns null, so callers must be ready
   * for a null result when the layout lacks a view.
   */
  @NonNull
  public static DialogWorkspaceContentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break. It always holds
    // the id currently being checked, and the report after the block reads it.
    int id;
    // The labelled block serves as an early exit: any break jumps past the constructor call to the
    // reporting code. The return inside the block is the only way out that produces a binding.
    missingId: {
      // The id is assigned before each lookup rather than after, so a failed lookup leaves it
      // pointing at the failing view. For example, if artboardSection is found but artboardsView
      // is not, the loop exits with id equal to R.id.artboardsView, and the report names that
      // view.
      id = R.id.artboardSection;
      // The cast runs only on a non-null result. A view that exists under this id but has a
      // different class throws a ClassCastException here rather than being reported as missing.
      CollapsableSection artboardSection = (CollapsableSection) ViewBindings.findChildViewById(rootView, id);
      if (artboardSection == null) {
        break missingId;
      }

      id = R.id.artboardsView;
      // Fetched as a plain View because only the nested binding below needs its concrete children.
      View artboardsView = ViewBindings.findChildViewById(rootView, id);
      if (artboardsView == null) {
        break missingId;
      }
      // The nested bind is called only after the null check above, so it never receives a null
      // view. Any failure inside it is handled by ArtboardsViewBinding and not by this block's
      // report.
      ArtboardsViewBinding binding_artboardsView = ArtboardsViewBinding.bind(artboardsView);

      id = R.id.backgroundDescription;
      TextView backgroundDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundDescription == null) {
        break missingId;
      }

      id = R.id.backgroundsViewScrollView;
      AutoHorizontalScrollView backgroundsViewScrollView = (AutoHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundsViewScrollView == null) {
        break missingId;
      }

      id = R.id.canvasSection;
      CollapsableSection canvasSection = (CollapsableSection) ViewBindings.findChildViewById(rootView, id);
      if (canvasSection == null) {
        break missingId;
      }

      // The digital, imperial and metric groups each follow the same three-lookup pattern: a
      // TextView button, a plain underline View, then an AutoHorizontalScrollView. All three parts
      // must exist for the bind to succeed.
      id = R.id.digitalButton;
      TextView digitalButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (digitalButton == null) {
        break missingId;
      }

      id = R.id.digitalButtonUnderline;
      // The underline views are typed only as View, so no cast is needed, and any view class
      // declared with this id is accepted.
      View digitalButtonUnderline = ViewBindings.findChildViewById(rootView, id);
      if (digitalButtonUnderline == null) {
        break missingId;
      }

      id = R.id.digitalUnitsViewScrollView;
      AutoHorizontalScrollView digitalUnitsViewScrollView = (AutoHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (digitalUnitsViewScrollView == null) {
        break missingId;
      }

      id = R.id.editColor;
      TextView editColor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editColor == null) {
        break missingId;
      }

      id = R.id.editGrid;
      TextView editGrid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editGrid == null) {
        break missingId;
      }

      id = R.id.enableLowLatency;
      SwitchCompat enableLowLatency = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (enableLowLatency == null) {
        break missingId;
      }

      id = R.id.enableLowLatencyDescription;
      TextView enableLowLatencyDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enableLowLatencyDescription == null) {
        break missingId;
      }

      id = R.id.experimentalSection;
      CollapsableSection experimentalSection = (CollapsableSection) ViewBindings.findChildViewById(rootView, id);
      if (experimentalSection == null) {
        break missingId;
      }

      id = R.id.gridCategoryDescription;
      TextView gridCategoryDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gridCategoryDescription == null) {
        break missingId;
      }

      id = R.id.gridCategoryViewScrollView;
      AutoHorizontalScrollView gridCategoryViewScrollView = (AutoHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (gridCategoryViewScrollView == null) {
        break missingId;
      }

      // Custom view types such as GridSettingsView need the layout element to be that class or a
      // subclass. Otherwise the cast fails before the null check is reached.
      id = R.id.gridSettingsContent;
      GridSettingsView gridSettingsContent = (GridSettingsView) ViewBindings.findChildViewById(rootView, id);
      if (gridSettingsContent == null) {
        break missingId;
      }

      id = R.id.imperialButton;
      TextView imperialButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imperialButton == null) {
        break missingId;
      }

      id = R.id.imperialButtonUnderline;
      View imperialButtonUnderline = ViewBindings.findChildViewById(rootView, id);
      if (imperialButtonUnderline == null) {
        break missingId;
      }

      id = R.id.imperialUnitsViewScrollView;
      AutoHorizontalScrollView imperialUnitsViewScrollView = (AutoHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (imperialUnitsViewScrollView == null) {
        break missingId;
      }

      // mainContainer is looked up under rootView like every other child. The lookup searches the
      // descendants of the root rather than only its direct children, so its depth in the tree
      // does not matter.
      id = R.id.mainContainer;
      ConstraintLayout mainContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.measurementShortcutsButton;
      TextView measurementShortcutsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (measurementShortcutsButton == null) {
        break missingId;
      }

      id = R.id.measurementShortcutsList;
      ConstraintLayout measurementShortcutsList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (measurementShortcutsList == null) {
        break missingId;
      }

      id = R.id.measurementsSection;
      CollapsableSection measurementsSection = (CollapsableSection) ViewBindings.findChildViewById(rootView, id);
      if (measurementsSection == null) {
        break missingId;
      }

      id = R.id.metricButton;
      TextView metricButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metricButton == null) {
        break missingId;
      }

      id = R.id.metricButtonUnderline;
      View metricButtonUnderline = ViewBindings.findChildViewById(rootView, id);
      if (metricButtonUnderline == null) {
        break missingId;
      }

      id = R.id.metricUnitsViewScrollView;
      AutoHorizontalScrollView metricUnitsViewScrollView = (AutoHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (metricUnitsViewScrollView == null) {
        break missingId;
      }

      // The Group helper is found by id just like a real view, so it must keep an id in the layout
      // even though it draws nothing.
      id = R.id.orientationGroup;
      Group orientationGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (orientationGroup == null) {
        break missingId;
      }

      id = R.id.ratioDivider;
      TextView ratioDivider = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratioDivider == null) {
        break missingId;
      }

      id = R.id.resetOrientation;
      TextView resetOrientation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resetOrientation == null) {
        break missingId;
      }

      id = R.id.rotateCanvasWithDevice;
      SwitchCompat rotateCanvasWithDevice = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (rotateCanvasWithDevice == null) {
        break missingId;
      }

      id = R.id.settingsBackgroundTitle;
      TextView settingsBackgroundTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.settingsDrawingScaleSubtitle;
      TextView settingsDrawingScaleSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsDrawingScaleSubtitle == null) {
        break missingId;
      }

      id = R.id.settingsDrawingScaleTitle;
      TextView settingsDrawingScaleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsDrawingScaleTitle == null) {
        break missingId;
      }

      id = R.id.settingsGridPresetTitle;
      TextView settingsGridPresetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsGridPresetTitle == null) {
        break missingId;
      }

      id = R.id.settingsOrientationTitle;
      TextView settingsOrientationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsOrientationTitle == null) {
        break missingId;
      }

      // The scroll container is checked in the same chain. Renaming its id in the layout without
      // updating R.id.settingsScrollContainer makes the whole binding fail, not just this field.
      id = R.id.settingsScrollContainer;
      ScrollView settingsScrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollContainer == null) {
        break missingId;
      }

      id = R.id.settingsUnitSubtitle;
      TextView settingsUnitSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitSubtitle == null) {
        break missingId;
      }

      id = R.id.settingsUnitTitle;
      TextView settingsUnitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitTitle == null) {
        break missingId;
      }

      // The four shortcut lookups run in the order 1to1, 1to10, 1to100, 1to64. When several are
      // absent, only the first in this order is the one reported.
      id = R.id.shortcutButton1to1;
      ShortcutView shortcutButton1to1 = (ShortcutView) ViewBindings.findChildViewById(rootView, id);
      if (shortcutButton1to1 == null) {
        break missingId;
      }

      id = R.id.shortcutButton1to10;
      ShortcutView shortcutButton1to10 = (ShortcutView) ViewBindings.findChildViewById(rootView, id);
      if (shortcutButton1to10 == null) {
        break missingId;
      }

      id = R.id.shortcutButton1to100;
      ShortcutView shortcutButton1to100 = (ShortcutView) ViewBindings.findChildViewById(rootView, id);
      if (shortcutButton1to100 == null) {
        break missingId;
      }

      id = R.id.shortcutButton1to64;
      ShortcutView shortcutButton1to64 = (ShortcutView) ViewBindings.findChildViewById(rootView, id);
      if (shortcutButton1to64 == null) {
        break missingId;
      }

      id = R.id.swapMeasurementDirection;
      SwitchCompat swapMeasurementDirection = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swapMeasurementDirection == null) {
        break missingId;
      }

      id = R.id.toolLayoutDescription;
      TextView toolLayoutDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolLayoutDescription == null) {
        break missingId;
      }

      id = R.id.toolLayoutTitle;
      TextView toolLayoutTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolLayoutTitle == null) {
        break missingId;
      }

      id = R.id.toolSetupScrollView;
      AutoHorizontalScrollView toolSetupScrollView = (AutoHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (toolSetupScrollView == null) {
        break missingId;
      }

      id = R.id.toolSetupSection;
      CollapsableSection toolSetupSection = (CollapsableSection) ViewBindings.findChildViewById(rootView, id);
      if (toolSetupSection == null) {
        break missingId;
      }

      id = R.id.unitDisplayFormatScrollView;
      AutoHorizontalScrollView unitDisplayFormatScrollView = (AutoHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (unitDisplayFormatScrollView == null) {
        break missingId;
      }

      id = R.id.unitDisplayFormatSubtitle;
      TextView unitDisplayFormatSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unitDisplayFormatSubtitle == null) {
        break missingId;
      }

      id = R.id.unitDisplayFormatTitle;
      TextView unitDisplayFormatTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unitDisplayFormatTitle == null) {
        break missingId;
      }

      id = R.id.unitTypesContainer;
      ConstraintLayout unitTypesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (unitTypesContainer == null) {
        break missingId;
      }

      // Declared as ViewFlipper, distinct from the ViewSwitcher root. The layout element must
      // match this class for the cast to pass.
      id = R.id.unitsSwitcher;
      ViewFlipper unitsSwitcher = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (unitsSwitcher == null) {
        break missingId;
      }

      // A Barrier is looked up like any view. If it has no id in the layout, the bind fails here
      // even though nothing visible is lost.
      id = R.id.upgradeBarrier;
      Barrier upgradeBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (upgradeBarrier == null) {
        break missingId;
      }

      id = R.id.upgradeToPro;
      UpgradeToProBanner upgradeToPro = (UpgradeToProBanner) ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPro == null) {
        break missingId;
      }

      id = R.id.useScaleInStatusBar;
      SwitchCompat useScaleInStatusBar = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (useScaleInStatusBar == null) {
        break missingId;
      }

      // The lookup uses the snake_case id while the local and field use camelCase. A failure here
      // reports the resource name for user_field.
      id = R.id.user_field;
      EditText userField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (userField == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root itself fills this field. Since
      // rootView came in non-null, this step cannot break out of the block; it can only throw if
      // the root is not a ViewSwitcher.
      ViewSwitcher viewFlipper = (ViewSwitcher) rootView;

      // world_field is the last required check. Reaching the constructor below therefore means
      // every id above was found.
      id = R.id.world_field;
      EditText worldField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (worldField == null) {
        break missingId;
      }

      // Every value passed here has passed its null check or is the root itself, which matches the
      // non-null annotations on the fields. The nested binding is passed in place of the raw
      // artboardsView view.
      return new DialogWorkspaceContentBinding((ViewSwitcher) rootView, artboardSection,
          binding_artboardsView, backgroundDescription, backgroundsViewScrollView, canvasSection,
          digitalButton, digitalButtonUnderline, digitalUnitsViewScrollView, editColor, editGrid,
          enableLowLatency, enableLowLatencyDescription, experimentalSection,
          gridCategoryDescription, gridCategoryViewScrollView, gridSettingsContent, imperialButton,
          imperialButtonUnderline, imperialUnitsViewScrollView, mainContainer,
          measurementShortcutsButton, measurementShortcutsList, measurementsSection, metricButton,
          metricButtonUnderline, metricUnitsViewScrollView, orientationGroup, ratioDivider,
          resetOrientation, rotateCanvasWithDevice, settingsBackgroundTitle,
          settingsDrawingScaleSubtitle, settingsDrawingScaleTitle, settingsGridPresetTitle,
          settingsOrientationTitle, settingsScrollContainer, settingsUnitSubtitle,
          settingsUnitTitle, shortcutButton1to1, shortcutButton1to10, shortcutButton1to100,
          shortcutButton1to64, swapMeasurementDirection, toolLayoutDescription, toolLayoutTitle,
          toolSetupScrollView, toolSetupSection, unitDisplayFormatScrollView,
          unitDisplayFormatSubtitle, unitDisplayFormatTitle, unitTypesContainer, unitsSwitcher,
          upgradeBarrier, upgradeToPro, useScaleInStatusBar, userField, viewFlipper, worldField);
    }
    // Reached only through a break, so id names the first required view that was not found.
    // getResourceName turns the numeric id into its readable resource name for the message passed
    // to ProtoKeyDispatcher.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Null is returned after the report, so a layout that lacks a required view produces no
    // binding at all rather than one with only some fields filled.
    return null;
  }
}
