/*
 * Keeps one PackListener per pack id and forwards per-pack actions (delete, remove, report,
 * unshare, insert, entry lookup) to it, doing nothing when no listener exists for that id. update
 * reconciles the map with a new id list. It disposes listeners whose ids are gone and creates
 * listeners for new ids, each loaded from the list group and sharing the thumbnail sizes, bitmap
 * cache, update callback and coroutine scope. maxThumbnailsChanged stores the new limit for later
 * listeners and pushes it to existing ones.
 */
package com.dalvavel.concepts.objects.domain;

import com.dalvavel.concepts.common.model.AsyncBitmap;
import com.dalvavel.concepts.core.ReportReason;
import com.dalvavel.concepts.core.Vector;
import com.dalvavel.concepts.core.ui.CanvasLibraryPackListElement;
import com.dalvavel.concepts.core.ui.ListGroup;
import com.dalvavel.concepts.core.ui.library.ObjectId;
import com.dalvavel.concepts.core.ui.library.PackCategory;
import com.dalvavel.concepts.core.ui.library.PackId;
import com.dalvavel.concepts.objects.model.list.PackListItem;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

public final class PackListeners {

  private final ListGroup<PackCategory, PackId, CanvasLibraryPackListElement> listGroup;
  private final PackListener.PackUpdated packUpdated;
  private final CoroutineScope coroutineScope;
  /**
   * A LinkedHashMap keeps listeners in the order their ids were first added.
   */
  private final Map<PackId, PackListener> listeners;

  /**
   * Mutable so that listeners created after maxThumbnailsChanged get the current limit.
   */
  private int maxThumbnails;

  private final int thumbnailSize;
  /**
   * The same map instance is passed to every listener this class creates.
   */
  private final Map<ObjectId, AsyncBitmap> bitmapCache;

  public static final int $stable = 8;

  public PackListeners(ListGroup<PackCategory, PackId, ? extends CanvasLibraryPackListElement> listGroup, int maxThumbnails, int thumbnailSize, Map<ObjectId, AsyncBitmap> bitmapCache, PackListener.PackUpdated packUpdated, CoroutineScope coroutineScope) {
    listGroup.getClass();
    bitmapCache.getClass();
    packUpdated.getClass();
    coroutineScope.getClass();
    // The wildcard element type is cast to the concrete one for storage.
    this.listGroup = (ListGroup<PackCategory, PackId, CanvasLibraryPackListElement>) listGroup;
    this.maxThumbnails = maxThumbnails;
    this.thumbnailSize = thumbnailSize;
    this.bitmapCache = bitmapCache;
    this.packUpdated = packUpdated;
    this.coroutineScope = coroutineScope;
    this.listeners = new LinkedHashMap();
  }

  /**
   * Every listener is disposed before the map is emptied, so none stays active untracked.
   */
  public final void clearAllListeners() {
    Iterator<Map.Entry<PackId, PackListener>> it = this.listeners.entrySet().iterator();
    while (it.hasNext()) {
      it.next().getValue().dispose();
    }
    this.listeners.clear();
  }

  /**
   * Ids with no listener are ignored; the same holds for remove, report, unshare and insertObject.
   */
  public final void delete(PackId packId) {
    packId.getClass();
    PackListener packListener = this.listeners.get(packId);
    if (packListener != null) {
      packListener.delete();
    }
  }

  /**
   * Returns null when no listener tracks packId.
   */
  public final PackListItem getPackEntry(PackId packId) {
    packId.getClass();
    PackListener packListener = this.listeners.get(packId);
    if (packListener != null) {
      return packListener.getPackEntry();
    }
    return null;
  }

  public final void insertObject(PackId packId, ObjectId objectId, Vector vector) {
    packId.getClass();
    objectId.getClass();
    PackListener packListener = this.listeners.get(packId);
    if (packListener != null) {
      packListener.insertObject(objectId, vector);
    }
  }

  public final void maxThumbnailsChanged(int maxThumbnails) {
    this.maxThumbnails = maxThumbnails;
    Iterator<PackListener> it = this.listeners.values().iterator();
    while (it.hasNext()) {
      it.next().maxThumbnailsChanged(maxThumbnails);
    }
  }

  public final void remove(PackId packId) {
    packId.getClass();
    PackListener packListener = this.listeners.get(packId);
    if (packListener != null) {
      packListener.remove();
    }
  }

  public final void report(PackId packId, ReportReason reason) {
    packId.getClass();
    reason.getClass();
    PackListener packListener = this.listeners.get(packId);
    if (packListener != null) {
      packListener.report(reason);
    }
  }

  public final void unshare(PackId packId) {
    packId.getClass();
    PackListener packListener = this.listeners.get(packId);
    if (packListener != null) {
      packListener.unshare();
    }
  }

  /**
   * Example: with listeners {A, B} and packIds [B, C], A is disposed and removed, B is left
   * untouched, and C gets a new listener. An empty list takes the shortcut through
   * clearAllListeners.
   */
  public final void update(List<PackId> packIds) {
    packIds.getClass();
    if (packIds.isEmpty()) {
      clearAllListeners();
      return;
    }
    // SetsKt.minus returns a new set, so removing entries from listeners inside this loop does not
    // disturb the iteration.
    for (PackId packId : SetsKt.minus(this.listeners.keySet(), packIds)) {
      Map<PackId, PackListener> map = this.listeners;
      if (map.containsKey(packId)) {
        PackListener packListener = map.get(packId);
        if (packListener != null) {
          packListener.dispose();
        }
        map.remove(packId);
      }
    }
    // The new ids keep their order in packIds, so listeners are created in that order.
    Iterator<PackId> it = ((List<PackId>) CollectionsKt.minus(packIds, (Iterable) this.listeners.keySet())).iterator();
    while (it.hasNext()) {
      PackId next = it.next();
      // listGroup.load runs once per newly tracked id; existing listeners are not reloaded.
      this.listeners.put(next, new PackListener(next, this.listGroup.load(next), this.packUpdated, this.maxThumbnails, this.thumbnailSize, this.bitmapCache, this.coroutineScope));
    }
  }
}
