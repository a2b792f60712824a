/*
 * Stands in for Google Play services' token service (not on this host): hands out the stand-in's access token
 * for an account and scope, and forgets a cleared token so the next request gets a new one.
 */
package com.dalvavel.concepts.standin;

import android.accounts.Account;
import android.content.Context;
import com.google.android.gms.auth.GoogleAuthUtil;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleAuthUtil.class, isInAndroidSdk = false)
public class ShadowGoogleAuthUtil {
  @Implementation
  protected static String getToken(Context context, Account account, String scope) {
    return GoogleAccountStandIn.token(account.name, scope);
  }

  @Implementation
  protected static String getToken(Context context, String accountName, String scope) {
    return GoogleAccountStandIn.token(accountName, scope);
  }

  @Implementation
  protected static void clearToken(Context context, String token) {
    GoogleAccountStandIn.clear(token);
  }

  @Implementation
  protected static void invalidateToken(Context context, String token) {
    GoogleAccountStandIn.clear(token);
  }
}
