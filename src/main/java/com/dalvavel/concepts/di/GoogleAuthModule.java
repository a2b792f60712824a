/*
 * Stateless singleton that builds the Google authentication objects. It creates a
 * GoogleAccountWrapper around a GoogleAuthManager configured with a Context, a fixed client id
 * string and UserPreferences. It also creates a RestoreCredentialStore backed by an
 * AndroidCredentialManagerFacade. The generated factories reach these methods through INSTANCE.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.google.GoogleAccountWrapper;
import com.dalvavel.concepts.google.GoogleAuthManager;
import com.dalvavel.concepts.google.restore.AndroidCredentialManagerFacade;
import com.dalvavel.concepts.google.restore.CredentialManagerRestoreCredentialStore;
import com.dalvavel.concepts.google.restore.RestoreCredentialStore;
import com.dalvavel.concepts.prefs.UserPreferences;

public final class GoogleAuthModule {
    public static final GoogleAuthModule INSTANCE = new GoogleAuthModule();

    private GoogleAuthModule() {}

    /**
     * Each call builds a new manager and wrapper; this module keeps no state and caches nothing.
     */
    public final GoogleAccountWrapper provideGoogleAuth(Context context, UserPreferences userPreferences) {
        return new GoogleAccountWrapper(
            new GoogleAuthManager(
                context,
                "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com",
                userPreferences
            )
        );
    }

    /**
     * Returns a new store on every call, each wrapping a fresh AndroidCredentialManagerFacade for
     * the given Context.
     */
    public final RestoreCredentialStore provideRestoreCredentialStore(Context context) {
        // Third constructor argument: its default value, the running device's API level
        return new CredentialManagerRestoreCredentialStore(
            new AndroidCredentialManagerFacade(context),
            true,
            android.os.Build.VERSION.SDK_INT
        );
    }
}
