/*
 * Startup helpers for the terms, privacy and payment-agreement screens. As shown, each function
 * only null-checks its reference arguments and returns. getHasMandatoryPrivacy always answers
 * false, and neither popup function calls its callback. A null argument throws
 * NullPointerException from getClass() before anything else happens.
 */
package com.dalvavel.concepts.support;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LaunchStartupXKt {
  /**
   * Gives false for every non-null LaunchStartup, so callers never see mandatory privacy as
   * required.
   */
  public static final boolean getHasMandatoryPrivacy(LaunchStartup launchStartup) {
    launchStartup.getClass();
    return false;
  }

  /**
   * The callback is checked for null but not invoked, so no Boolean result reaches the caller.
   */
  public static final void showTermsAndPrivacyPopup(FragmentActivity host, Function1<? super Boolean, Unit> callback) {
    host.getClass();
    callback.getClass();
  }

  public static final void showConfirmDeclineTermsAndPrivacyPopup(FragmentActivity host, Function1<? super Boolean, Unit> callback) {
    host.getClass();
    callback.getClass();
  }

  /**
   * Only host and resources are checked; the int flag is not read here.
   */
  public static final void showTerms(FragmentActivity host, Resources resources, int showButtonIfEnabled) {
    host.getClass();
    resources.getClass();
  }

  public static final void showPrivacyPolicy(FragmentActivity host, Resources resources, int showButtonIfEnabled) {
    host.getClass();
    resources.getClass();
  }

  public static final void showPaymentAgreement(FragmentActivity host, int showButtonIfEnabled) {
    host.getClass();
  }
}
