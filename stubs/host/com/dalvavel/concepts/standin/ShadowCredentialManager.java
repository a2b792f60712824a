/*
 * Stands in for Google sign-in through Credential Manager (Google Play services' sign-in sheet is not on this
 * host): a Google ID token request answers at once with the stand-in's test account, as the sheet would after
 * the user picks it. Clearing the credential state succeeds.
 */
package com.dalvavel.concepts.standin;

import android.content.Context;
import android.os.CancellationSignal;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "androidx.credentials.CredentialManagerImpl", isInAndroidSdk = false)
public class ShadowCredentialManager {
  @Implementation
  protected void getCredentialAsync(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
      Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
    boolean google = false;
    for (androidx.credentials.CredentialOption option : request.getCredentialOptions()) {
      google |= option instanceof com.google.android.libraries.identity.googleid.GetGoogleIdOption;
    }
    if (!google) {
      executor.execute(() -> callback.onError(new NoCredentialException("no credential of this type on the device")));
      return;
    }
    GetCredentialResponse response = new GetCredentialResponse(GoogleAccountStandIn.idTokenCredential());
    executor.execute(() -> callback.onResult(response));
  }

  @Implementation
  protected void clearCredentialStateAsync(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
      Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
    executor.execute(() -> callback.onResult(null));
  }
}
