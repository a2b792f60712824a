/*
 * Holds the fragment_onboarding view tree: a ConstraintLayout root with twelve required children,
 * among them a ViewPager2 pager, a TabLayout dots indicator, a ViewFlipper, a TextureView, two
 * ParallaxBackgroundView instances and a Guideline. inflate creates the tree and hands its root to
 * bind. bind resolves every child by id in a fixed order and only then calls the private
 * constructor, so a returned binding has all twelve fields set. The first absent id aborts binding
 * with a NullPointerException that names it.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalvavel.concepts.R;
import com.dalvavel.concepts.common.view.HoverInterceptor;
import com.dalvavel.concepts.help.view.FocusableImageView;
import com.dalvavel.concepts.store.view.ParallaxBackgroundView;
import com.dalvavel.concepts.view.FadeView;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * accountParallax and storeParallax share the type ParallaxBackgroundView and differ only in the
   * id each was found under.
   */
  @NonNull
  public final ParallaxBackgroundView accountParallax;

  @NonNull
  public final ViewFlipper backgroundFlipper;

  @NonNull
  public final FocusableImageView backgroundImageView;

  @NonNull
  public final FrameLayout backgroundView;

  @NonNull
  public final TabLayout dotsIndicator;

  @NonNull
  public final FadeView fadeView;

  /**
   * A Guideline is a ConstraintLayout helper, yet it is looked up and held like any other child,
   * so the layout must keep this id or bind fails.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final HoverInterceptor hoverInterceptor;

  @NonNull
  public final ImageButton navButton;

  @NonNull
  public final ViewPager2 onboardingPager;

  @NonNull
  public final ParallaxBackgroundView storeParallax;

  @NonNull
  public final TextureView textureVideoView;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ParallaxBackgroundView accountParallax, @NonNull ViewFlipper backgroundFlipper,
      @NonNull FocusableImageView backgroundImageView, @NonNull FrameLayout backgroundView,
      @NonNull TabLayout dotsIndicator, @NonNull FadeView fadeView, @NonNull Guideline guideline2,
      @NonNull HoverInterceptor hoverInterceptor, @NonNull ImageButton navButton,
      @NonNull ViewPager2 onboardingPager, @NonNull ParallaxBackgroundView storeParallax,
      @NonNull TextureView textureVideoView) {
    this.rootView = rootView;
    this.accountParallax = accountParallax;
    this.backgroundFlipper = backgroundFlipper;
    this.backgroundImageView = backgroundImageView;
    this.backgroundView = backgroundView;
    this.dotsIndicator = dotsIndicator;
    this.fadeView = fadeView;
    this.guideline2 = guideline2;
    this.hoverInterceptor = hoverInterceptor;
    this.navButton = navButton;
    this.onboardingPager = onboardingPager;
    this.storeParallax = storeParallax;
    this.textureVideoView = textureVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; addView appends the root as parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order of the fields; the first one that finds nothing breaks out, so
    // later ids are never checked and only one missing view is reported per call. Example: if both
    // fadeView and navButton are absent, the message names fadeView because its lookup comes
    // first.
    missingId: {
      id = R.id.accountParallax;
      // findChildViewById is generic, so its result is cast at this assignment; a view of another
      // class under this id fails here with ClassCastException.
      ParallaxBackgroundView accountParallax = ViewBindings.findChildViewById(rootView, id);
      if (accountParallax == null) {
        break missingId;
      }

      id = R.id.backgroundFlipper;
      ViewFlipper backgroundFlipper = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFlipper == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      FocusableImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      FrameLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      TabLayout dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.fadeView;
      FadeView fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.hoverInterceptor;
      HoverInterceptor hoverInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (hoverInterceptor == null) {
        break missingId;
      }

      id = R.id.navButton;
      ImageButton navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.onboardingPager;
      ViewPager2 onboardingPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPager == null) {
        break missingId;
      }

      id = R.id.storeParallax;
      ParallaxBackgroundView storeParallax = ViewBindings.findChildViewById(rootView, id);
      if (storeParallax == null) {
        break missingId;
      }

      id = R.id.textureVideoView;
      TextureView textureVideoView = ViewBindings.findChildViewById(rootView, id);
      if (textureVideoView == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, accountParallax,
          backgroundFlipper, backgroundImageView, backgroundView, dotsIndicator, fadeView,
          guideline2, hoverInterceptor, navButton, onboardingPager, storeParallax, textureVideoView);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
