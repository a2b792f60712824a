/*
 * Gives typed access to the views of the fragment_gallery layout, whose top view must be a
 * ViewSwitcher. bind finds fourteen children by id in a fixed order and stops at the first that is
 * null, reporting its resource name. The galleryRoot field is not looked up; it is the root cast
 * to ViewSwitcher. Success builds the binding through the private constructor, so every field is
 * non-null.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.controls.GalleryOverlaysContainerView;
import com.dalvavel.concepts.gallery.GalleryView;
import com.dalvavel.concepts.gallery.view.CreateButton;
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView;
import com.dalvavel.concepts.gallery.view.GalleryMainPane;
import com.dalvavel.concepts.gallery.view.MainPaneContainer;
import com.dalvavel.concepts.gallery.view.ModalActionsView;
import com.dalvavel.concepts.gallery.view.SearchResultsPanel;
import com.dalvavel.concepts.gallery.view.SidePanelView;
import com.dalvavel.concepts.gallery.view.SortingView;
import com.dalvavel.concepts.importsupport.ImportImagesView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final CreateButton addButton;

  /**
   * This field is typed as a plain View, so its lookup needs no cast and can never throw
   * ClassCastException. The same is true for touchInterceptor.
   */
  @NonNull
  public final View backgroundBlur;

  @NonNull
  public final DrawingOptionsPopupView drawingOptionsPopup;

  @NonNull
  public final ModalActionsView galleryActionsList;

  @NonNull
  public final SortingView galleryGroupingList;

  @NonNull
  public final GalleryView galleryMain;

  @NonNull
  public final GalleryMainPane galleryPager;

  /**
   * This is the same object as rootView. It is exposed under the layout root's id name as well as
   * through getRoot.
   */
  @NonNull
  public final ViewSwitcher galleryRoot;

  @NonNull
  public final SortingView gallerySortingList;

  @NonNull
  public final ImportImagesView importImages;

  @NonNull
  public final MainPaneContainer mainPaneContainer;

  @NonNull
  public final GalleryOverlaysContainerView overlaysContainer;

  @NonNull
  public final SearchResultsPanel searchResultsPanel;

  @NonNull
  public final SidePanelView sidePanel;

  @NonNull
  public final View touchInterceptor;

  /**
   * Only bind calls this constructor, and only after all lookups have succeeded. It receives the
   * root switcher twice, once as rootView and once as galleryRoot.
   */
  private FragmentGalleryBinding(@NonNull ViewSwitcher rootView, @NonNull CreateButton addButton,
      @NonNull View backgroundBlur, @NonNull DrawingOptionsPopupView drawingOptionsPopup,
      @NonNull ModalActionsView galleryActionsList, @NonNull SortingView galleryGroupingList,
      @NonNull GalleryView galleryMain, @NonNull GalleryMainPane galleryPager,
      @NonNull ViewSwitcher galleryRoot, @NonNull SortingView gallerySortingList,
      @NonNull ImportImagesView importImages, @NonNull MainPaneContainer mainPaneContainer,
      @NonNull GalleryOverlaysContainerView overlaysContainer,
      @NonNull SearchResultsPanel searchResultsPanel, @NonNull SidePanelView sidePanel,
      @NonNull View touchInterceptor) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backgroundBlur = backgroundBlur;
    this.drawingOptionsPopup = drawingOptionsPopup;
    this.galleryActionsList = galleryActionsList;
    this.galleryGroupingList = galleryGroupingList;
    this.galleryMain = galleryMain;
    this.galleryPager = galleryPager;
    this.galleryRoot = galleryRoot;
    this.gallerySortingList = gallerySortingList;
    this.importImages = importImages;
    this.mainPaneContainer = mainPaneContainer;
    this.overlaysContainer = overlaysContainer;
    this.searchResultsPanel = searchResultsPanel;
    this.sidePanel = sidePanel;
    this.touchInterceptor = touchInterceptor;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. attachToParent then attaches it
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it runs. A break therefore leaves id naming the missing
    // view. For example, if sidePanel is null, id is R.id.sidePanel when the code after the block
    // runs.
    missingId: {
      id = R.id.addButton;
      CreateButton addButton = (CreateButton) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.backgroundBlur;
      // No cast is used here, so any view type with this id is accepted.
      View backgroundBlur = ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (backgroundBlur == null) {
        break missingId;
      }

      id = R.id.drawingOptionsPopup;
      DrawingOptionsPopupView drawingOptionsPopup = (DrawingOptionsPopupView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (drawingOptionsPopup == null) {
        break missingId;
      }

      id = R.id.galleryActionsList;
      ModalActionsView galleryActionsList = (ModalActionsView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (galleryActionsList == null) {
        break missingId;
      }

      id = R.id.galleryGroupingList;
      SortingView galleryGroupingList = (SortingView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (galleryGroupingList == null) {
        break missingId;
      }

      id = R.id.galleryMain;
      GalleryView galleryMain = (GalleryView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (galleryMain == null) {
        break missingId;
      }

      id = R.id.galleryPager;
      GalleryMainPane galleryPager = (GalleryMainPane) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (galleryPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so there is no null check. A root that is not a
      // ViewSwitcher throws ClassCastException here, after seven child lookups have already
      // succeeded.
      ViewSwitcher rootSwitcher = (ViewSwitcher) rootView;

      id = R.id.gallerySortingList;
      SortingView gallerySortingList = (SortingView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (gallerySortingList == null) {
        break missingId;
      }

      id = R.id.importImages;
      ImportImagesView importImages = (ImportImagesView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (importImages == null) {
        break missingId;
      }

      id = R.id.mainPaneContainer;
      MainPaneContainer mainPaneContainer = (MainPaneContainer) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (mainPaneContainer == null) {
        break missingId;
      }

      id = R.id.overlaysContainer;
      GalleryOverlaysContainerView overlaysContainer = (GalleryOverlaysContainerView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (overlaysContainer == null) {
        break missingId;
      }

      id = R.id.searchResultsPanel;
      SearchResultsPanel searchResultsPanel = (SearchResultsPanel) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (searchResultsPanel == null) {
        break missingId;
      }

      id = R.id.sidePanel;
      SidePanelView sidePanel = (SidePanelView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (sidePanel == null) {
        break missingId;
      }

      id = R.id.touchInterceptor;
      View touchInterceptor = ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (touchInterceptor == null) {
        break missingId;
      }

      // rootSwitcher fills both the root and galleryRoot, so getRoot and galleryRoot return the
      // same ViewSwitcher.
      return new FragmentGalleryBinding(rootSwitcher, addButton, backgroundBlur, drawingOptionsPopup,
          galleryActionsList, galleryGroupingList, galleryMain, galleryPager, rootSwitcher,
          gallerySortingList, importImages, mainPaneContainer, overlaysContainer, searchResultsPanel,
          sidePanel, touchInterceptor);
    }
    // This runs only after a break. It turns the id of the missing view into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Needed only because the method must return a value on this path.
    return null;
  }
}
