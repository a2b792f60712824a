/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeSubscribeElement: until a share link is handed to the engine there is nothing
 * to accept, so state() is null. Handed one (Engine.open of concepts://share/ID: NativeEngineAnswers),
 * the element reports Loading and asks the cloud server for the pack (POST share/ID at the cloud's base
 * URL, which "concepts.cloud.url" points at servers/CloudServer, with the account's session), then
 * reports Available (the pack's name, its banner, and whether the server asks for a signed-in user) or
 * Error(Unavailable) for a link the server does not know, telling its listeners each time. When the
 * account signs in or out, it asks again. accept, report and close (decline) go to the server (POST
 * share/ID/accept, share/ID/report, share/ID/decline); an accepted or declined share leaves nothing to
 * accept (null). The server lists an accepted pack among the account's shared packs, which the library
 * shows under Shared with me (NativeCanvasLibraryElementAnswers). retry asks again.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.Cloud.CloudAccountListener;
import com.dalvavel.concepts.core.Report;
import com.dalvavel.concepts.core.SharingItem;
import com.dalvavel.concepts.core.ui.NativeImage;
import com.dalvavel.concepts.core.ui.SharingActivity;
import com.dalvavel.concepts.core.ui.SubscribeElement;
import com.dalvavel.concepts.core.ui.SubscribeElementErrorKind;
import com.dalvavel.concepts.core.ui.SubscribeElementState;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public abstract class NativeSubscribeElementAnswers extends NullStateAnswers {
  /** The id of the share link the engine was handed (null: none), the account it asks as, and the session it last asked with. */
  private String link;
  private NativeCloudAccountControllerAnswers account;
  private String askedWith;

  /** The account signed in or out: the shared pack is asked for again. */
  private final CloudAccountListener signIn = new CloudAccountListener() {
    @Override public void onStateChanged() {
      if (link != null && !Objects.equals(askedWith, account.session)) ask();
    }

    @Override public void onPropertiesChanged() {}

    @Override public void onRefreshSignin() {}
  };

  /** Engine.open was handed a share link with this id. */
  void open(String link, NativeCloudAccountControllerAnswers account) {
    this.link = link;
    if (this.account != account) account.listeners.add(signIn);
    this.account = account;
    ask();
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "retryImpl":
        calls.add(method);
        if (link != null) ask();
        return null;
      case "acceptImpl":
        calls.add(method);
        send("accept");
        return null;
      case "reportImpl":
        calls.add(method);
        send("report", "reason", ((Report) args[0]).getReason().name());
        return null;
      case "closeImpl":
        calls.add(method);
        if (get("state") instanceof SubscribeElementState.Available) {
          send("decline");
        } else {
          link = null;
          tell(null);
        }
        return null;
      default:
        return super.answer(method, returnType, args);
    }
  }

  /** Asks the cloud server for the shared pack. */
  private void ask() {
    askedWith = account.session;
    tell(new SubscribeElementState.Loading());
    try {
      Map<String, String> pack = NativeCloudAccountControllerAnswers.postTo("share/" + link, askedWith);
      tell(new SubscribeElementState.Available(new SharingItem.ObjectPack(pack.get("name"), CoreStandIn.newHandle(NativeImage.class)),
          SharingActivity.Active, Boolean.parseBoolean(pack.get("requiresSignIn"))));
    } catch (IOException | NativeCloudAccountControllerAnswers.Refused e) {
      tell(new SubscribeElementState.Error(SubscribeElementErrorKind.Unavailable));
    }
  }

  /** The user's answer to the shared pack goes to the cloud server; accepted or declined, nothing is left to accept. */
  private void send(String op, String... fields) {
    try {
      NativeCloudAccountControllerAnswers.postTo("share/" + link + "/" + op, account.session, fields);
      if (!op.equals("report")) {
        link = null;
        tell(null);
      }
    } catch (IOException | NativeCloudAccountControllerAnswers.Refused e) {
      tell(new SubscribeElementState.Error(SubscribeElementErrorKind.Unavailable));
    }
  }

  /** The element's new state (null: nothing to accept), told to its listeners. */
  private void tell(SubscribeElementState s) {
    if (s == null) state.remove("state"); else put("state", s);
    for (Object l : new ArrayList<>(listeners)) {
      if (l instanceof SubscribeElement.Listener) ((SubscribeElement.Listener) l).onStateChanged();
    }
  }
}
