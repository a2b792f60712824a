/*
 * Returns the device identifier that UserIdKt derives from the Context, used as the user id.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.utility.UserIdKt;

public final class UserModule {
  public final String provideUserId(Context context) {
    return UserIdKt.deviceIdentifier(context);
  }
}
