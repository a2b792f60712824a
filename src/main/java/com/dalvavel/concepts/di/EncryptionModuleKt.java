/*
 * Holds one file-level delegate for the preferences store named "user_vault" and resolves it per
 * Context. The reflected property entry is handed to the delegate along with the context whenever
 * the store is read.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.core.DataStore;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class EncryptionModuleKt {
  /**
   * getDataStore always reads index 0, so the dataStore entry must stay first in this array.
   */
  static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(EncryptionModuleKt.class, "dataStore",
      "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
  private static final ReadOnlyProperty dataStore$delegate = PreferenceDataStoreDelegateKt.preferencesDataStore("user_vault", null, context -> kotlin.collections.CollectionsKt.emptyList(), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null))));

  // Resolves the "user_vault" store through its property delegate.
  static final DataStore getDataStore(Context context) {
    ReadOnlyProperty delegate = dataStore$delegate;
    KProperty property = $$delegatedProperties[0];
    // The cast assumes DataStores.create returned a DataStoreDelegate; any other type throws
    // ClassCastException here.
    return (DataStore) delegate.getValue(context, property);
  }
}
