/*
 * Receives push messages and token refreshes. Message data is built from the message's bundle
 * extras on first use, cached on the message, copied and passed to the injected push handler. A
 * new token only asks the injected user support to refresh registration. Both fields must be set
 * before any callback runs, because the getters throw while they are null.
 */
package com.dalvavel.concepts;

import android.os.BaseBundle;

import com.dalvavel.concepts.support.HelpshiftPushHandler;
import com.dalvavel.concepts.support.UserSupport;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.messaging.RemoteMessage;

public final class ConceptsFirebaseMessagingService extends Hilt_ConceptsFirebaseMessagingService {
  public HelpshiftPushHandler pushHandler;

  public UserSupport userSupport;

  public static final int $stable = 8;

  public ConceptsFirebaseMessagingService() {
  }

  /**
   * Throws through throwUninitialized when the field was never set; the trailing throw null ends
   * the path if that call returns.
   */
  public final HelpshiftPushHandler getPushHandler() {
    HelpshiftPushHandler helpshiftPushHandler = this.pushHandler;
    if (helpshiftPushHandler != null) {
      return helpshiftPushHandler;
    }
    Intrinsics.throwUninitializedPropertyAccessException("pushHandler");
    throw null;
  }

  public final UserSupport getUserSupport() {
    UserSupport userSupport = this.userSupport;
    if (userSupport != null) {
      return userSupport;
    }
    Intrinsics.throwUninitializedPropertyAccessException("userSupport");
    throw null;
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    remoteMessage.getClass();
    HelpshiftPushHandler pushHandler = getPushHandler();
    // getData() builds the data map from the extras once, skipping the transport's own keys.
    // Copied so the handler gets its own map, separate from the data cached on the message.
    HashMap<String, String> map = new HashMap<>(remoteMessage.getData());
    pushHandler.handle(map);
  }

  @Override
  public void onNewToken(String token) {
    // The token value itself is not used.
    token.getClass();
    getUserSupport().refreshPushRegistration();
  }

  public final void setPushHandler(HelpshiftPushHandler helpshiftPushHandler) {
    helpshiftPushHandler.getClass();
    this.pushHandler = helpshiftPushHandler;
  }

  public final void setUserSupport(UserSupport userSupport) {
    userSupport.getClass();
    this.userSupport = userSupport;
  }
}
