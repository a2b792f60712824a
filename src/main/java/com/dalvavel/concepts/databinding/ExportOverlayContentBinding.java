/*
 * Gives typed access to the views of R.layout.export_overlay_content: bind checks fifty required
 * views by id, one at a time, and hands them all to a private constructor that stores them in
 * final fields. The inflate overloads build the root from that layout, attach it to a parent if
 * asked, and then call bind, so every instance comes through bind. The lookups stop at the first
 * missing view. Its resource name then goes into a ProtoKeyDispatcher.fail report instead of a
 * binding. Callers reach the views through the public fields and the whole tree through getRoot.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalvavel.concepts.R;
import com.dalvavel.concepts.accounts.view.GeneralInfoBanner;
import com.dalvavel.concepts.view.AutoHorizontalScrollView;
import com.dalvavel.concepts.view.BackButton;
import com.dalvavel.concepts.view.FadingEdgeScrollView;
import com.dalvavel.concepts.view.RadialProgressImageView;
import com.dalvavel.concepts.view.StateDrivenSwitch;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * Holds only final references set at construction; the views themselves stay mutable, but which
 * view each field points to never changes.
 */
public final class ExportOverlayContentBinding {
  /**
   * The root given to bind, cast to ConstraintLayout there; private, so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once from a lookup that bind has already checked for null, and
   * the private constructor has no other caller, so none is null on a built binding.
   */
  @NonNull
  public final BackButton backToExport;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * One of four ConstraintLayout fields besides the root: errorContainer, previewFrameContainer,
   * progressContainer and successContainer.
   */
  @NonNull
  public final ConstraintLayout errorContainer;

  /**
   * One of five Button fields; where fields share a type, only the argument order in bind decides
   * which view each one receives.
   */
  @NonNull
  public final Button exportButton;

  /**
   * First of seventeen TextView fields, the most common type here, so mixing two of them up gives
   * no compile error.
   */
  @NonNull
  public final TextView exportDetails;

  @NonNull
  public final TextView exportErrorText;

  @NonNull
  public final TextView exportErrorTitle;

  @NonNull
  public final TextView exportFilename;

  @NonNull
  public final TextView exportFormatDescription;

  /**
   * Shares the AutoHorizontalScrollView type with exportRegionScrollView; the two come from
   * different ids, so their order in the constructor call matters.
   */
  @NonNull
  public final AutoHorizontalScrollView exportFormatScrollView;

  @NonNull
  public final TextView exportFormatTitle;

  @NonNull
  public final TextView exportOptionsDescription;

  /**
   * One of two FadingEdgeScrollView fields, the other being exportProgressScroller.
   */
  @NonNull
  public final FadingEdgeScrollView exportOptionsScroller;

  @NonNull
  public final TextView exportOptionsTitle;

  @NonNull
  public final TextView exportOutputDetailsTitle;

  @NonNull
  public final TextView exportOutputSizeDescription;

  @NonNull
  public final RadialProgressImageView exportProgressBar;

  /**
   * Plain ImageView, unlike the RadialProgressImageView in exportProgressBar; bind looks it up
   * right after that view.
   */
  @NonNull
  public final ImageView exportProgressBarFailed;

  @NonNull
  public final TextView exportProgressDescription;

  @NonNull
  public final FadingEdgeScrollView exportProgressScroller;

  @NonNull
  public final TextView exportProgressText;

  @NonNull
  public final TextView exportRegionDescription;

  @NonNull
  public final AutoHorizontalScrollView exportRegionScrollView;

  @NonNull
  public final TextView exportRegionTitle;

  @NonNull
  public final TextView exportSafeDescription;

  /**
   * A FlexboxLayout from the flexbox library, the only field of that type.
   */
  @NonNull
  public final FlexboxLayout exportScaleContainer;

  @NonNull
  public final Button getHelpButton;

  @NonNull
  public final FrameLayout heading;

