/*
 * Collects the eighteen named child views of the dialog_help_content layout into one object of
 * final fields. The layout's root is a LinearLayout holding banners, a blog carousel, icon
 * buttons, titles and a horizontally scrolling row of social buttons. Both inflate overloads end
 * in bind, which resolves each child by resource id in a fixed order. The binding is built only
 * once every lookup has succeeded, and the root itself is returned by getRoot.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.AskUsAnythingBanner;
import com.dalvavel.concepts.view.IconButton;
import com.dalvavel.concepts.view.NoNetworkBanner;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class DialogHelpContentBinding {
  /**
   * The view passed to bind, cast to LinearLayout there; it is not one of the looked-up children.
   */
  private final LinearLayout rootView;

  public final AskUsAnythingBanner askUsAnythingBanner;

  public final ViewPager2 blogCarousel;

  public final IconButton businessSalesButton;

  public final TextView conceptsForBusinessDescription;

  public final TextView conceptsForBusinessTitle;

  public final IconButton faqButton;

  public final IconButton feedbackButton;

  public final TextView helpAndSupport;

  public final IconButton manageTeamsButton;

  public final IconButton newsletterButton;

  public final NoNetworkBanner noNetworkBanner;

  public final IconButton readTheManualButton;

  public final IconButton reviewButton;

  public final IconButton sendToColleagueButton;

  public final HorizontalScrollView socialButtonsContainer;

  public final LinearLayout socialButtonsList;

  public final TextView weGrowDescription;

  public final TextView weGrowTitle;

  /**
   * Private, so instances come only from bind after every child is known to be non-null. The
   * argument order must match the call at the end of bind: many parameters share the TextView or
   * IconButton type, so a swap would still compile.
   */
  private DialogHelpContentBinding(LinearLayout rootView,
      AskUsAnythingBanner askUsAnythingBanner, ViewPager2 blogCarousel,
      IconButton businessSalesButton,
      TextView conceptsForBusinessDescription, TextView conceptsForBusinessTitle,
      IconButton faqButton, IconButton feedbackButton,
      TextView helpAndSupport, IconButton manageTeamsButton,
      IconButton newsletterButton, NoNetworkBanner noNetworkBanner,
      IconButton readTheManualButton, IconButton reviewButton,
      IconButton sendToColleagueButton,
      HorizontalScrollView socialButtonsContainer,
      LinearLayout socialButtonsList, TextView weGrowDescription,
      TextView weGrowTitle) {
    this.rootView = rootView;
    this.askUsAnythingBanner = askUsAnythingBanner;
    this.blogCarousel = blogCarousel;
    this.businessSalesButton = businessSalesButton;
    this.conceptsForBusinessDescription = conceptsForBusinessDescription;
    this.conceptsForBusinessTitle = conceptsForBusinessTitle;
    this.faqButton = faqButton;
    this.feedbackButton = feedbackButton;
    this.helpAndSupport = helpAndSupport;
    this.manageTeamsButton = manageTeamsButton;
    this.newsletterButton = newsletterButton;
    this.noNetworkBanner = noNetworkBanner;
    this.readTheManualButton = readTheManualButton;
    this.reviewButton = reviewButton;
    this.sendToColleagueButton = sendToColleagueButton;
    this.socialButtonsContainer = socialButtonsContainer;
    this.socialButtonsList = socialButtonsList;
    this.weGrowDescription = weGrowDescription;
    this.weGrowTitle = weGrowTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so whoever adds the root
   * somewhere must supply them.
   */
  public static DialogHelpContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogHelpContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the parent only supplies layout params. Attaching is done
    // separately by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_help_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is given the inflated root, not parent, so lookups are made under the layout just
    // inflated.
    return bind(root);
  }

  /**
   * A missing child is reported through ProtoKeyDispatcher.fail and null is returned. A root that
   * is not a LinearLayout throws ClassCastException at the final cast.
   */
  public static DialogHelpContentBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // id is overwritten before every lookup, so at a break it still holds the id that failed, and
    // later lookups are never tried. For example, if feedbackButton is absent, the first six
    // lookups succeed, id is R.id.feedbackButton, and the message names that entry.
    missingId: {
      id = R.id.askUsAnythingBanner;
      // Each found view is cast to its expected class, so a view with the right id but another
      // class throws ClassCastException instead of reaching the null check.
      AskUsAnythingBanner askUsAnythingBanner = (AskUsAnythingBanner) ViewModelUtils.findChildViewById(id, rootView);
      if (askUsAnythingBanner == null) {
        break missingId;
      }

      id = R.id.blogCarousel;
      ViewPager2 blogCarousel = (ViewPager2) ViewModelUtils.findChildViewById(id, rootView);
      if (blogCarousel == null) {
        break missingId;
      }

      id = R.id.businessSalesButton;
      IconButton businessSalesButton = (IconButton) ViewModelUtils.findChildViewById(id, rootView);
      if (businessSalesButton == null) {
        break missingId;
      }

      id = R.id.conceptsForBusinessDescription;
      TextView conceptsForBusinessDescription = (TextView) ViewModelUtils.findChildViewById(id, rootView);
      if (conceptsForBusinessDescription == null) {
        break missingId;
      }

      id = R.id.conceptsForBusinessTitle;
      TextView conceptsForBusinessTitle = (TextView) ViewModelUtils.findChildViewById(id, rootView);
      if (conceptsForBusinessTitle == null) {
        break missingId;
      }

      id = R.id.faqButton;
      IconButton faqButton = (IconButton) ViewModelUtils.findChildViewById(id, rootView);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      IconButton feedbackButton = (IconButton) ViewModelUtils.findChildViewById(id, rootView);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.helpAndSupport;
      TextView helpAndSupport = (TextView) ViewModelUtils.findChildViewById(id, rootView);
      if (helpAndSupport == null) {
        break missingId;
      }

      id = R.id.manageTeamsButton;
      IconButton manageTeamsButton = (IconButton) ViewModelUtils.findChildViewById(id, rootView);
      if (manageTeamsButton == null) {
        break missingId;
      }

      id = R.id.newsletterButton;
      IconButton newsletterButton = (IconButton) ViewModelUtils.findChildViewById(id, rootView);
      if (newsletterButton == null) {
        break missingId;
      }

      id = R.id.noNetworkBanner;
      NoNetworkBanner noNetworkBanner = (NoNetworkBanner) ViewModelUtils.findChildViewById(id, rootView);
      if (noNetworkBanner == null) {
        break missingId;
      }

      id = R.id.readTheManualButton;
      IconButton readTheManualButton = (IconButton) ViewModelUtils.findChildViewById(id, rootView);
      if (readTheManualButton == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      IconButton reviewButton = (IconButton) ViewModelUtils.findChildViewById(id, rootView);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.sendToColleagueButton;
      IconButton sendToColleagueButton = (IconButton) ViewModelUtils.findChildViewById(id, rootView);
      if (sendToColleagueButton == null) {
        break missingId;
      }

      id = R.id.socialButtonsContainer;
      HorizontalScrollView socialButtonsContainer = (HorizontalScrollView) ViewModelUtils.findChildViewById(id, rootView);
      if (socialButtonsContainer == null) {
        break missingId;
      }

      id = R.id.socialButtonsList;
      LinearLayout socialButtonsList = (LinearLayout) ViewModelUtils.findChildViewById(id, rootView);
      if (socialButtonsList == null) {
        break missingId;
      }

      id = R.id.weGrowDescription;
      TextView weGrowDescription = (TextView) ViewModelUtils.findChildViewById(id, rootView);
      if (weGrowDescription == null) {
        break missingId;
      }

      id = R.id.weGrowTitle;
      TextView weGrowTitle = (TextView) ViewModelUtils.findChildViewById(id, rootView);
      if (weGrowTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new DialogHelpContentBinding((LinearLayout) rootView, askUsAnythingBanner,
          blogCarousel, businessSalesButton, conceptsForBusinessDescription,
          conceptsForBusinessTitle, faqButton, feedbackButton, helpAndSupport, manageTeamsButton,
          newsletterButton, noNetworkBanner, readTheManualButton, reviewButton, sendToColleagueButton,
          socialButtonsContainer, socialButtonsList, weGrowDescription, weGrowTitle);
    }
    // getResourceName turns the saved id into its full package:type/entry name, so the message
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The null return below is reached only if fail returns normally, so callers of bind and
    // inflate must allow a null result.
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
