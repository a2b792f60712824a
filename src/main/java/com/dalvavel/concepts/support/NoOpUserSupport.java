/*
 * Implements UserSupport with every operation doing nothing. Methods that take object arguments
 * only null-check them, and methods without object arguments have empty bodies. Because no state
 * is kept, calls can come in any order, such as logOut before login, or logging before initialise,
 * with the same outcome. Numeric and boolean inputs are accepted at any value. A null in a checked
 * parameter still throws NullPointerException.
 */
package com.dalvavel.concepts.support;

import android.app.Activity;
import android.app.Application;

import com.dalvavel.concepts.core.HardwareInfo;
import com.dalvavel.concepts.store.IAPPurchase;

import java.util.List;

public final class NoOpUserSupport implements UserSupport {
  public static final int $stable = 0;

  @Override
  public void initialise(HardwareInfo hardwareInfo) {
    // getClass() serves only as a null check that throws NullPointerException; its result is
    // discarded.
    hardwareInfo.getClass();
  }

  @Override
  public void install(Application app) {
    app.getClass();
  }

  @Override
  public void refreshPushRegistration() {
  }

  @Override
  public void login(String userId) {
    userId.getClass();
  }

  @Override
  public void logOut() {
  }

  @Override
  public void tag(String tag) {
    tag.getClass();
  }

  @Override
  public void refreshUnreadMessageCount() {
  }

  /**
   * Any counts are accepted, including zero or negative ones, since nothing reads them.
   */
  @Override
  public void logProjectDrawingsCount(int projects, int drawings) {
  }

  @Override
  public void logPro(boolean isPro) {
  }

  @Override
  public void log(String key, String value) {
    key.getClass();
    value.getClass();
  }

  @Override
  public void logDevice(String model, String appId, String inputType, String maxSize, String orientation, String widthHeight) {
    model.getClass();
    appId.getClass();
    inputType.getClass();
    maxSize.getClass();
    orientation.getClass();
    widthHeight.getClass();
  }

  @Override
  public void logPurchases(List<IAPPurchase> purchases) {
    // Only the list reference is checked; its elements, null or not, are never read.
    purchases.getClass();
  }

  @Override
  public void showConversation(Activity host) {
    host.getClass();
  }

  @Override
  public void showFaq(Activity host, String faqSection) {
    // host must be non-null, but faqSection is not checked, so null is accepted there.
    host.getClass();
  }
}