  /**
   * One of six StateDrivenSwitch fields: includeBackground, includeGrid, originalPages,
   * useFilters, visibleLayersOnly and wireframe.
   */
  @NonNull
  public final StateDrivenSwitch includeBackground;

  @NonNull
  public final StateDrivenSwitch includeGrid;

  @NonNull
  public final ImageButton infoBtn;

  /**
   * Filled from R.id.original_pages; the layout id is snake_case while the field is camelCase, so
   * searching the layout for the field name finds nothing.
   */
  @NonNull
  public final StateDrivenSwitch originalPages;

  /**
   * A ViewSwitcher, so it accepts at most two children; adding a third throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewSwitcher pageFlipper;

  @NonNull
  public final TextView previewFileExtension;

  @NonNull
  public final ImageView previewFileIcon;

  @NonNull
  public final ImageView previewFrame;

  @NonNull
  public final ConstraintLayout previewFrameContainer;

  /**
   * Also a ViewSwitcher, limited to two children like pageFlipper.
   */
  @NonNull
  public final ViewSwitcher previewImageContainer;

  @NonNull
  public final TextView proMessageView;

  @NonNull
  public final ConstraintLayout progressContainer;

  /**
   * A ViewFlipper, which, unlike the two ViewSwitcher fields, takes any number of children.
   */
  @NonNull
  public final ViewFlipper progressFlipper;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final GeneralInfoBanner successBanner;

  @NonNull
  public final ConstraintLayout successContainer;

  /**
   * Material TabLayout; the binding only holds the reference, and no tabs or listeners are set
   * here.
   */
  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Bound from R.id.use_filters, another snake_case id behind a camelCase field.
   */
  @NonNull
  public final StateDrivenSwitch useFilters;

  /**
   * Bound from R.id.visible_layers_only.
   */
  @NonNull
  public final StateDrivenSwitch visibleLayersOnly;

  @NonNull
  public final StateDrivenSwitch wireframe;

