/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasLibraryElement: the engine's library lists the objects market's packs,
 * which it reads from the cloud server (GET market/packs at the cloud's base URL) when a cloud server
 * is set (concepts.cloud.url, e.g. servers/CloudServer); without one the market stays empty, as
 * before. The packs are read once, when the library first hands out its packs: each becomes a pack
 * element (its state and its objects) under its id in the Market list. Opening a pack makes its
 * pack view the library's opened pack and tells the listeners; closing it clears it. A pack that a
 * store product sells is unpurchased (the stand-in's billing answers unpaid): it carries its product
 * for the buy button, and its objects stay locked (they cannot be imported; a free pack's are placed on the
 * library's canvas: NativeCanvasLibraryObjectElementAnswers). A market pack offers the
 * actions the engine gives a pack that is not the account's own: view and report (share, edit and
 * delete are an own pack's); a pack's report goes to the cloud server (POST market/packs/ID/report,
 * reason=REASON). canAddPack stays false: own packs ("my packs") are a subscription's
 * (the app's locked banner for them leads to the subscription store), and this engine's account has
 * none (billing answers unpaid). The packs shared with the signed-in account that it accepted
 * (NativeSubscribeElementAnswers) are read the same way, with the account's session (GET shared/packs),
 * into the Shared with me list, as a pack that is not the account's own. Favourites, my packs and
 * purchases keep the generic answers.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.PurchaseStatus;
import com.dalvavel.concepts.core.ui.CanvasLibraryElement;
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState;
import com.dalvavel.concepts.core.ui.CanvasLibraryPackListElementState;
import com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElementState;
import com.dalvavel.concepts.core.ui.NativeCanvasLibraryObjectElement;
import com.dalvavel.concepts.core.ui.NativeCanvasLibraryPackListElement;
import com.dalvavel.concepts.core.ui.NativeCanvasLibraryPackViewElement;
import com.dalvavel.concepts.core.ui.NativeListGroupObject;
import com.dalvavel.concepts.core.ui.NativeListIds;
import com.dalvavel.concepts.core.ui.NativeListObject;
import com.dalvavel.concepts.core.ui.library.Flag;
import com.dalvavel.concepts.core.ui.library.ObjectCategory;
import com.dalvavel.concepts.core.ui.library.ObjectId;
import com.dalvavel.concepts.core.ui.library.PackAction;
import com.dalvavel.concepts.core.ui.library.PackCategory;
import com.dalvavel.concepts.core.ui.library.PackId;
import com.dalvavel.concepts.core.ui.library.PackPurchase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import org.robolectric.shadow.api.Shadow;

public abstract class NativeCanvasLibraryElementAnswers extends CoreShadow {
  private boolean marketRead;
  /** The canvas whose library this is (NativeEngineAnswers.createCanvas). */
  com.dalvavel.concepts.core.Canvas canvas;

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (method.equals("packsImpl")) {
      Object packs = super.answer(method, returnType, args); // the same list group each time
      String url = System.getProperty("concepts.cloud.url");
      if (!marketRead && url != null) {
        marketRead = true;
        readPacks(url, "market/packs", null, PackCategory.Market, Shadow.extract(packs));
        NativeCloudAccountControllerAnswers account = NativeEngineAnswers.account;
        readPacks(url, "shared/packs", account == null ? null : account.session, PackCategory.SharedWithMe, Shadow.extract(packs));
      }
      return packs;
    }
    return super.answer(method, returnType, args);
  }

  /** Reads a list of packs (the market's, the shared ones) from the cloud server into the list group; unread, it stays empty. */
  private void readPacks(String url, String list, String session, PackCategory category, CoreShadow packs) {
    JsonObject market;
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(url + list).openConnection();
      if (session != null) c.setRequestProperty("Authorization", "Bearer " + session);
      c.setConnectTimeout(5000);
      c.setReadTimeout(10000);
      if (c.getResponseCode() != 200) return;
      try (InputStream in = c.getInputStream()) {
        market = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
      }
    } catch (Exception e) {
      return;
    }
    List<PackId> ids = new ArrayList<>();
    for (JsonElement e : market.getAsJsonArray("packs")) {
      JsonObject p = e.getAsJsonObject();
      PackId id = new PackId(p.get("id").getAsLong());
      String name = p.get("name").getAsString();
      PackPurchase purchase = p.has("product") ? new PackPurchase(PurchaseStatus.Unpurchased, p.get("product").getAsString()) : null;
      boolean canImport = purchase == null;

      NativeCanvasLibraryPackListElement pack = CoreStandIn.newHandle(NativeCanvasLibraryPackListElement.class);
      NativeCanvasLibraryPackViewElement view = CoreStandIn.newHandle(NativeCanvasLibraryPackViewElement.class);
      NativeListObject<?, ?> objects = CoreStandIn.newHandle(NativeListObject.class);
      NativeListGroupObject<?, ?, ?> viewObjects = CoreStandIn.newHandle(NativeListGroupObject.class);
      List<ObjectId> objectIds = new ArrayList<>();
      for (JsonElement o : p.getAsJsonArray("objects")) {
        ObjectId objectId = new ObjectId(o.getAsJsonObject().get("id").getAsLong());
        NativeCanvasLibraryObjectElement object = CoreStandIn.newHandle(NativeCanvasLibraryObjectElement.class);
        Shadow.<NativeCanvasLibraryObjectElementAnswers>extract(object).canvas = canvas;
        Shadow.<CoreShadow>extract(object).put("state", new CanvasLibraryObjectElementState.Loaded(
            o.getAsJsonObject().get("name").getAsString(), false, false, false, canImport, false, new String[0],
            EnumSet.noneOf(Flag.class), null));
        Shadow.<CoreShadow>extract(objects).put("load#" + objectId, object);
        Shadow.<CoreShadow>extract(viewObjects).put("load#" + objectId, object);
        objectIds.add(objectId);
      }
      Shadow.<CoreShadow>extract(objects).put("ids", ids(objectIds));
      Shadow.<CoreShadow>extract(viewObjects).put("ids#" + ObjectCategory.All, ids(objectIds));

      NativeCanvasLibraryPackListElementAnswers listed = Shadow.extract(pack);
      listed.put("state", new CanvasLibraryPackListElementState.Loaded(name, "", false, false, false, purchase, null,
          EnumSet.of(PackAction.View, PackAction.Report)));
      listed.put("objects", objects);
      listed.library = this;
      listed.view = view;
      listed.id = id;
      NativeCanvasLibraryPackViewElementAnswers opened = Shadow.extract(view);
      opened.put("state", new CanvasLibraryPackViewElementState.Loaded(name, "", false, false, false, false, "",
          EnumSet.noneOf(Flag.class), purchase, null, null, false, EnumSet.of(PackAction.View, PackAction.Report)));
      opened.put("objects", viewObjects);
      opened.library = this;
      opened.id = id;

      packs.put("load#" + id, pack);
      ids.add(id);
    }
    packs.put("ids#" + category, ids(ids));
  }

  /** A list of ids as the engine hands it out. */
  private static NativeListIds<?> ids(List<?> ids) {
    NativeListIds<?> list = CoreStandIn.newHandle(NativeListIds.class);
    CoreShadow shadow = Shadow.extract(list);
    shadow.put("size", ids.size());
    for (int i = 0; i < ids.size(); i++) shadow.put("get#" + i, ids.get(i));
    return list;
  }

  /** Sends a market pack's report to the cloud server, as the engine does (a report has no answer the app waits for). */
  void report(PackId id, com.dalvavel.concepts.core.Report report) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("concepts.cloud.url") + "market/packs/" + id.getValue() + "/report").openConnection();
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.getOutputStream().write(("reason=" + report.getReason().name()).getBytes(StandardCharsets.UTF_8));
      c.getResponseCode();
    } catch (Exception e) {
      // the cloud is unreachable: the report is lost, as the engine's is offline
    }
  }

  /** The pack view becomes the opened pack (null: none), and the listeners hear of it. */
  void open(Object view) {
    state.put("openedPack", view);
    for (Object l : new ArrayList<>(listeners)) {
      if (l instanceof CanvasLibraryElement.Listener) ((CanvasLibraryElement.Listener) l).onOpenedPackChanged();
    }
  }
}
