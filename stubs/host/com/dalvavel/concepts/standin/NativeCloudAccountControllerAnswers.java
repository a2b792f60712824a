/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCloudAccountController: the email account calls go over HTTP to the cloud
 * account server at the base URL the app hands the engine ("https://sync-service.example/"), which
 * the setting "concepts.cloud.url" points at this machine (stubs/.../servers/CloudServer). The
 * network is online while the platform's network reports Reachable; offline, every cloud request is
 * refused with NetworkStateOffline, as before. The engine keeps the session, the account's
 * properties and state, and tells the listeners when they change; when the server no longer knows
 * the session, the engine keeps the account on the device and asks the app to sign in again
 * (onRefreshSignin). The user's questionnaire is none until the user submits one, then the one
 * submitted. Google and Apple sign-in and the social links have no server here and are refused.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.NetworkStatus;
import com.dalvavel.concepts.core.Platform;
import com.dalvavel.concepts.core.PropertyMoment;
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseRole;
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseSource;
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseStatus;
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseTier;
import com.dalvavel.concepts.core.Cloud.CloudAccountListener;
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties;
import com.dalvavel.concepts.core.Cloud.CloudAccountState;
import com.dalvavel.concepts.core.Cloud.CloudError;
import com.dalvavel.concepts.core.Cloud.CloudErrorCode;
import com.dalvavel.concepts.core.Cloud.CloudNetworkState;
import com.dalvavel.concepts.core.Cloud.CloudResult;
import com.dalvavel.concepts.core.Cloud.CloudState;
import com.dalvavel.concepts.core.Cloud.GetLoginMethodResult;
import com.dalvavel.concepts.core.Cloud.UserIdentifierType;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class NativeCloudAccountControllerAnswers extends CoreShadow {
  /** The base URL the app hands the engine; the setting "concepts.cloud.url" points it at this machine. */
  static final String CLOUD_URL = "https://sync-service.example/";

  /** The engine that made this controller (its platform says whether the network is up). */
  public CoreShadow engine;
  public String session;
  public CloudAccountState accountState = CloudAccountState.SignedOut;
  public CloudAccountProperties properties;
  private String password;
  private boolean watchingNetwork;

  /** Called by the engine's answers when it hands out this controller or gets its platform. */
  public void attach(CoreShadow engine) {
    this.engine = engine;
    Platform platform = platform();
    if (platform != null && !watchingNetwork) {
      watchingNetwork = true;
      // the engine hears the network come and go, and tells its listeners
      platform.network().status().setCallback(moment -> {
        if (moment == PropertyMoment.DidChange) notifyListeners(false);
        return kotlin.Unit.INSTANCE;
      });
    }
  }

  private Platform platform() {
    Object p = engine == null ? null : engine.state.get("platform");
    return p instanceof Platform ? (Platform) p : null;
  }

  private boolean online() {
    Platform p = platform();
    return p != null && p.network().status().load() == NetworkStatus.Reachable;
  }

  /** A request the cloud refused: the engine's error code and the server's message. */
  static final class Refused extends Exception {
    final CloudErrorCode code;

    Refused(CloudErrorCode code, String message) {
      super(message);
      this.code = code;
    }
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "stateImpl":
        calls.add(method);
        return new CloudState(accountState, online() ? CloudNetworkState.Online : CloudNetworkState.Offline, true);
      case "propertiesImpl":
        if (properties != null) {
          calls.add(method);
          return properties;
        }
        return super.answer(method, returnType, args);
      case "canSafelySignoutImpl":
        calls.add(method);
        return true;
      case "emailSignupImpl":
        // the app hands email, name, password (CloudAccountController, Cloud.emailSignup)
        return request(method, args, () -> signedIn(post("signup", null,
            "email", (String) args[0], "name", (String) args[1], "password", (String) args[2]), (String) args[2], args));
      case "emailSigninImpl":
        return request(method, args, () -> signedIn(post("signin", null,
            "email", (String) args[0], "password", (String) args[1]), (String) args[1], args));
      case "getLoginMethodImpl":
        return request(method, args, () -> {
          Map<String, String> r = post("login-method", null, "email", (String) args[1]);
          ((GetLoginMethodResult) args[2]).onSuccess(UserIdentifierType.valueOf(r.get("method")));
        });
      case "resetPasswordImpl":
        return request(method, args, () -> done(args, post("reset-password", null, "email", (String) args[0])));
      case "confirmEmailImpl":
        return request(method, args, () -> {
          post("confirm", null, "token", (String) args[0]);
          if (session != null) changed(post("info", session));
          success(args);
        });
      case "resendConfirmationEmailImpl":
        return request(method, args, () -> done(args, post("resend-confirmation", session)));
      case "setNameImpl":
        return request(method, args, () -> done(args, post("update", session, "name", (String) args[0])));
      case "setEmailImpl":
        return request(method, args, () -> done(args, post("update", session, "email", (String) args[0])));
      case "setProfileImageURLImpl":
        return request(method, args, () -> done(args, post("update", session, "profileImageURL", (String) args[0])));
      case "setReceiveEmailMarketingImpl":
        return request(method, args, () -> done(args, post("update", session, "receiveEmailMarketing", String.valueOf(args[0]))));
      case "setBetaInterestImpl":
        return request(method, args, () -> done(args, post("update", session, "betaInterest", String.valueOf(args[0]))));
      case "changePasswordImpl":
        return request(method, args, () -> {
          Map<String, String> r = post("password", session, "oldPassword", (String) args[0], "newPassword", (String) args[1]);
          password = (String) args[1];
          done(args, r);
        });
      case "userQuestionnaireImpl":
        calls.add(method);
        return state.get("userQuestionnaire"); // none until the user submits one
      case "setUserQuestionnaireImpl":
        return request(method, args, () -> {
          if (session == null) throw new Refused(CloudErrorCode.AccountNotSignedIn, "not signed in");
          state.put("userQuestionnaire", args[0]);
          notifyListeners(true);
          success(args);
        });
      case "signoutImpl":
        return request(method, args, () -> {
          post("signout", session);
          signedOut();
          success(args);
        });
      case "deleteAccountImpl":
        return request(method, args, () -> {
          post("delete", session);
          signedOut();
          success(args);
        });
      default:
        return super.answer(method, returnType, args);
    }
  }

  private interface Request {
    void run() throws Refused, IOException;
  }

  /** Runs a cloud request: offline (or no server) it is refused with NetworkStateOffline. */
  private Object request(String method, Object[] args, Request request) {
    calls.add(method);
    if (!online()) {
      refuse(args);
      return null;
    }
    try {
      request.run();
    } catch (Refused r) {
      if (r.code == CloudErrorCode.AccountNotSignedIn && session != null) sessionRefused();
      error(args, new CloudError(r.code, String.valueOf(r.getMessage())));
    } catch (IOException e) {
      error(args, new CloudError(CloudErrorCode.GRPCConnectionUnavailable, String.valueOf(e.getMessage())));
    }
    return null;
  }

  private void signedIn(Map<String, String> answer, String password, Object[] args) {
    session = answer.get("session");
    this.password = password;
    changed(answer);
    success(args);
  }

  /** The server no longer knows the session: the account stays on the device, and the app is asked to sign in again. */
  private void sessionRefused() {
    session = null;
    accountState = CloudAccountState.LocalAccountProfile;
    notifyListeners(false);
    for (Object l : new ArrayList<>(listeners)) {
      if (l instanceof CloudAccountListener) ((CloudAccountListener) l).onRefreshSignin();
    }
  }

  private void signedOut() {
    session = null;
    password = null;
    properties = null;
    accountState = CloudAccountState.SignedOut;
    notifyListeners(true);
  }

  /** A request that answers the account's fields: they become the properties. */
  private void done(Object[] args, Map<String, String> answer) {
    if (answer.containsKey("accountID")) changed(answer);
    success(args);
  }

  private void changed(Map<String, String> a) {
    boolean confirmed = Boolean.parseBoolean(a.get("confirmed"));
    properties = new CloudAccountProperties(UserIdentifierType.Concepts, confirmed, a.get("email"),
        a.get("accountID"), null, null, password, null, a.get("name"), null, null, null,
        a.get("createdDate"), a.get("lastSignInDate"), Boolean.parseBoolean(a.get("hasPassword")), false,
        Boolean.parseBoolean(a.get("receiveEmailMarketing")), Boolean.parseBoolean(a.get("betaInterest")),
        a.get("profileImageURL"), CloudAccountLicenseTier.Unknown, CloudAccountLicenseRole.Unknown,
        CloudAccountLicenseSource.None, CloudAccountLicenseStatus.Unknown, null, null);
    accountState = confirmed ? CloudAccountState.SyncComplete : CloudAccountState.WaitingForConfirmation;
    notifyListeners(true);
  }

  private void notifyListeners(boolean properties) {
    for (Object l : new ArrayList<>(listeners)) {
      if (l instanceof CloudAccountListener) {
        ((CloudAccountListener) l).onStateChanged();
        if (properties) ((CloudAccountListener) l).onPropertiesChanged();
      }
    }
  }

  private static void success(Object[] args) {
    for (Object a : args) {
      if (a instanceof CloudResult) ((CloudResult) a).onSuccess();
    }
  }

  private static void error(Object[] args, CloudError error) {
    for (Object a : args) {
      java.lang.reflect.Method m = errorMethod(a);
      if (m != null) {
        try {
          m.setAccessible(true);
          m.invoke(a, error);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
      }
    }
  }

  /** POSTs a form to the cloud server's account/OP; an error status becomes Refused with the server's code. */
  private static Map<String, String> post(String op, String session, String... fields) throws IOException, Refused {
    return postTo("account/" + op, session, fields);
  }

  /** POSTs a form to the cloud server at this path (e.g. share/ID, NativeSubscribeElementAnswers); an error status becomes Refused. */
  static Map<String, String> postTo(String path, String session, String... fields) throws IOException, Refused {
    URL url = new URL(System.getProperty("concepts.cloud.url", CLOUD_URL) + path);
    HttpURLConnection c = (HttpURLConnection) url.openConnection();
    c.setConnectTimeout(5000);
    c.setReadTimeout(10000);
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    if (session != null) c.setRequestProperty("Authorization", "Bearer " + session);
    StringBuilder body = new StringBuilder();
    for (int i = 0; i + 1 < fields.length; i += 2) {
      if (fields[i + 1] == null) continue;
      if (body.length() > 0) body.append('&');
      body.append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8)).append('=')
          .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
    }
    try (OutputStream os = c.getOutputStream()) {
      os.write(body.toString().getBytes(StandardCharsets.UTF_8));
    }
    int status = c.getResponseCode();
    InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
    Map<String, String> answer = new LinkedHashMap<>();
    String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
    for (String pair : text.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        answer.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    if (status >= 400) {
      CloudErrorCode code;
      try {
        code = CloudErrorCode.valueOf(answer.get("error"));
      } catch (RuntimeException e) {
        code = CloudErrorCode.GRPCUnknownFailure;
      }
      throw new Refused(code, answer.get("message"));
    }
    return answer;
  }
}
