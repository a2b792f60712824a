/*
 * Binds store_item_class_view, whose children are merged straight into a caller's ViewGroup rather
 * than kept under a root of their own. inflate adds them to parent and then binds parent itself.
 * bind finds the seven required children with ViewBindings.findChildViewById in field order and
 * builds the binding only when all are present. A missing child throws a NullPointerException
 * naming its resource, so bind never returns an incomplete binding.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

import java.util.Objects;

/**
 * Typed access to the required child views of store_item_class_view (a merge layout that
 * StoreProductView inflates into itself).
 */
public final class StoreItemClassViewBinding implements ViewBinding {
  /**
   * After inflate this is the parent the children were merged into, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView availabilitySeparator;

  @NonNull
  public final TextView availabilityType;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final FrameLayout productDescriptionContent;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productType;

  private StoreItemClassViewBinding(@NonNull View rootView, @NonNull TextView availabilitySeparator,
      @NonNull TextView availabilityType, @NonNull TextView productDescription,
      @NonNull FrameLayout productDescriptionContent, @NonNull ImageView productIcon,
      @NonNull TextView productName, @NonNull TextView productType) {
    this.rootView = rootView;
    this.availabilitySeparator = availabilitySeparator;
    this.availabilityType = availabilityType;
    this.productDescription = productDescription;
    this.productDescriptionContent = productDescriptionContent;
    this.productIcon = productIcon;
    this.productName = productName;
    this.productType = productType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent choice because a merge layout must be inflated into a parent; the
   * null check enforces this by throwing NullPointerException with message parent before anything
   * is inflated.
   */
  @NonNull
  public static StoreItemClassViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a merge: its children are added straight to parent, which becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.store_item_class_view, parent);
    // bind is given parent, so getRoot returns the caller's ViewGroup and the lookups run over all
    // of its children.
    return bind(parent);
  }

  @NonNull
  public static StoreItemClassViewBinding bind(@NonNull View rootView) {
    int id;
    // On break, id names the first view not found.
    missingId: {
      id = R.id.availabilitySeparator;
      // findChildViewById returns null when no child matches, and that null becomes a break rather
      // than an immediate exception.
      TextView availabilitySeparator = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySeparator == null) {
        break missingId;
      }

      id = R.id.availabilityType;
      TextView availabilityType = ViewBindings.findChildViewById(rootView, id);
      if (availabilityType == null) {
        break missingId;
      }

      id = R.id.productDescription;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productDescriptionContent;
      FrameLayout productDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionContent == null) {
        break missingId;
      }

      id = R.id.productIcon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productType;
      TextView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is stored without a cast.
      return new StoreItemClassViewBinding(rootView, availabilitySeparator, availabilityType,
          productDescription, productDescriptionContent, productIcon, productName, productType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unlike the other bindings here, the failure is thrown directly, so no return follows it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
