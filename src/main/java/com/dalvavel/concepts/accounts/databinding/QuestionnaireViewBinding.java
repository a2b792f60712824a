/*
 * Wraps the questionnaire layout's views in one object so that callers reach them through typed
 * fields instead of repeated lookups. Both inflate overloads build the view tree and then hand its
 * root to bind. bind looks up each of the nineteen child views by resource id under that root, in
 * field order. If every lookup succeeds, the private constructor stores them along with the root.
 * If any lookup returns null, the resource name of that missing id is reported instead.
 */
package com.dalvavel.concepts.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.accounts.R;
import com.dalvavel.concepts.accounts.view.EmailConfirmBanner;
import com.dalvavel.concepts.view.RatioImageView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * Instances are built only by bind, so every public field in a returned binding is non-null.
 */
public final class QuestionnaireViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout, and handed back unchanged by
   * getRoot.
   */
  private final ConstraintLayout rootView;

  public final HorizontalScrollView activityButtons;

  public final TextView activityDescription;

  public final TextView activityTitle;

  public final TextView backButton;

  public final RatioImageView bannerImage;

  public final EmailConfirmBanner confirmEmailBanner;

  public final TextView primaryDescription;

  public final LinearLayout primaryOptions;

  public final TextView primaryTitle;

  public final TextView privacyPolicy;

  public final TextView skipButtonBottom;

  public final TextView skipButtonTop;

  public final Button submitButton;

  public final TextView surveyExplanation;

  public final TextView time;

  public final TextView title;

  public final HorizontalScrollView useButtons;

  public final TextView useDescription;

  public final TextView useTitle;

  /**
   * Private so that no binding exists without the null checks in bind.
   */
  private QuestionnaireViewBinding(ConstraintLayout rootView,
      HorizontalScrollView activityButtons, TextView activityDescription, TextView activityTitle,
      TextView backButton, RatioImageView bannerImage, EmailConfirmBanner confirmEmailBanner,
      TextView primaryDescription, LinearLayout primaryOptions, TextView primaryTitle,
      TextView privacyPolicy, TextView skipButtonBottom, TextView skipButtonTop, Button submitButton,
      TextView surveyExplanation, TextView time, TextView title, HorizontalScrollView useButtons,
      TextView useDescription, TextView useTitle) {
    this.rootView = rootView;
    this.activityButtons = activityButtons;
    this.activityDescription = activityDescription;
    this.activityTitle = activityTitle;
    this.backButton = backButton;
    this.bannerImage = bannerImage;
    this.confirmEmailBanner = confirmEmailBanner;
    this.primaryDescription = primaryDescription;
    this.primaryOptions = primaryOptions;
    this.primaryTitle = primaryTitle;
    this.privacyPolicy = privacyPolicy;
    this.skipButtonBottom = skipButtonBottom;
    this.skipButtonTop = skipButtonTop;
    this.submitButton = submitButton;
    this.surveyExplanation = surveyExplanation;
    this.time = time;
    this.title = title;
    this.useButtons = useButtons;
    this.useDescription = useDescription;
    this.useTitle = useTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the inflater cannot take layout params from a container,
   * so the caller must add the root to a parent itself.
   */
  public static QuestionnaireViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuestionnaireViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching so that parent supplies layout params while the returned
    // view stays the layout's own root, which bind needs as its search root; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.questionnaire_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for each required child and fails on the first one missing, so a
   * layout that lacks several views reports only the earliest in this order.
   */
  public static QuestionnaireViewBinding bind(View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // Any null result breaks out of this block to the error report below, skipping all later
    // lookups and the constructor.
    missingId: {
      id = R.id.activityButtons;
      // A view that exists but has another type throws ClassCastException here rather than taking
      // the missing-id path.
      HorizontalScrollView activityButtons = (HorizontalScrollView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (activityButtons == null) {
        break missingId;
      }

      id = R.id.activityDescription;
      TextView activityDescription = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (activityDescription == null) {
        break missingId;
      }

      id = R.id.activityTitle;
      TextView activityTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.backButton;
      TextView backButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      RatioImageView bannerImage = (RatioImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.confirmEmailBanner;
      // For example, if the layout has no confirmEmailBanner, id stays at R.id.confirmEmailBanner
      // and the message ends with its resource name.
      EmailConfirmBanner confirmEmailBanner = (EmailConfirmBanner) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (confirmEmailBanner == null) {
        break missingId;
      }

      id = R.id.primaryDescription;
      TextView primaryDescription = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (primaryDescription == null) {
        break missingId;
      }

      id = R.id.primaryOptions;
      LinearLayout primaryOptions = (LinearLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (primaryOptions == null) {
        break missingId;
      }

      id = R.id.primaryTitle;
      TextView primaryTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (primaryTitle == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.skipButtonBottom;
      TextView skipButtonBottom = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (skipButtonBottom == null) {
        break missingId;
      }

      id = R.id.skipButtonTop;
      TextView skipButtonTop = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (skipButtonTop == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.surveyExplanation;
      TextView surveyExplanation = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (surveyExplanation == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.useButtons;
      HorizontalScrollView useButtons = (HorizontalScrollView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (useButtons == null) {
        break missingId;
      }

      id = R.id.useDescription;
      TextView useDescription = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (useDescription == null) {
        break missingId;
      }

      id = R.id.useTitle;
      TextView useTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (useTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type fails this cast even when
      // all children were found.
      return new QuestionnaireViewBinding((ConstraintLayout) rootView, activityButtons,
          activityDescription, activityTitle, backButton, bannerImage, confirmEmailBanner,
          primaryDescription, primaryOptions, primaryTitle, privacyPolicy, skipButtonBottom,
          skipButtonTop, submitButton, surveyExplanation, time, title, useButtons, useDescription,
          useTitle);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointerException("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns; callers never see a binding with missing views.
    return null;
  }
}
