/*
 * Holds the store bindings in one shared instance: a Store request is answered with the
 * GooglePlayStore passed in, and each call builds a new store content configuration.
 */
package com.dalvavel.concepts.di;

import android.os.Build;

import com.dalvavel.concepts.GooglePlayStore;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.store.R;
import com.dalvavel.concepts.store.Store;
import com.dalvavel.concepts.store.StoreContentConfiguration;

import kotlin.text.StringsKt;

public final class StoreModule {
  public static final StoreModule INSTANCE = new StoreModule();

  private StoreModule() {
  }

  public final Store providesStore(GooglePlayStore googlePlayStore) {
    Store store = googlePlayStore;
    return store;
  }

  public final StoreContentConfiguration provideStoreConfig(UserPreferences userPreferences) {
    int name = R.string.store_name_play;
    String model = Build.MODEL;
    // The model is matched against a fixed substring with case ignored; only when that fails is
    // the saved boolean read, and it defaults to false when absent.
    boolean kindleStore = StringsKt.contains(model, "PicassoTab", true) || userPreferences.loadBool("KeySimbansDevice", false);
    StoreContentConfiguration storeContentConfiguration = new StoreContentConfiguration(name, false, false, true, kindleStore, false, false, true, false);
    return storeContentConfiguration;
  }
}
