/*
 * Holds typed references to the views of the grid settings layout, whose root is a LinearLayout,
 * so callers can reach each control without doing their own lookups. Either inflate overload
 * inflates R.layout.settings_grid_content detached, can add it to a parent, and hands the root to
 * bind. bind looks up every required id under that root in a fixed order and builds an instance
 * only when all of them are found. The first id not found is turned into a resource name and
 * reported through ProtoKeyDispatcher.fail. An instance holds no state beyond final view
 * references set once in the constructor.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.common.view.SliderView;
import com.dalvavel.concepts.settings.GridSliderValue;
import com.dalvavel.concepts.view.AutoHorizontalScrollView;
import com.dalvavel.concepts.view.BackButton;
import com.dalvavel.concepts.view.MaxHeightImageView;
import com.dalvavel.concepts.view.UpgradeToProBanner;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

/**
 * Instances come only from bind, through the private constructor, so each field holds whatever the
 * lookup for its id returned.
 */
public final class SettingsGridContentBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot and getRootAsView both return it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each Barrier field is cast from the view under its id, so that view must be a ConstraintLayout
   * Barrier or a subclass. Otherwise bind throws ClassCastException before it reaches the
   * constructor.
   */
  @NonNull
  public final Barrier colorBarrier;

  @NonNull
  public final TextView colorDescription;

  /**
   * Like gridPresetsScrollView and orientationOptions, this is cast to the app's
   * AutoHorizontalScrollView, so the layout must declare that class under this id, not a plain
   * HorizontalScrollView.
   */
  @NonNull
  public final AutoHorizontalScrollView colorOptions;

  @NonNull
  public final TextView colorTitle;

  /**
   * Cast to the AppCompat SwitchCompat, so a plain CheckBox or a framework Switch under this id
   * would make bind throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat confineToArtboardCheckbox;

  @NonNull
  public final TextView confineToArtboardTitle;

  /**
   * Looked up by id like every other view rather than taken from the root, so bind fails if
   * R.id.container is not found, even though rootView is already known.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Barrier densityBarrier;

  @NonNull
  public final TextView densityDescription;

  /**
   * The five SliderView fields (density, divisions, lineWeight, opacity, spacing) each pair with a
   * GridSliderValue and a title TextView, bound from ids with the same prefix. bind requires every
   * one of each set.
   */
  @NonNull
  public final SliderView densitySlider;

  @NonNull
  public final TextView densityTitle;

  /**
   * Typed as GridSliderValue from the settings package, not as TextView, so a view of another
   * class under this id ends bind with ClassCastException.
   */
  @NonNull
  public final GridSliderValue densityValue;

  @NonNull
  public final Barrier divisionsBarrier;

  @NonNull
  public final TextView divisionsDescription;

  @NonNull
  public final SliderView divisionsSlider;

  @NonNull
  public final TextView divisionsTitle;

  @NonNull
  public final GridSliderValue divisionsValue;

  /**
   * Cast to android.widget.Button, so any subclass of Button in the layout also passes the cast.
   */
  @NonNull
  public final Button editPointsButton;

  @NonNull
  public final TextView gridCategoryName;

  @NonNull
  public final TextView gridPresetTitle;

  @NonNull
  public final AutoHorizontalScrollView gridPresetsScrollView;

  /**
   * Cast to the app's MaxHeightImageView, so a plain ImageView under this id would not pass the
   * cast.
   */
  @NonNull
  public final MaxHeightImageView gridPreviewImage;

  /**
   * Cast to the app's BackButton type. bind checks it after gridPreviewImage and before the
   * lineWeight views, following the alphabetical field order.
   */
  @NonNull
  public final BackButton gridSettingsBack;

  @NonNull
  public final Barrier lineWeightBarrier;

  /**
   * The lineWeight and opacity sets have no description field, unlike density, divisions and
   * spacing, so for them bind looks up only the barrier, slider, title and value.
   */
  @NonNull
  public final SliderView lineWeightSlider;

  @NonNull
  public final TextView lineWeightTitle;

  @NonNull
  public final GridSliderValue lineWeightValue;

  @NonNull
  public final Barrier opacityBarrier;

  @NonNull
  public final SliderView opacitySlider;

  @NonNull
  public final TextView opacityTitle;

  @NonNull
  public final GridSliderValue opacityValue;

  @NonNull
  public final Barrier orientationBarrier;

  @NonNull
  public final AutoHorizontalScrollView orientationOptions;

  @NonNull
  public final TextView orientationTitle;

  /**
   * A framework ScrollView, which bind requires after orientationTitle and before the spacing
   * views.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Barrier spacingBarrier;

  @NonNull
  public final TextView spacingDescription;

  @NonNull
  public final SliderView spacingSlider;

  @NonNull
  public final TextView spacingTitle;

  @NonNull
  public final GridSliderValue spacingValue;

  /**
   * Required like every other view, so a layout variant without R.id.upgradeToPro makes bind fail
   * even when every control is present.
   */
  @NonNull
  public final UpgradeToProBanner upgradeToPro;

  @NonNull
  public final Barrier vanishingPointsBarrier;

  @NonNull
  public final TextView vanishingPointsDescription;

  /**
   * The last id bind checks, so reaching the constructor means every view before it was found.
   */
  @NonNull
  public final TextView vanishingPointsTitle;

  /**
   * Takes the root plus one argument per field, in declaration order. bind passes them by
   * position, and many share a type (TextView, Barrier, SliderView, GridSliderValue), so
   * reordering parameters would silently swap fields with no compile error.
   */
  private SettingsGridContentBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier colorBarrier, @NonNull TextView colorDescription,
      @NonNull AutoHorizontalScrollView colorOptions, @NonNull TextView colorTitle,
      @NonNull SwitchCompat confineToArtboardCheckbox,
      @NonNull TextView confineToArtboardTitle, @NonNull ConstraintLayout container,
      @NonNull Barrier densityBarrier, @NonNull TextView densityDescription,
      @NonNull SliderView densitySlider, @NonNull TextView densityTitle,
      @NonNull GridSliderValue densityValue, @NonNull Barrier divisionsBarrier,
      @NonNull TextView divisionsDescription, @NonNull SliderView divisionsSlider,
      @NonNull TextView divisionsTitle, @NonNull GridSliderValue divisionsValue,
      @NonNull Button editPointsButton, @NonNull TextView gridCategoryName,
      @NonNull TextView gridPresetTitle, @NonNull AutoHorizontalScrollView gridPresetsScrollView,
      @NonNull MaxHeightImageView gridPreviewImage, @NonNull BackButton gridSettingsBack,
      @NonNull Barrier lineWeightBarrier, @NonNull SliderView lineWeightSlider,
      @NonNull TextView lineWeightTitle, @NonNull GridSliderValue lineWeightValue,
      @NonNull Barrier opacityBarrier, @NonNull SliderView opacitySlider,
      @NonNull TextView opacityTitle, @NonNull GridSliderValue opacityValue,
      @NonNull Barrier orientationBarrier, @NonNull AutoHorizontalScrollView orientationOptions,
      @NonNull TextView orientationTitle, @NonNull ScrollView scrollView,
      @NonNull Barrier spacingBarrier, @NonNull TextView spacingDescription,
      @NonNull SliderView spacingSlider, @NonNull TextView spacingTitle,
      @NonNull GridSliderValue spacingValue, @NonNull UpgradeToProBanner upgradeToPro,
      @NonNull Barrier vanishingPointsBarrier, @NonNull TextView vanishingPointsDescription,
      @NonNull TextView vanishingPointsTitle) {
    // The constructor only assigns and has no null checks, so the non-null fields rely on bind
    // having stopped at any missing view first.
    this.rootView = rootView;
    this.colorBarrier = colorBarrier;
    this.colorDescription = colorDescription;
    this.colorOptions = colorOptions;
    this.colorTitle = colorTitle;
    this.confineToArtboardCheckbox = confineToArtboardCheckbox;
    this.confineToArtboardTitle = confineToArtboardTitle;
    this.container = container;
    this.densityBarrier = densityBarrier;
    this.densityDescription = densityDescription;
    this.densitySlider = densitySlider;
    this.densityTitle = densityTitle;
    this.densityValue = densityValue;
    this.divisionsBarrier = divisionsBarrier;
    this.divisionsDescription = divisionsDescription;
    this.divisionsSlider = divisionsSlider;
    this.divisionsTitle = divisionsTitle;
    this.divisionsValue = divisionsValue;
    this.editPointsButton = editPointsButton;
    this.gridCategoryName = gridCategoryName;
    this.gridPresetTitle = gridPresetTitle;
    this.gridPresetsScrollView = gridPresetsScrollView;
    this.gridPreviewImage = gridPreviewImage;
    this.gridSettingsBack = gridSettingsBack;
    this.lineWeightBarrier = lineWeightBarrier;
    this.lineWeightSlider = lineWeightSlider;
    this.lineWeightTitle = lineWeightTitle;
    this.lineWeightValue = lineWeightValue;
    this.opacityBarrier = opacityBarrier;
    this.opacitySlider = opacitySlider;
    this.opacityTitle = opacityTitle;
    this.opacityValue = opacityValue;
    this.orientationBarrier = orientationBarrier;
    this.orientationOptions = orientationOptions;
    this.orientationTitle = orientationTitle;
    this.scrollView = scrollView;
    this.spacingBarrier = spacingBarrier;
    this.spacingDescription = spacingDescription;
    this.spacingSlider = spacingSlider;
    this.spacingTitle = spacingTitle;
    this.spacingValue = spacingValue;
    this.upgradeToPro = upgradeToPro;
    this.vanishingPointsBarrier = vanishingPointsBarrier;
    this.vanishingPointsDescription = vanishingPointsDescription;
    this.vanishingPointsTitle = vanishingPointsTitle;
  }

  /**
   * For bindings made by inflate, this is the inflated layout root, not the parent passed to
   * inflate.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container,
   * and the caller must add it to one.
   */
  @NonNull
  public static SettingsGridContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static SettingsGridContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent. It
    // still returns the layout's own root instead of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.settings_grid_content, parent, false);
    if (attachToParent) {
      // Added after inflation, so the root joins the end of parent's children carrying the params
      // built from parent.
      parent.addView(root);
    }
    // bind gets the inflated root, so its LinearLayout cast holds as long as the layout's top
    // element is a LinearLayout.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere. Each lookup runs against rootView, and the
   * first failure stops the scan, so later ids are not checked.
   */
  @NonNull
  public static SettingsGridContentBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path below.
    missingId: {
      id = R.id.colorBarrier;
      Barrier colorBarrier = (Barrier) ViewModelUtils.findViewByIdRecursive(R.id.colorBarrier, rootView);
      if (colorBarrier == null) {
        break missingId;
      }

      // Example: if R.id.colorBarrier is found but R.id.colorDescription is not, id is left at
      // R.id.colorDescription, the break skips every remaining lookup, and the message names
      // colorDescription's resource.
      id = R.id.colorDescription;
      TextView colorDescription = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.colorDescription, rootView);
      if (colorDescription == null) {
        break missingId;
      }

      id = R.id.colorOptions;
      AutoHorizontalScrollView colorOptions = (AutoHorizontalScrollView) ViewModelUtils.findViewByIdRecursive(R.id.colorOptions, rootView);
      if (colorOptions == null) {
        break missingId;
      }

      id = R.id.colorTitle;
      TextView colorTitle = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.colorTitle, rootView);
      if (colorTitle == null) {
        break missingId;
      }

      id = R.id.confineToArtboardCheckbox;
      SwitchCompat confineToArtboardCheckbox = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(R.id.confineToArtboardCheckbox, rootView);
      if (confineToArtboardCheckbox == null) {
        break missingId;
      }

      id = R.id.confineToArtboardTitle;
      TextView confineToArtboardTitle = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.confineToArtboardTitle, rootView);
      if (confineToArtboardTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewModelUtils.findViewByIdRecursive(R.id.container, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.densityBarrier;
      Barrier densityBarrier = (Barrier) ViewModelUtils.findViewByIdRecursive(R.id.densityBarrier, rootView);
      if (densityBarrier == null) {
        break missingId;
      }

      id = R.id.densityDescription;
      TextView densityDescription = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.densityDescription, rootView);
      if (densityDescription == null) {
        break missingId;
      }

      id = R.id.densitySlider;
      SliderView densitySlider = (SliderView) ViewModelUtils.findViewByIdRecursive(R.id.densitySlider, rootView);
      if (densitySlider == null) {
        break missingId;
      }

      id = R.id.densityTitle;
      TextView densityTitle = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.densityTitle, rootView);
      if (densityTitle == null) {
        break missingId;
      }

      id = R.id.densityValue;
      GridSliderValue densityValue = (GridSliderValue) ViewModelUtils.findViewByIdRecursive(R.id.densityValue, rootView);
      if (densityValue == null) {
        break missingId;
      }

      id = R.id.divisionsBarrier;
      Barrier divisionsBarrier = (Barrier) ViewModelUtils.findViewByIdRecursive(R.id.divisionsBarrier, rootView);
      if (divisionsBarrier == null) {
        break missingId;
      }

      id = R.id.divisionsDescription;
      TextView divisionsDescription = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.divisionsDescription, rootView);
      if (divisionsDescription == null) {
        break missingId;
      }

      id = R.id.divisionsSlider;
      SliderView divisionsSlider = (SliderView) ViewModelUtils.findViewByIdRecursive(R.id.divisionsSlider, rootView);
      if (divisionsSlider == null) {
        break missingId;
      }

      id = R.id.divisionsTitle;
      TextView divisionsTitle = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.divisionsTitle, rootView);
      if (divisionsTitle == null) {
        break missingId;
      }

      id = R.id.divisionsValue;
      GridSliderValue divisionsValue = (GridSliderValue) ViewModelUtils.findViewByIdRecursive(R.id.divisionsValue, rootView);
      if (divisionsValue == null) {
        break missingId;
      }

      id = R.id.editPointsButton;
      Button editPointsButton = (Button) ViewModelUtils.findViewByIdRecursive(R.id.editPointsButton, rootView);
      if (editPointsButton == null) {
        break missingId;
      }

      id = R.id.gridCategoryName;
      TextView gridCategoryName = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.gridCategoryName, rootView);
      if (gridCategoryName == null) {
        break missingId;
      }

      id = R.id.gridPresetTitle;
      TextView gridPresetTitle = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.gridPresetTitle, rootView);
      if (gridPresetTitle == null) {
        break missingId;
      }

      id = R.id.gridPresetsScrollView;
      AutoHorizontalScrollView gridPresetsScrollView = (AutoHorizontalScrollView) ViewModelUtils.findViewByIdRecursive(R.id.gridPresetsScrollView, rootView);
      if (gridPresetsScrollView == null) {
        break missingId;
      }

      id = R.id.gridPreviewImage;
      MaxHeightImageView gridPreviewImage = (MaxHeightImageView) ViewModelUtils.findViewByIdRecursive(R.id.gridPreviewImage, rootView);
      if (gridPreviewImage == null) {
        break missingId;
      }

      id = R.id.gridSettingsBack;
      BackButton gridSettingsBack = (BackButton) ViewModelUtils.findViewByIdRecursive(R.id.gridSettingsBack, rootView);
      if (gridSettingsBack == null) {
        break missingId;
      }

      id = R.id.lineWeightBarrier;
      Barrier lineWeightBarrier = (Barrier) ViewModelUtils.findViewByIdRecursive(R.id.lineWeightBarrier, rootView);
      if (lineWeightBarrier == null) {
        break missingId;
      }

      id = R.id.lineWeightSlider;
      SliderView lineWeightSlider = (SliderView) ViewModelUtils.findViewByIdRecursive(R.id.lineWeightSlider, rootView);
      if (lineWeightSlider == null) {
        break missingId;
      }

      id = R.id.lineWeightTitle;
      TextView lineWeightTitle = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.lineWeightTitle, rootView);
      if (lineWeightTitle == null) {
        break missingId;
      }

      id = R.id.lineWeightValue;
      GridSliderValue lineWeightValue = (GridSliderValue) ViewModelUtils.findViewByIdRecursive(R.id.lineWeightValue, rootView);
      if (lineWeightValue == null) {
        break missingId;
      }

      id = R.id.opacityBarrier;
      Barrier opacityBarrier = (Barrier) ViewModelUtils.findViewByIdRecursive(R.id.opacityBarrier, rootView);
      if (opacityBarrier == null) {
        break missingId;
      }

      id = R.id.opacitySlider;
      SliderView opacitySlider = (SliderView) ViewModelUtils.findViewByIdRecursive(R.id.opacitySlider, rootView);
      if (opacitySlider == null) {
        break missingId;
      }

      id = R.id.opacityTitle;
      TextView opacityTitle = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.opacityTitle, rootView);
      if (opacityTitle == null) {
        break missingId;
      }

      id = R.id.opacityValue;
      GridSliderValue opacityValue = (GridSliderValue) ViewModelUtils.findViewByIdRecursive(R.id.opacityValue, rootView);
      if (opacityValue == null) {
        break missingId;
      }

      id = R.id.orientationBarrier;
      Barrier orientationBarrier = (Barrier) ViewModelUtils.findViewByIdRecursive(R.id.orientationBarrier, rootView);
      if (orientationBarrier == null) {
        break missingId;
      }

      id = R.id.orientationOptions;
      AutoHorizontalScrollView orientationOptions = (AutoHorizontalScrollView) ViewModelUtils.findViewByIdRecursive(R.id.orientationOptions, rootView);
      if (orientationOptions == null) {
        break missingId;
      }

      id = R.id.orientationTitle;
      TextView orientationTitle = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.orientationTitle, rootView);
      if (orientationTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewModelUtils.findViewByIdRecursive(R.id.scrollView, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spacingBarrier;
      Barrier spacingBarrier = (Barrier) ViewModelUtils.findViewByIdRecursive(R.id.spacingBarrier, rootView);
      if (spacingBarrier == null) {
        break missingId;
      }

      id = R.id.spacingDescription;
      TextView spacingDescription = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.spacingDescription, rootView);
      if (spacingDescription == null) {
        break missingId;
      }

      id = R.id.spacingSlider;
      SliderView spacingSlider = (SliderView) ViewModelUtils.findViewByIdRecursive(R.id.spacingSlider, rootView);
      if (spacingSlider == null) {
        break missingId;
      }

      id = R.id.spacingTitle;
      TextView spacingTitle = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.spacingTitle, rootView);
      if (spacingTitle == null) {
        break missingId;
      }

      id = R.id.spacingValue;
      GridSliderValue spacingValue = (GridSliderValue) ViewModelUtils.findViewByIdRecursive(R.id.spacingValue, rootView);
      if (spacingValue == null) {
        break missingId;
      }

      id = R.id.upgradeToPro;
      UpgradeToProBanner upgradeToPro = (UpgradeToProBanner) ViewModelUtils.findViewByIdRecursive(R.id.upgradeToPro, rootView);
      if (upgradeToPro == null) {
        break missingId;
      }

      id = R.id.vanishingPointsBarrier;
      Barrier vanishingPointsBarrier = (Barrier) ViewModelUtils.findViewByIdRecursive(R.id.vanishingPointsBarrier, rootView);
      if (vanishingPointsBarrier == null) {
        break missingId;
      }

      id = R.id.vanishingPointsDescription;
      TextView vanishingPointsDescription = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.vanishingPointsDescription, rootView);
      if (vanishingPointsDescription == null) {
        break missingId;
      }

      id = R.id.vanishingPointsTitle;
      TextView vanishingPointsTitle = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.vanishingPointsTitle, rootView);
      if (vanishingPointsTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root cast to LinearLayout can still
      // throw ClassCastException if bind was given another view type.
      return new SettingsGridContentBinding((LinearLayout) rootView, colorBarrier, colorDescription,
          colorOptions, colorTitle, confineToArtboardCheckbox, confineToArtboardTitle, container,
          densityBarrier, densityDescription, densitySlider, densityTitle, densityValue,
          divisionsBarrier, divisionsDescription, divisionsSlider, divisionsTitle, divisionsValue,
          editPointsButton, gridCategoryName, gridPresetTitle, gridPresetsScrollView,
          gridPreviewImage, gridSettingsBack, lineWeightBarrier, lineWeightSlider, lineWeightTitle,
          lineWeightValue, opacityBarrier, opacitySlider, opacityTitle, opacityValue,
          orientationBarrier, orientationOptions, orientationTitle, scrollView, spacingBarrier,
          spacingDescription, spacingSlider, spacingTitle, spacingValue, upgradeToPro,
          vanishingPointsBarrier, vanishingPointsDescription, vanishingPointsTitle);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    // Reached only when ProtoKeyDispatcher.fail returns instead of throwing.
    return null;
  }

  // Root returned as a plain View.
  public View getRootAsView() {
    // The same object as getRoot, widened to View; the call does no lookup or copy.
    return getRoot();
  }
}
