/*
 * Stands in for the XR feature with behaviour that changes nothing: each Boolean flow starts false
 * and is never written, isSpatialActive() returns a field that is never assigned, and the
 * lifecycle, panel, mode and tool-wheel calls at most null-check their arguments. The suspending
 * calls resizeToolWheel and showColorWheel return Unit.INSTANCE at once, so a caller resumes
 * without suspending.
 */
package com.dalvavel.concepts.features.xr;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalvavel.concepts.brushoptions.BrushOption;
import com.dalvavel.concepts.layout.Overlay;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.LifecycleOwner;

/** An implementation of the XRFeature that does nothing. */
public final class NoXRFeature implements XRFeature {
  /**
   * Never assigned, so it keeps the default false.
   */
  private boolean isSpatialActive;
  /**
   * The MutableStateFlow is exposed only as Flow, so callers see a constant false and cannot emit
   * into it.
   */
  private final Flow<Boolean> spatialToggled = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
  private final Flow<Boolean> spatialActive;
  private final Flow<Boolean> headerBarSpatial;
  private final Flow<Boolean> spatialSupported;

  @Override
  public Flow<Boolean> getSpatialToggled() {
    return spatialToggled;
  }

  /**
   * Each flow is its own MutableStateFlow; sharing the Boolean.FALSE start value does not link
   * them.
   */
  public NoXRFeature() {
    Boolean b = Boolean.FALSE;
    this.spatialActive = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(b);
    this.headerBarSpatial = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(b);
    this.spatialSupported = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(b);
  }

  @Override
  public void onCreate(LifecycleOwner xrLifecycle) {
    // Calling getClass() on the argument throws NullPointerException for null, and that is the
    // only effect of each lifecycle callback.
    xrLifecycle.getClass();
  }

  @Override
  public void onResume(LifecycleOwner xrLifecycle) {
    xrLifecycle.getClass();
  }

  @Override
  public void onPause(LifecycleOwner xrLifecycle) {
    xrLifecycle.getClass();
  }

  @Override
  public void onStart(LifecycleOwner xrLifecycle) {
    xrLifecycle.getClass();
  }

  @Override
  public void onStop(LifecycleOwner xrLifecycle) {
    xrLifecycle.getClass();
  }

  @Override
  public void onDestroy(LifecycleOwner xrLifecycle) {
    xrLifecycle.getClass();
  }

  @Override
  public Flow<Boolean> getSpatialActive() {
    return spatialActive;
  }

  @Override
  public void overlaysUpdated(
      List<? extends Overlay> newOverlays,
      Fragment fragmentManager,
      Function1<? super Overlay, ? extends View> getViewFromOverlay
  ) {
    // Each argument is null-checked this way; nothing is drawn or stored.
    newOverlays.getClass();
    fragmentManager.getClass();
    getViewFromOverlay.getClass();
  }

  @Override
  public boolean isSpatialActive() {
    return this.isSpatialActive;
  }

  @Override
  public void createPanelEntity(
      PanelContent panelContent,
      View view,
      Position position,
      Fragment fragmentManager
  ) {
    panelContent.getClass();
    view.getClass();
    position.getClass();
  }

  @Override
  public void clearPanelEntities() {
  }

  /**
   * The value is ignored; there is no panel to move.
   */
  @Override
  public void bringMainPanelCloser(float value) {
  }

  @Override
  public void closePanelEntity(PanelContent panelContent) {
    panelContent.getClass();
  }

  @Override
  public void requestFullSpaceMode() {
  }

  @Override
  public void requestHomeSpaceMode() {
  }

  @Override
  public void xrInterfaceEnabledByUser(boolean enabled) {
  }

  @Override
  public void toggleXRInterface() {

  }

  @Override
  public void createCanvasPanelEntity(View view, Fragment fragmentManager) {
    view.getClass();
    fragmentManager.getClass();
  }

  @Override
  public Flow<Boolean> getHeaderBarSpatial() {
    return headerBarSpatial;
  }

  /**
   * Declared after the methods but still initialised with the other field initialisers, before the
   * constructor body runs.
   */
  private final Flow<Boolean> toolWheelInHand = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);

  @Override
  public Flow<Boolean> getToolWheelInHand() {
    return toolWheelInHand;
  }

  /**
   * Returning Unit.INSTANCE instead of suspending lets the coroutine continue straight away; the
   * size, angle and offset arguments are ignored.
   */
  @Override
  public Object resizeToolWheel(BrushOption option, int newSize, int angle, int xOffset, int yOffset, Continuation<? super Unit> continuation) {
    return Unit.INSTANCE;
  }

  @Override
  public Object showColorWheel(boolean senderIsBrush, Continuation<? super Unit> continuation) {
    return Unit.INSTANCE;
  }

  @Override
  public Flow<Boolean> getSpatialSupported() {
    return spatialSupported;
  }
}
