/*
 * Decides what the app does at startup from values fixed at construction: run onboarding, reopen
 * the last drawing, or show what's-new help. One-off events are queried and cleared through two
 * injected functions keyed by string, so their storage stays with the caller. LastDrawing holds
 * the remembered drawing; saveLastDrawing records it, and drawingAutoOpened and drawingClosed both
 * clear it. shouldAutoOpenLastDrawing calls shouldShowOnboarding, so clearing the onboarding event
 * can switch auto-open on.
 */
package com.dalvavel.concepts.support;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.storage.model.LastDrawing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartupRules {
  public static final int $stable = 8;
  private final Function1<String, Unit> clearOneOffEvent;
  private final int currentWhatsNewVersionCode;
  private final boolean hasReverseTrial;
  private final boolean isUpdate;
  private final LastDrawing lastDrawing;
  private final Function1<String, Boolean> shouldRunOneOffEvent;

  public StartupRules(boolean isUpdate, LastDrawing lastDrawing, int currentWhatsNewVersionCode, boolean hasReverseTrial, Function1<? super String, Boolean> shouldRunOneOffEvent, Function1<? super String, Unit> clearOneOffEvent) {
    lastDrawing.getClass();
    shouldRunOneOffEvent.getClass();
    clearOneOffEvent.getClass();
    this.isUpdate = isUpdate;
    this.lastDrawing = lastDrawing;
    this.currentWhatsNewVersionCode = currentWhatsNewVersionCode;
    this.hasReverseTrial = hasReverseTrial;
    // The casts drop the wildcard types so the stored functions can be invoked directly with
    // String keys.
    this.shouldRunOneOffEvent = (Function1<String, Boolean>) shouldRunOneOffEvent;
    this.clearOneOffEvent = (Function1<String, Unit>) clearOneOffEvent;
  }

  public final LastDrawing getLastDrawing() {
    return this.lastDrawing;
  }

  public final void saveLastDrawing(int projectId, String drawingId) {
    drawingId.getClass();
    this.lastDrawing.saveLastOpenDrawing(projectId, drawingId);
  }

  public final boolean shouldShowOnboarding() {
    // A reverse trial suppresses onboarding outright, and the && short-circuits, so the one-off
    // event is then not even queried.
    return !this.hasReverseTrial && this.shouldRunOneOffEvent.invoke("KeyRunStartupOnboarding").booleanValue();
  }

  public final void clearRunOnboarding() {
    this.clearOneOffEvent.invoke("KeyRunStartupOnboarding");
  }

  public final boolean shouldAutoOpenLastDrawing() {
    // Example: an empty id gives false; an id with onboarding still pending gives false; an id
    // with no onboarding and gotAutoOpenDrawing true gives true.
    return this.lastDrawing.getAutoOpenDrawingId().length() > 0 && !shouldShowOnboarding() && this.lastDrawing.getGotAutoOpenDrawing();
  }

  public final boolean showHelpWhatsNew() {
    if (this.isUpdate) {
      int currentWhatsNewVersionCode = this.currentWhatsNewVersionCode;
      // -1 means there is no what's-new version, so no key is built. Otherwise the key is derived
      // from the version code, so each code has its own one-off event. Example: isUpdate true and
      // code 5 with event 5 still unrun gives true. The event is not cleared here.
      if (currentWhatsNewVersionCode != -1 && this.shouldRunOneOffEvent.invoke(UserPreferences.Companion.keyRunWhatsNewHelp(currentWhatsNewVersionCode)).booleanValue()) {
        return true;
      }
    }
    return false;
  }

  public final void drawingAutoOpened() {
    // Performs the same clearing as drawingClosed.
    this.lastDrawing.clearLastOpenDrawing();
  }

  public final void drawingClosed() {
    this.lastDrawing.clearLastOpenDrawing();
  }
}
