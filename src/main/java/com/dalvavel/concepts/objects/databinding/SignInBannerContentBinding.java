/*
 * Holds the two views of the sign-in banner layout. inflate inflates the layout into a required
 * parent and then binds starting from that parent. bind searches the root recursively for the icon
 * and message views and reports the first one missing by its resource name.
 */
package com.dalvavel.concepts.objects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.concepts.objects.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class SignInBannerContentBinding {
  private final View rootView;

  public final ImageView iconPerson;

  public final TextView message;

  private SignInBannerContentBinding(View rootView, ImageView iconPerson,
      TextView message) {
    this.rootView = rootView;
    this.iconPerson = iconPerson;
    this.message = message;
  }

  public View getRoot() {
    return rootView;
  }

  public static SignInBannerContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent goes to throwNullPointer with the name "parent", because the layout is
    // attached directly to it.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    // Inflating with a non-null root attaches the views to parent, so parent becomes the root for
    // binding.
    inflater.inflate(R.layout.sign_in_banner_content, parent);
    return bind(parent);
  }

  public static SignInBannerContentBinding bind(View rootView) {
    int id;
    // A break leaves this block with id holding the lookup that failed, so the error below names
    // the exact missing view.
    missingId: {
      id = R.id.iconPerson;
      ImageView iconPerson = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (iconPerson == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (message == null) {
        break missingId;
      }

      return new SignInBannerContentBinding((View) rootView, iconPerson, message);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
