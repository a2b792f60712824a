/*
 * Binds the account_apple_sign_in_view layout, a ConstraintLayout root with a top-bar FrameLayout,
 * a back ImageButton and a FrameLayout container, to final fields. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up the three children by id under that root and
 * creates an instance only when all of them are found; otherwise it reports the first missing id
 * by its resource name.
 */
package com.dalvavel.concepts.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.accounts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class AccountAppleSignInViewBinding {
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final FrameLayout appleSignInTopBar;

 @NonNull
 public final ImageButton backBtn;

 @NonNull
 public final FrameLayout webViewContainer;

 private AccountAppleSignInViewBinding(@NonNull ConstraintLayout rootView,
     @NonNull FrameLayout appleSignInTopBar, @NonNull ImageButton backBtn,
     @NonNull FrameLayout webViewContainer) {
   this.rootView = rootView;
   this.appleSignInTopBar = appleSignInTopBar;
   this.backBtn = backBtn;
   this.webViewContainer = webViewContainer;
 }

 @NonNull
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static AccountAppleSignInViewBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static AccountAppleSignInViewBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // attachToRoot is passed as false so parent only supplies layout params and the returned view
   // is the layout root, not the parent; attaching is done separately below. If attachToParent is
   // true, parent must be non-null, or addView throws NullPointerException.
   View root = inflater.inflate(R.layout.account_apple_sign_in_view, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static AccountAppleSignInViewBinding bind(@NonNull View rootView) {
   // On a missing view, breaks out with that view's id still held in "id".
   int id;
   // Views are checked in field order, so if both backBtn and webViewContainer are absent, the
   // message names backBtn.
   missingId: {
     id = R.id.apple_sign_in_top_bar;
     FrameLayout appleSignInTopBar = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (appleSignInTopBar == null) {
       break missingId;
     }

     id = R.id.backBtn;
     ImageButton backBtn = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (backBtn == null) {
       break missingId;
     }

     id = R.id.webViewContainer;
     FrameLayout webViewContainer = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (webViewContainer == null) {
       break missingId;
     }

     // The cast requires the layout root to be a ConstraintLayout; any other root class fails here
     // with ClassCastException.
     return new AccountAppleSignInViewBinding((ConstraintLayout) rootView, appleSignInTopBar,
         backBtn, webViewContainer);
   }
   // getResourceName turns the integer id into its full "package:type/entry" name, so the message
   // names the view rather than a raw number.
   String missingId = rootView.getResources().getResourceName(id);
   ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
   return null; 
 }
}
