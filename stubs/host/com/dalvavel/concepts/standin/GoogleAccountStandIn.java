/*
 * Stands in for the Google account on the device (Google Play services is not on this host): one test account
 * whose sign-in gives a Google ID token, and the access tokens handed out for it per scope (kept until cleared).
 */
package com.dalvavel.concepts.standin;

import android.util.Base64;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class GoogleAccountStandIn {
  public static final String EMAIL = "tester@example.com";
  public static final String NAME = "Test User";
  public static final String SUBJECT = "100000000000000000001";

  private static final Map<String, String> TOKENS = new HashMap<>();

  private GoogleAccountStandIn() {}

  /** The credential the sign-in sheet returns for the account: an unsigned JWT with its subject and email. */
  static GoogleIdTokenCredential idTokenCredential() {
    String header = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}");
    long now = System.currentTimeMillis() / 1000;
    String payload = encode("{\"iss\":\"https://accounts.google.com\",\"sub\":\"" + SUBJECT + "\",\"email\":\"" + EMAIL
        + "\",\"name\":\"" + NAME + "\",\"iat\":" + now + ",\"exp\":" + (now + 3600) + "}");
    return new GoogleIdTokenCredential.Builder()
        .setId(EMAIL)
        .setIdToken(header + "." + payload + ".")
        .setDisplayName(NAME)
        .build();
  }

  /** The access token for the account and scope, a new one after the last was cleared. */
  public static synchronized String token(String account, String scope) {
    return TOKENS.computeIfAbsent(account + " " + scope, k -> "ya29.standin-" + UUID.randomUUID());
  }

  static synchronized void clear(String token) {
    TOKENS.values().remove(token);
  }

  private static String encode(String json) {
    return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
  }
}
