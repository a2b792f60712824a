/*
 * Holds one file-level delegate for the preferences store named "user_vault" and resolves it per
 * Context. The reflected property entry is handed to the delegate along with the context whenever
 * the store is read.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import unnamed.DataStoreDelegate;
import unnamed.DataStores;
import unnamed.PreferenceStore;
import unnamed.PropertyDelegate;
import unnamed.PropertyReferenceAdapter;
import unnamed.ReflectedProperty;

public final class EncryptionModuleKt {
  /**
   * getDataStore always reads index 0, so the dataStore entry must stay first in this array.
   */
  static final ReflectedProperty[] $$delegatedProperties = {new PropertyReferenceAdapter(EncryptionModuleKt.class, "dataStore",
      "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
  private static final PropertyDelegate dataStore$delegate = DataStores.create("user_vault", null, null, 14);

  // Resolves the "user_vault" store through its property delegate.
  static final PreferenceStore getDataStore(Context context) {
    PropertyDelegate delegate = dataStore$delegate;
    ReflectedProperty property = $$delegatedProperties[0];
    // The cast assumes DataStores.create returned a DataStoreDelegate; any other type throws
    // ClassCastException here.
    return ((DataStoreDelegate) delegate).getValue(context, property);
  }
}
