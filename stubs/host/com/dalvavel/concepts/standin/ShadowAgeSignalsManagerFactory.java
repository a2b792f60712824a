/*
 * Stands in for the Play Store's Age Signals service (not on this host: the served library's own
 * manager fails with -2, no Play Store): AgeSignalsManagerFactory.create hands out the library's own
 * testing manager (FakeAgeSignalsManager), set to answer as the device does for a verified adult
 * (age signals shared, lower age 18). A test may set other answers on `manager`.
 */
package com.dalvavel.concepts.standin;

import android.content.Context;
import com.google.android.play.agesignals.AgeSignalsAccessResult;
import com.google.android.play.agesignals.AgeSignalsManager;
import com.google.android.play.agesignals.AgeSignalsManagerFactory;
import com.google.android.play.agesignals.AgeSignalsResult;
import com.google.android.play.agesignals.model.AgeSignalsStatus;
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(value = AgeSignalsManagerFactory.class, isInAndroidSdk = false)
public class ShadowAgeSignalsManagerFactory {
  public static FakeAgeSignalsManager manager = verifiedAdult();

  static FakeAgeSignalsManager verifiedAdult() {
    FakeAgeSignalsManager fake = new FakeAgeSignalsManager();
    fake.setNextAgeSignalsAccessResult(AgeSignalsAccessResult.builder().setAgeSignalsStatus(AgeSignalsStatus.SHARED).build());
    fake.setNextAgeSignalsResult(AgeSignalsResult.builder().setAgeLower(18).build());
    return fake;
  }

  @Implementation
  protected static AgeSignalsManager create(Context context) {
    return manager;
  }

  @Resetter
  public static void reset() {
    manager = verifiedAdult();
  }
}
