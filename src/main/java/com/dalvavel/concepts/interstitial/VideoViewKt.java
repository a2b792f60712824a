/*
 * Shows a VideoView inside Compose: VideoComposable lays out a Box-measured node with a solid
 * background color and a 16:9 aspect ratio, and embeds the VideoView's PlayerView through
 * AndroidView. It follows the Compose runtime protocol by hand. It tracks whether its two
 * arguments changed, skips when neither did, and registers itself to rerun on recomposition. The
 * private helpers supply an AndroidView factory that returns the existing PlayerView, and an
 * update callback that does nothing.
 */
package com.dalvavel.concepts.interstitial;

import android.content.Context;

import androidx.media3.ui.PlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.BackgroundModifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Composer;
import unnamed.ComposeCompanionHolder;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeUpdaters;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import unnamed.ComposerSetters;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.ObserverHandle;
import androidx.compose.ui.graphics.RectangleShapeKt;
import unnamed.SizeModifier;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

public final class VideoViewKt {
  public static final void VideoComposable(VideoView videoView, int backgroundColor, Composer composer, int $changed) {
    videoView.getClass();
    Composer $composer = (Composer)composer;
    Composer startRestartGroup = $composer;
    startRestartGroup.startRestartGroup(-1487522838);
    int $dirty = $changed;
    // Bits 1–3 of $changed describe videoView. When the caller leaves them unset, the composer
    // compares the instance and records 4 for changed or 2 for unchanged.
    if (($changed & 6) == 0) {
      $dirty |= startRestartGroup.changedInstance(videoView)
          ? 4
          : 2;
    }

    // Bits 4–6 describe backgroundColor in the same way, with 32 for changed and 16 for unchanged.
    if (($changed & 0x30) == 0) {
      $dirty |= startRestartGroup.changed(backgroundColor)
          ? 32
          : 16;
    }


    // Mask 0x13 keeps both unchanged flags and bit 0, so the result is 18 only when both arguments
    // were unchanged and bit 0 is clear. For example, 2 | 16 = 18 skips, while a new color gives 2
    // | 32, which masks to 2 and runs.
    if (!startRestartGroup.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
      startRestartGroup.skipToGroupEnd();
    }
    else {
      // 1.7777778 is 16/9, so the box keeps a 16:9 frame filled with the given color behind the
      // video.
      Modifier modifier = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(BackgroundModifier.background(SizeModifier.empty, ColorKt.Color(backgroundColor), RectangleShapeKt.getRectangleShape()), 1.7777778f, false);
      MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
      int keyHash = Long.hashCode(startRestartGroup.getCompoundKeyHash());
      CompositionLocalMap compositionDensity = startRestartGroup.getCurrentCompositionLocalMap();
      Modifier resultModifier2 = ComposedModifierKt.materialize(startRestartGroup, modifier);
      ComposeCompanionHolder.companion.getClass();
      Function0 composeNodeConstructor = ComposeUpdaters.constructor;
      startRestartGroup.startReusableNode();
      // A new layout node is created while inserting; on later passes the node already in place is
      // reused.
      if (startRestartGroup.getInserting()) {
        startRestartGroup.createNode(composeNodeConstructor);
      } else {
        startRestartGroup.useNode();
      }
      ComposerSetters.set(startRestartGroup, measurePolicy, ComposeUpdaters.setMeasurePolicy);
      ComposerSetters.set(startRestartGroup, compositionDensity, ComposeUpdaters.setLocalMap);
      ComposerSetters.set(startRestartGroup, keyHash, ComposeUpdaters.setCompositeKeyHash);
      ComposerSetters.init(startRestartGroup, ComposeUpdaters.onAttach);
      ComposerSetters.set(startRestartGroup, resultModifier2, ComposeUpdaters.setModifier);
      // The factory lambda is remembered and rebuilt only when a different VideoView instance is
      // passed, so recomposing with the same object keeps the same factory.
      boolean invalid = startRestartGroup.changedInstance(videoView);
      Object factoryValue = startRestartGroup.rememberedValue();
      Object arrayPool = Composer.Companion.getEmpty();
      if (invalid || factoryValue == arrayPool) {
        factoryValue = (Function1<Context, PlayerView>) ctx -> resolvePlayerView(videoView, ctx);
        startRestartGroup.updateRememberedValue(factoryValue);
      }
      Function1 function1 = (Function1)factoryValue;
      Object updateValue = startRestartGroup.rememberedValue();
      // The update lambda captures nothing, so it is created once and kept for the life of the
      // composition.
      if (updateValue == arrayPool) {
        updateValue = (Function1<PlayerView, Unit>) view -> onPlayerViewUpdated(view);
        startRestartGroup.updateRememberedValue(updateValue);
      }
      AndroidView_androidKt.AndroidView(function1, null, (Function1)updateValue, null, null, startRestartGroup, 384, 26);
      startRestartGroup.endNode();
    }
    ObserverHandle scope = startRestartGroup.endRestartGroup();
    // When a scope exists, it stores a callback that reruns VideoComposable with the same
    // arguments and with bit 0 of $changed set.
    if (scope != null) {
      scope.callback = (Function2<Composer, Integer, Unit>) (nc, it) ->
          videoComposableContent(videoView, backgroundColor, $changed, nc, it);
    }
  }

  private static final PlayerView playerViewOf(VideoView videoView, Context ctx) {
    ctx.getClass();
    // Always hands back the view built in the VideoView constructor, so this node shows that same
    // PlayerView; ctx is only null-checked.
    return videoView.getPlayerView$interstitial();
  }

  private static final Unit consumePlayerView(PlayerView view) {
    // Only null-checks the view; nothing is pushed to it on update.
    view.getClass();
    return Unit.INSTANCE;
  }

  private static final Unit recomposeVideoComposable(VideoView videoView, int backgroundColor, int $changed, Composer nc, int it) {
    VideoComposable(videoView, backgroundColor, nc, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
    return Unit.INSTANCE;
  }

  public static Unit videoComposableContent(VideoView videoView, int backgroundColor, int $changed, Composer nc, int it) {
    return recomposeVideoComposable(videoView, backgroundColor, $changed, nc, it);
  }

  public static PlayerView resolvePlayerView(VideoView videoView, Context ctx) {
    return playerViewOf(videoView, ctx);
  }

  public static Unit onPlayerViewUpdated(PlayerView view) {
    return consumePlayerView(view);
  }
}
