/*
 * Adapts UserPreferences.loadInt into a two-argument function used to read the min-disk
 * preference, giving the stored int or the supplied default.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class UserPreferencesLoadIntFunction extends FunctionReferenceImpl implements Function2 {
    public final Integer invoke(String key, int defaultValue) {
        return ((UserPreferences) this.receiver).loadInt(key, defaultValue);
    }

  @Override
  public Object invoke(Object key, Object defaultValue) {
    // Any Number default is narrowed with intValue(), and the int result is boxed to Integer on
    // return.
    return this.invoke((String)key, ((Number)defaultValue).intValue());
  }

  public UserPreferencesLoadIntFunction(Object preferences) {
    super(2, preferences, UserPreferences.class, "loadInt", "loadInt(Ljava/lang/String;I)I", 0);
  }
}
