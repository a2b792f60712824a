/*
 * Loads an image bundled in the app's assets into an ImageView with Glide, and clears the view
 * when the path is empty. It first picks a request manager whose lifetime matches the view's host.
 * On a background thread, or when no activity hosts the view, that is the application. When a
 * support fragment owns the view, it is that fragment. Otherwise it is the activity. It then
 * builds an asset URI from the path, applies a new RequestOptions and starts the load into the view.
 */
package com.dalvavel.concepts.images;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import androidx.collection.ArrayMap;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import unnamed.OptionsFactory;
import dagger.hilt.internal.Preconditions;
import com.bumptech.glide.RequestManager;
import unnamed.RequestManagerRetriever;

public final class AssetsImageLoader implements ImageLoader {
  public static final int $stable = 0;

  @Override
  public void loadImageInto(ImageView imageView, String assetPath, boolean isThumbnail) {
    // An empty path clears the bitmap and returns early, so a recycled view does not keep showing
    // a previous image.
    if (!(assetPath.length() > 0)) {
      imageView.setImageBitmap(null);
      return;
    }

    Context context = imageView.getContext();
    Preconditions.checkNotNull(context,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    RequestManagerRetriever retriever = Glide.get(context).requestManagerRetriever;

    // Pick the request manager for the view: background threads use the application context,
    // otherwise the fragment or activity that hosts the view.
    RequestManager requestManager;
    // Lifecycle-bound managers are only used on the main thread, so other threads fall back to the
    // application context.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      requestManager = retriever.get(imageView.getContext().getApplicationContext());
    } else {
      Preconditions.checkNotNull(imageView.getContext(), "Unable to obtain a request manager for a view without a Context");
      Activity activity = RequestManagerRetriever.findActivity(imageView.getContext());
      if (activity == null) {
        requestManager = retriever.get(imageView.getContext().getApplicationContext());
      } else if (activity instanceof FragmentActivity) {
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // The shared temporary map is cleared before and after the lookup, so entries from an
        // earlier call don't mix in and no fragments stay referenced afterwards.
        ArrayMap viewToFragment = retriever.tempViewToSupportFragment;
        viewToFragment.clear();
        RequestManagerRetriever.findAllSupportFragmentsWithViews(
            fragmentActivity.getSupportFragmentManager().mFragmentStore.getFragments(), viewToFragment);
        View content = fragmentActivity.findViewById(android.R.id.content);
        Fragment fragment = null;
        // Walks up from the image view toward the activity's content view. It stops at the first
        // ancestor a fragment owns, or when the parent is not a View, such as a null parent on a
        // detached view.
        for (View current = imageView; !current.equals(content); current = (View) current.getParent()) {
          fragment = (Fragment) viewToFragment.get(current);
          if (fragment != null || !(current.getParent() instanceof View)) {
            break;
          }
        }
        viewToFragment.clear();
        // With no owning fragment found, the activity-scoped manager is used instead.
        if (fragment != null) {
          Preconditions.checkNotNull(fragment.getContext(),
              "You cannot start a load on a fragment before it is attached or after it is destroyed");
          if (Looper.myLooper() != Looper.getMainLooper()) {
            requestManager = retriever.get(fragment.getContext().getApplicationContext());
          } else {
            if (fragment.getActivity() != null) {
              retriever.frameWaiter.registerSelf(fragment.getActivity());
            }
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Context fragmentContext = fragment.getContext();
            Glide glide = Glide.get(fragmentContext.getApplicationContext());
            // The manager is tied to the fragment's lifecycle and child fragment manager, so its
            // requests follow that fragment rather than the whole activity.
            requestManager = retriever.lifecycleRetriever.getOrCreate(fragmentContext, glide, fragment.getLifecycle(),
                childFragmentManager, fragment.isVisible());
          }
        } else {
          requestManager = retriever.getForActivity(fragmentActivity);
        }
      } else {
        requestManager = retriever.get(imageView.getContext().getApplicationContext());
      }
    }

    RequestBuilder requestBuilder = requestManager.load(Uri.parse("file:///android_asset/" + assetPath));

    RequestOptions requestOptions = new RequestOptions();
    requestOptions.factory = new OptionsFactory((byte) 13, false);

    requestBuilder.apply(requestOptions).into(imageView);
  }
}