  /**
   * Private and called only from bind, which passes the arguments in this exact order. Seventeen
   * parameters are TextView and five are Button, many of them side by side, so swapping two of the
   * same type still compiles and silently binds each field to the other's view. To add or move a
   * view, change the field, this list, the assignments and the call in bind together.
   */
  private ExportOverlayContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButton backToExport, @NonNull ImageButton closeBtn,
      @NonNull ConstraintLayout errorContainer, @NonNull Button exportButton,
      @NonNull TextView exportDetails, @NonNull TextView exportErrorText,
      @NonNull TextView exportErrorTitle, @NonNull TextView exportFilename,
      @NonNull TextView exportFormatDescription,
      @NonNull AutoHorizontalScrollView exportFormatScrollView,
      @NonNull TextView exportFormatTitle, @NonNull TextView exportOptionsDescription,
      @NonNull FadingEdgeScrollView exportOptionsScroller, @NonNull TextView exportOptionsTitle,
      @NonNull TextView exportOutputDetailsTitle, @NonNull TextView exportOutputSizeDescription,
      @NonNull RadialProgressImageView exportProgressBar,
      @NonNull ImageView exportProgressBarFailed, @NonNull TextView exportProgressDescription,
      @NonNull FadingEdgeScrollView exportProgressScroller, @NonNull TextView exportProgressText,
      @NonNull TextView exportRegionDescription,
      @NonNull AutoHorizontalScrollView exportRegionScrollView, @NonNull TextView exportRegionTitle,
      @NonNull TextView exportSafeDescription, @NonNull FlexboxLayout exportScaleContainer,
      @NonNull Button getHelpButton, @NonNull FrameLayout heading,
      @NonNull StateDrivenSwitch includeBackground, @NonNull StateDrivenSwitch includeGrid,
      @NonNull ImageButton infoBtn, @NonNull StateDrivenSwitch originalPages,
      @NonNull ViewSwitcher pageFlipper, @NonNull TextView previewFileExtension,
      @NonNull ImageView previewFileIcon, @NonNull ImageView previewFrame,
      @NonNull ConstraintLayout previewFrameContainer,
      @NonNull ViewSwitcher previewImageContainer, @NonNull TextView proMessageView,
      @NonNull ConstraintLayout progressContainer, @NonNull ViewFlipper progressFlipper,
      @NonNull Button saveButton, @NonNull Button shareButton,
      @NonNull GeneralInfoBanner successBanner, @NonNull ConstraintLayout successContainer,
      @NonNull TabLayout tabBar, @NonNull Button tryAgainButton,
      @NonNull StateDrivenSwitch useFilters, @NonNull StateDrivenSwitch visibleLayersOnly,
      @NonNull StateDrivenSwitch wireframe) {
    // Pure assignment with no checks; bind has made sure every argument is non-null before
    // calling.
    this.rootView = rootView;
    this.backToExport = backToExport;
    this.closeBtn = closeBtn;
    this.errorContainer = errorContainer;
    this.exportButton = exportButton;
    this.exportDetails = exportDetails;
    this.exportErrorText = exportErrorText;
    this.exportErrorTitle = exportErrorTitle;
    this.exportFilename = exportFilename;
    this.exportFormatDescription = exportFormatDescription;
    this.exportFormatScrollView = exportFormatScrollView;
    this.exportFormatTitle = exportFormatTitle;
    this.exportOptionsDescription = exportOptionsDescription;
    this.exportOptionsScroller = exportOptionsScroller;
    this.exportOptionsTitle = exportOptionsTitle;
    this.exportOutputDetailsTitle = exportOutputDetailsTitle;
    this.exportOutputSizeDescription = exportOutputSizeDescription;
    this.exportProgressBar = exportProgressBar;
    this.exportProgressBarFailed = exportProgressBarFailed;
    this.exportProgressDescription = exportProgressDescription;
    this.exportProgressScroller = exportProgressScroller;
    this.exportProgressText = exportProgressText;
    this.exportRegionDescription = exportRegionDescription;
    this.exportRegionScrollView = exportRegionScrollView;
    this.exportRegionTitle = exportRegionTitle;
    this.exportSafeDescription = exportSafeDescription;
    this.exportScaleContainer = exportScaleContainer;
    this.getHelpButton = getHelpButton;
    this.heading = heading;
    this.includeBackground = includeBackground;
    this.includeGrid = includeGrid;
    this.infoBtn = infoBtn;
    this.originalPages = originalPages;
    this.pageFlipper = pageFlipper;
    this.previewFileExtension = previewFileExtension;
    this.previewFileIcon = previewFileIcon;
    this.previewFrame = previewFrame;
    this.previewFrameContainer = previewFrameContainer;
    this.previewImageContainer = previewImageContainer;
    this.proMessageView = proMessageView;
    this.progressContainer = progressContainer;
    this.progressFlipper = progressFlipper;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.successBanner = successBanner;
    this.successContainer = successContainer;
    this.tabBar = tabBar;
    this.tryAgainButton = tryAgainButton;
    this.useFilters = useFilters;
    this.visibleLayersOnly = visibleLayersOnly;
    this.wireframe = wireframe;
  }

  /**
   * Returns the view given to bind: the newly inflated tree from inflate, or whatever the caller
   * passed to bind directly.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; without a parent the inflater builds no LayoutParams
   * for the layout's root, so the container that later adds the view supplies them.
   */
  @NonNull
  public static ExportOverlayContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is then called on it;
   * with false, parent may be null and only shapes the root's LayoutParams.
   */
  @NonNull
  public static ExportOverlayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still lets it build
    // matching LayoutParams for the root; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.export_overlay_content, parent, false);
    // Attaching after inflation means the same root reaches bind whether or not it was attached;
    // addView appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs at once on the new root, so a layout lacking any required id fails here rather
    // than later.
    return bind(root);
  }

  /**
   * Runs fifty lookups in the order written, each followed by a null check; the first null stops
   * the sequence, and later views are never looked up. For example, if closeBtn and heading are
   * both absent, the break happens with id set to R.id.closeBtn and only closeBtn is reported.
   * bind only reads the root, so it works on any tree passed in, not just one from inflate.
   */
  @NonNull
  public static ExportOverlayContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labeled block used as a jump target: each break skips the remaining lookups and the return
    // and lands on the failure report after the block, so that code runs only when a view is
    // missing.
    missingId: {
      // id is set before each lookup so that it still names this view if the check below breaks.
      id = R.id.backToExport;
      // Only a null result counts as missing; the found view is not checked further here.
      BackButton backToExport = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (backToExport == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.exportButton;
      Button exportButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.exportDetails;
      TextView exportDetails = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportDetails == null) {
        break missingId;
      }

      id = R.id.exportErrorText;
      TextView exportErrorText = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportErrorText == null) {
        break missingId;
      }

      id = R.id.exportErrorTitle;
      TextView exportErrorTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportErrorTitle == null) {
        break missingId;
      }

      id = R.id.exportFilename;
      TextView exportFilename = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportFilename == null) {
        break missingId;
      }

      id = R.id.exportFormatDescription;
      TextView exportFormatDescription = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportFormatDescription == null) {
        break missingId;
      }

      id = R.id.exportFormatScrollView;
      AutoHorizontalScrollView exportFormatScrollView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportFormatScrollView == null) {
        break missingId;
      }

      id = R.id.exportFormatTitle;
      TextView exportFormatTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportFormatTitle == null) {
        break missingId;
      }

      id = R.id.exportOptionsDescription;
      TextView exportOptionsDescription = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportOptionsDescription == null) {
        break missingId;
      }

      id = R.id.exportOptionsScroller;
      FadingEdgeScrollView exportOptionsScroller = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportOptionsScroller == null) {
        break missingId;
      }

      id = R.id.exportOptionsTitle;
      TextView exportOptionsTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportOptionsTitle == null) {
        break missingId;
      }

      id = R.id.exportOutputDetailsTitle;
      TextView exportOutputDetailsTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportOutputDetailsTitle == null) {
        break missingId;
      }

      id = R.id.exportOutputSizeDescription;
      TextView exportOutputSizeDescription = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportOutputSizeDescription == null) {
        break missingId;
      }

      id = R.id.exportProgressBar;
      RadialProgressImageView exportProgressBar = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportProgressBar == null) {
        break missingId;
      }

      id = R.id.exportProgressBarFailed;
      ImageView exportProgressBarFailed = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportProgressBarFailed == null) {
        break missingId;
      }

      id = R.id.exportProgressDescription;
      TextView exportProgressDescription = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportProgressDescription == null) {
        break missingId;
      }

      id = R.id.exportProgressScroller;
      FadingEdgeScrollView exportProgressScroller = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportProgressScroller == null) {
        break missingId;
      }

      id = R.id.exportProgressText;
      TextView exportProgressText = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportProgressText == null) {
        break missingId;
      }

      id = R.id.exportRegionDescription;
      TextView exportRegionDescription = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportRegionDescription == null) {
        break missingId;
      }

      id = R.id.exportRegionScrollView;
      AutoHorizontalScrollView exportRegionScrollView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportRegionScrollView == null) {
        break missingId;
      }

      id = R.id.exportRegionTitle;
      TextView exportRegionTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportRegionTitle == null) {
        break missingId;
      }

      id = R.id.exportSafeDescription;
      TextView exportSafeDescription = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportSafeDescription == null) {
        break missingId;
      }

      id = R.id.exportScaleContainer;
      FlexboxLayout exportScaleContainer = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (exportScaleContainer == null) {
        break missingId;
      }

      id = R.id.getHelpButton;
      Button getHelpButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (getHelpButton == null) {
        break missingId;
      }

      id = R.id.heading;
      FrameLayout heading = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (heading == null) {
        break missingId;
      }

      id = R.id.includeBackground;
      StateDrivenSwitch includeBackground = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (includeBackground == null) {
        break missingId;
      }

      id = R.id.includeGrid;
      StateDrivenSwitch includeGrid = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (includeGrid == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageButton infoBtn = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (infoBtn == null) {
        break missingId;
      }

      // Snake_case id feeding the originalPages field; both spellings must stay in step with the
      // layout.
      id = R.id.original_pages;
      StateDrivenSwitch originalPages = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (originalPages == null) {
        break missingId;
      }

      id = R.id.pageFlipper;
      ViewSwitcher pageFlipper = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (pageFlipper == null) {
        break missingId;
      }

      id = R.id.previewFileExtension;
      TextView previewFileExtension = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (previewFileExtension == null) {
        break missingId;
      }

      id = R.id.previewFileIcon;
      ImageView previewFileIcon = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (previewFileIcon == null) {
        break missingId;
      }

      id = R.id.previewFrame;
      ImageView previewFrame = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (previewFrame == null) {
        break missingId;
      }

      id = R.id.previewFrameContainer;
      ConstraintLayout previewFrameContainer = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (previewFrameContainer == null) {
        break missingId;
      }

      id = R.id.previewImageContainer;
      ViewSwitcher previewImageContainer = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (previewImageContainer == null) {
        break missingId;
      }

      id = R.id.proMessageView;
      TextView proMessageView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (proMessageView == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      ConstraintLayout progressContainer = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressFlipper;
      ViewFlipper progressFlipper = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (progressFlipper == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.successBanner;
      GeneralInfoBanner successBanner = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (successBanner == null) {
        break missingId;
      }

      id = R.id.successContainer;
      ConstraintLayout successContainer = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (successContainer == null) {
        break missingId;
      }

      id = R.id.tabBar;
      TabLayout tabBar = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Another snake_case id; its field is useFilters.
      id = R.id.use_filters;
      StateDrivenSwitch useFilters = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (useFilters == null) {
        break missingId;
      }

      // Maps to visibleLayersOnly.
      id = R.id.visible_layers_only;
      StateDrivenSwitch visibleLayersOnly = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (visibleLayersOnly == null) {
        break missingId;
      }

      // Last lookup; passing it means all fifty views were found.
      id = R.id.wireframe;
      StateDrivenSwitch wireframe = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (wireframe == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException even when all ids are present. The arguments
      // must follow the constructor's parameter order exactly.
      return new ExportOverlayContentBinding((ConstraintLayout) rootView, backToExport, closeBtn,
          errorContainer, exportButton, exportDetails, exportErrorText, exportErrorTitle,
          exportFilename, exportFormatDescription, exportFormatScrollView, exportFormatTitle,
          exportOptionsDescription, exportOptionsScroller, exportOptionsTitle,
          exportOutputDetailsTitle, exportOutputSizeDescription, exportProgressBar,
          exportProgressBarFailed, exportProgressDescription, exportProgressScroller,
          exportProgressText, exportRegionDescription, exportRegionScrollView, exportRegionTitle,
          exportSafeDescription, exportScaleContainer, getHelpButton, heading, includeBackground,
          includeGrid, infoBtn, originalPages, pageFlipper, previewFileExtension, previewFileIcon,
          previewFrame, previewFrameContainer, previewImageContainer, proMessageView,
          progressContainer, progressFlipper, saveButton, shareButton, successBanner,
          successContainer, tabBar, tryAgainButton, useFilters, visibleLayersOnly, wireframe);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry name, for example one ending in id/closeBtn when closeBtn was the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name by concat.
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    // No partial binding is ever built; this null is what a caller gets if fail returns.
    return null;
  }
}
