/*
 * Opens a help entry from the ML settings using an Activity given at construction and a
 * UserSupport written into the public field afterwards. getUserSupport fails when the field was
 * never set, so onShowMoreInfo must only run after injection.
 */
package com.dalvavel.concepts.ml;

import android.app.Activity;

import com.dalvavel.concepts.support.UserSupport;

import kotlin.jvm.internal.Intrinsics;

public final class MLSettingsEventListener {

    private final Activity activity;

    public UserSupport userSupport;

    public MLSettingsEventListener(Activity activity) {
        this.activity = activity;
    }

    public UserSupport getUserSupport() {
        UserSupport userSupport = this.userSupport;
        if (userSupport == null) {
            // If throwUninitialized returns, the throw null that follows still ends the method
            // with a NullPointerException.
            Intrinsics.throwUninitializedPropertyAccessException("userSupport");
            throw null;
        }
        return userSupport;
    }

    public void onShowMoreInfo() {
        getUserSupport().showFaq(activity, "243");
    }

    public void setUserSupport(UserSupport userSupport) {
        this.userSupport = userSupport;
    }
}
