package com.dalvavel.concepts.interstitial;

import android.content.Context;

import androidx.media3.ui.PlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ArrayPool;
import unnamed.BackgroundModifier;
import unnamed.AlignmentCompanion;
import unnamed.ColorToArgb;
import unnamed.ComposeComposer;
import unnamed.ComposeCompanionHolder;
import unnamed.ComposeModifier;
import unnamed.ComposeNodeConstructor;
import unnamed.ComposeUpdaters;
import unnamed.ComposeUtils;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerImpl;
import unnamed.ComposerSetters;
import unnamed.ComposedModifier;
import unnamed.CompositionDensity;
import unnamed.FloatRounding;
import unnamed.MeasurePolicy;
import unnamed.ObserverHandle;
import unnamed.ShapeDefaults;
import unnamed.SizeModifier;
import unnamed.SpacerComposable;
import unnamed.ViewInterop;

public final class VideoViewKt {
  /**
   * Shows the VideoView's PlayerView inside a box filled with backgroundColor, held at a 16:9
   * aspect ratio.
   */
  public static final void VideoComposable(VideoView videoView, int backgroundColor, ComposeComposer composer, int $changed) {
    videoView.getClass();
    ComposerImpl $composer = (ComposerImpl)composer;
    ComposerImpl startRestartGroup = $composer;
    startRestartGroup.startRestartGroup(-1487522838);
    int $dirty = $changed;
    // Bits 1–2 of $changed describe videoView and bits 4–5 describe backgroundColor. When the
    // caller left a slot unset, it is filled from a comparison: 4 or 32 means changed, 2 or 16
    // means same.
    if (($changed & 6) == 0) {
      $dirty |= startRestartGroup.changedInstance(videoView)
          ? 4
          : 2;
    }

    if (($changed & 0x30) == 0) {
      $dirty |= startRestartGroup.changedInt(backgroundColor)
          ? 32
          : 16;
    }


    // Masking with 0x13 and getting 18 means both parameters are known unchanged (2 + 16) and bit
    // 0 does not force a run. Only in that case can the body be skipped.
    if (!startRestartGroup.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
      startRestartGroup.skipToGroupEnd();
    }
    else {
      // The background is applied before aspectRatio. 1.7777778 is 16/9, so at a 1600 px width the
      // height is 900 px.
      ComposeModifier modifier = FloatRounding.aspectRatio(BackgroundModifier.background(SizeModifier.empty, ColorToArgb.toColor(backgroundColor), ShapeDefaults.rectangle), 1.7777778f, false);
      MeasurePolicy measurePolicy = SpacerComposable.boxMeasurePolicy(AlignmentCompanion.alignment, false);
      int keyHash = Long.hashCode(startRestartGroup.compoundKeyHash);
      CompositionDensity compositionDensity = startRestartGroup.currentLocalMap();
      ComposeModifier resultModifier2 = ComposedModifier.materialize(startRestartGroup, modifier);
      ComposeCompanionHolder.companion.getClass();
      ComposeNodeConstructor composeNodeConstructor = ComposeUpdaters.constructor;
      startRestartGroup.startReusableNode();
      // On first composition the box node is created; on later passes the existing node is reused.
      if (startRestartGroup.inserting) {
        startRestartGroup.createNode(composeNodeConstructor);
      } else {
        startRestartGroup.useNode();
      }
      ComposerSetters.set(startRestartGroup, measurePolicy, ComposeUpdaters.setMeasurePolicy);
      ComposerSetters.set(startRestartGroup, compositionDensity, ComposeUpdaters.setLocalMap);
      ComposerSetters.set(startRestartGroup, keyHash, ComposeUpdaters.setCompositeKeyHash);
      ComposerSetters.init(startRestartGroup, ComposeUpdaters.onAttach);
      ComposerSetters.set(startRestartGroup, resultModifier2, ComposeUpdaters.setModifier);
      // The factory is remembered again when a different VideoView arrives, so the new instance's
      // PlayerView gets embedded.
      boolean invalid = startRestartGroup.changedInstance(videoView);
      Object factoryValue = startRestartGroup.rememberedValue();
      ArrayPool arrayPool = ComposerEmptyHolder.EMPTY;
      if (invalid || factoryValue == arrayPool) {
        factoryValue = (Function1<Context, PlayerView>) ctx -> resolvePlayerView(videoView, ctx);
        startRestartGroup.updateRememberedValue(factoryValue);
      }
      Function1 function1 = (Function1)factoryValue;
      Object updateValue = startRestartGroup.rememberedValue();
      // The update lambda does not depend on any parameter, so it is remembered only once.
      if (updateValue == arrayPool) {
        updateValue = (Function1<PlayerView, Unit>) view -> onPlayerViewUpdated(view);
        startRestartGroup.updateRememberedValue(updateValue);
      }
      ViewInterop.embedView(function1, null, (Function1)updateValue, null, null, startRestartGroup, 384, 26);
      startRestartGroup.end(true);
    }
    // The restart scope recomposes with the same arguments. Setting bit 0 forces the body to run
    // instead of skipping.
    ObserverHandle scope = startRestartGroup.endRestartGroup();
    if (scope != null) {
      scope.callback = (Function2<ComposeComposer, Integer, Unit>) (nc, it) ->
          videoComposableContent(videoView, backgroundColor, $changed, nc, it);
    }
  }

  private static final PlayerView playerViewOf(VideoView videoView, Context ctx) {
    // The context is only null-checked. The same PlayerView is always returned, so one VideoView
    // gives one embedded view, which can have only one parent at a time.
    ctx.getClass();
    return videoView.getPlayerView$interstitial();
  }

  private static final Unit consumePlayerView(PlayerView view) {
    // Apart from the null check, the update step does nothing; the view is set up entirely in the
    // VideoView constructor.
    view.getClass();
    return Unit.INSTANCE;
  }

  private static final Unit recomposeVideoComposable(VideoView videoView, int backgroundColor, int $changed, ComposeComposer nc, int it) {
    VideoComposable(videoView, backgroundColor, nc, ComposeUtils.updateChangedFlags($changed | 1));
    return Unit.INSTANCE;
  }

  public static Unit videoComposableContent(VideoView videoView, int backgroundColor, int $changed, ComposeComposer nc, int it) {
    return recomposeVideoComposable(videoView, backgroundColor, $changed, nc, it);
  }

  public static PlayerView resolvePlayerView(VideoView videoView, Context ctx) {
    return playerViewOf(videoView, ctx);
  }

  public static Unit onPlayerViewUpdated(PlayerView view) {
    return consumePlayerView(view);
  }
}
