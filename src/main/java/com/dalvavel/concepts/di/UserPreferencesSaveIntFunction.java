/*
 * Adapts UserPreferences.saveInt into a two-argument function so the min-disk preference can write
 * through it. The untyped invoke unboxes the value and returns Unit.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class UserPreferencesSaveIntFunction extends FunctionReferenceImpl implements Function2 {
    public final void invoke(String key, int value) {
        ((UserPreferences) this.receiver).saveInt(key, value);
    }

  public UserPreferencesSaveIntFunction(Object preferences) {
    super(2, preferences, UserPreferences.class, "saveInt", "saveInt(Ljava/lang/String;I)V", 0);
  }

  @Override
  public Object invoke(Object key, Object value) {
    // The value may arrive as any Number and is narrowed with intValue(); a key that is not a
    // String throws ClassCastException.
    this.invoke((String)key, ((Number)value).intValue());
    return Unit.INSTANCE;
  }
}
