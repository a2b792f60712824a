/*
 * Builds a store product card. The constructor inflates the item layout into this
 * ConstraintLayout, reads the product attributes from XML, and fills the icon, name, type and
 * availability views. The description is either plain text or, when no text is given, a layout
 * inflated from a resource id.
 */
package com.dalvavel.concepts.store.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.databinding.StoreItemClassViewBinding;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StoreProductView extends ConstraintLayout {
  public static final int $stable = 8;

  private final StoreItemClassViewBinding binding;

  public StoreProductView(Context context) {
    // Mask 6 sets bits 2 and 4, so the marker constructor defaults both attrs (to null) and the
    // style (to 0); mask 4 in the next constructor defaults only the style.
    this(context, null, 0, 6, null);
  }

  public StoreProductView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public StoreProductView(Context context, AttributeSet attrs, int defaultStyle) {
    super(context, attrs, defaultStyle);
    this.binding = StoreItemClassViewBinding.inflate(LayoutInflater.from(context), this);
    final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StoreProductView);
    String productName = typedArray.getString(R.styleable.StoreProductView_productName);
    if (productName == null) {
      // Missing string attributes become empty strings, so the length checks below never see null.
      productName = "";
    }

    String productDescription = typedArray.getString(R.styleable.StoreProductView_productDescription);
    if (productDescription == null) {
      productDescription = "";
    }

    int descriptionContentLayoutId = typedArray.getResourceId(R.styleable.StoreProductView_productDescriptionContent, 0);
    int productIcon = typedArray.getResourceId(R.styleable.StoreProductView_productIcon, 0);
    String productType = typedArray.getString(R.styleable.StoreProductView_productType);
    if (productType == null) {
      productType = "";
    }

    String availabilityType = typedArray.getString(R.styleable.StoreProductView_availabilityType);
    if (availabilityType == null) {
      availabilityType = "";
    }

    this.binding.productIcon.setImageResource(productIcon);
    this.binding.productName.setText(productName);
    // Without a description text, a custom layout is inflated in its place
    if (productDescription.length() == 0) {
      TextView descriptionView = this.binding.productDescription;
      ViewXKt.visible(descriptionView, false);
      // With no productDescriptionContent attribute the id is 0, which inflate cannot resolve, so
      // XML without description text must supply that layout.
      LayoutInflater.from(context).inflate(descriptionContentLayoutId, this.binding.productDescriptionContent);
    } else {
      FrameLayout descriptionContent = this.binding.productDescriptionContent;
      ViewXKt.visible(descriptionContent, false);
      this.binding.productDescription.setText(productDescription);
    }

    this.binding.productType.setText(productType);
    this.binding.availabilityType.setText(availabilityType);
    // An empty availability text also hides the separator, so it is not left standing next to
    // nothing.
    if (availabilityType.length() == 0) {
      TextView separator = this.binding.availabilitySeparator;
      ViewXKt.visible(separator, false);
    }

    // Recycled only after every attribute has been read, because the TypedArray must not be used
    // afterwards.
    typedArray.recycle();
  }

  public StoreProductView(Context context, AttributeSet attrs, int styleRes, int defaultStyle,
      DefaultConstructorMarker $constructor_marker) {
    // Here defaultStyle is the mask, not a style: bit 2 replaces attrs with null and bit 4
    // replaces styleRes with 0.
    this(context, (defaultStyle & 2) != 0 ? null : attrs, (defaultStyle & 4) != 0 ? 0 : styleRes);
  }

  public final void setDescription(String text) {
    // Only the text changes. If the constructor hid this view in favour of custom content, it
    // stays hidden.
    this.binding.productDescription.setText(text);
  }
}
