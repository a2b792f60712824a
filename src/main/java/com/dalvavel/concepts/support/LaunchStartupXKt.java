package com.dalvavel.concepts.support;

import android.content.res.Resources;

import androidx.fragment.app.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LaunchStartupXKt {
  /**
   * Returns false for every instance, so appResumed always goes straight to onAccepted.
   */
  public static final boolean getHasMandatoryPrivacy(LaunchStartup launchStartup) {
    launchStartup.getClass();
    return false;
  }

  /**
   * These functions only reject null arguments. Nothing is shown and no callback is ever invoked.
   */
  public static final void showTermsAndPrivacyPopup(t host, Function1<? super Boolean, Unit> callback) {
    host.getClass();
    callback.getClass();
  }

  public static final void showConfirmDeclineTermsAndPrivacyPopup(t host, Function1<? super Boolean, Unit> callback) {
    host.getClass();
    callback.getClass();
  }

  public static final void showTerms(t host, Resources resources, int showButtonIfEnabled) {
    host.getClass();
    resources.getClass();
  }

  public static final void showPrivacyPolicy(t host, Resources resources, int showButtonIfEnabled) {
    host.getClass();
    resources.getClass();
  }

  public static final void showPaymentAgreement(t host, int showButtonIfEnabled) {
    host.getClass();
  }
}
