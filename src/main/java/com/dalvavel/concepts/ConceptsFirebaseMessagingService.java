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

import unnamed.NullCheckIntrinsics;
import unnamed.PushMessage;
import unnamed.StringArrayMap;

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
    NullCheckIntrinsics.throwUninitialized("pushHandler");
    throw null;
  }

  public final UserSupport getUserSupport() {
    UserSupport userSupport = this.userSupport;
    if (userSupport != null) {
      return userSupport;
    }
    NullCheckIntrinsics.throwUninitialized("userSupport");
    throw null;
  }

  @Override
  public void onMessageReceived(PushMessage remoteMessage) {
    remoteMessage.getClass();
    HelpshiftPushHandler pushHandler = getPushHandler();
    // Build the data map from the extras once, skipping the transport's own keys.
    if (remoteMessage.data == null) {
      BaseBundle bundle = remoteMessage.extras;
      StringArrayMap data = new StringArrayMap(0);
      java.util.Iterator<String> it = bundle.keySet().iterator();
      while (it.hasNext()) {
          String key = it.next();
          Object value = bundle.get(key);
          if ((!(value instanceof String))) {
              continue;
          }
          String valueStr = (String) value;
          // Example: keys google.x and gcm.y, plus from, message_type and collapse_key, are
          // skipped; any other key with a String value is kept.
          if ((key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from") || key.equals("message_type") || key.equals("collapse_key"))) {
              continue;
          }
          data.put(key, valueStr);
      }
      remoteMessage.data = data;
    }
    // Copied so the handler gets its own map, separate from the data cached on the message.
    HashMap<String, String> map = new HashMap<>(remoteMessage.data);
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
