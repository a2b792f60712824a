/*
 * Binds a layout with a LinearLayout root containing a TextView for the page number and a
 * FixedWidthImageView preview. inflate builds the tree and bind looks both views up by ID,
 * returning a binding only when both exist.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.FixedWidthImageView;

public final class PdfPageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final FixedWidthImageView pdfPagePreview;

  /**
   * Private, so every instance comes from bind with both child views already found.
   */
  private PdfPageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView pageNumber,
      @NonNull FixedWidthImageView pdfPagePreview) {
    this.rootView = rootView;
    this.pageNumber = pageNumber;
    this.pdfPagePreview = pdfPagePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfPageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run pageNumber first, then pdfPagePreview. A break leaves id on the view not found;
    // for example, a missing preview leaves R.id.pdfPagePreview, which the message below names.
    missingId: {
      id = R.id.pageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.pdfPagePreview;
      FixedWidthImageView pdfPagePreview = ViewBindings.findChildViewById(rootView, id);
      if (pdfPagePreview == null) {
        break missingId;
      }

      // rootView is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new PdfPageItemBinding((LinearLayout) rootView, pageNumber, pdfPagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
