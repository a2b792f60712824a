/*
 * Stands in for Google Play services' Identity authorization (not on this host): authorize grants the
 * requested scopes to the stand-in's test account at once, with an access token and no consent screen, as
 * Google does for a scope the user granted before.
 */
package com.dalvavel.concepts.standin;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.auth.api.identity.AuthorizationClient;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each getAuthorizationClient call gives a new proxy whose authorize task is already complete,
 * where the real client's result may need the user to resolve a pending intent.
 */
@Implements(value = Identity.class, isInAndroidSdk = false)
public class ShadowIdentity {
  @Implementation
  protected static AuthorizationClient getAuthorizationClient(Context context) {
    return client();
  }

  @Implementation
  protected static AuthorizationClient getAuthorizationClient(Activity activity) {
    return client();
  }

  private static AuthorizationClient client() {
    return (AuthorizationClient) Proxy.newProxyInstance(AuthorizationClient.class.getClassLoader(),
        new Class<?>[] {AuthorizationClient.class}, (proxy, method, args) -> {
          switch (method.getName()) {
            case "authorize":
              return Tasks.forResult(grant((AuthorizationRequest) args[0]));
            case "hashCode":
              return System.identityHashCode(proxy);
            case "equals":
              return proxy == args[0];
            case "toString":
              return "AuthorizationClient(stand-in)";
            default:
              // Any other client method, such as getAuthorizationResultFromIntent, throws here,
              // unlike the real client.
              throw new UnsupportedOperationException(method.getName() + " is not part of the stand-in");
          }
        });
  }

  private static AuthorizationResult grant(AuthorizationRequest request) {
    List<String> scopes = new ArrayList<>();
    for (Scope scope : request.getRequestedScopes()) scopes.add(scope.getScopeUri());
    String token = GoogleAccountStandIn.token(GoogleAccountStandIn.EMAIL, "oauth2:" + String.join(" ", scopes));
    return new AuthorizationResult(null, token, null, scopes, null, null);
  }
}
