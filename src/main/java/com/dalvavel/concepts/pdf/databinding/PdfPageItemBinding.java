/*
 * Holds typed references to the page-number text, preview image and progress indicator of the
 * pdf_page_item layout, whose root is a LinearLayout. Both inflate overloads inflate that layout
 * and hand the root to bind. bind looks up each child by id and returns a binding only when all
 * three are found; otherwise it reports the resource name of the first id that was not found.
 */
package com.dalvavel.concepts.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvavel.concepts.pdf.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class PdfPageItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final ImageView pdfPagePreview;

  @NonNull
  public final CircularProgressIndicator progress;

  private PdfPageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView pageNumber,
      @NonNull ImageView pdfPagePreview, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.pageNumber = pageNumber;
    this.pdfPagePreview = pdfPagePreview;
    this.progress = progress;
  }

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
    // Always inflates unattached and adds the view afterwards, so passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pdf_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfPageItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pageNumber;
      TextView pageNumber = (TextView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.pdfPagePreview;
      ImageView pdfPagePreview = (ImageView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (pdfPagePreview == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress =
          (CircularProgressIndicator) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other view type throws
      // ClassCastException.
      return new PdfPageItemBinding((LinearLayout) rootView, pageNumber, pdfPagePreview, progress);
    }
    // Turns the numeric id into its full resource name, such as
    // com.dalvavel.concepts.pdf:id/progress, for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
