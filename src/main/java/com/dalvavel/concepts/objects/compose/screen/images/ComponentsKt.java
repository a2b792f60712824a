/*
 * Shows an image loaded from a URL through Coil's shared ImageLoader and covers it with a
 * shimmering placeholder while it loads. A remembered boolean state starts as true and drives the
 * placeholder modifier. The remembered callback handed to the image composable receives painter
 * states, and onImageStateChanged writes whether each state is Loading. The function follows
 * Compose's restart-group protocol: changed and default bit masks decide whether the body runs or
 * is skipped, and the restart lambda set at the end reruns it with updated flags.
 */
package com.dalvavel.concepts.objects.compose.screen.images;

import android.content.Context;

import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coil3.SingletonImageLoader;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.RestartLambda;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.Modifier;
import unnamed.ImageComposables;
import unnamed.StateUpdater;
import unnamed.PlaceholderModifier;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.ui.Alignment;
import coil3.compose.AsyncImageModelEqualityDelegate;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import coil3.ImageLoader;
import coil3.compose.AsyncImagePainter;
import androidx.compose.runtime.Composer;
import unnamed.ImageCompositionLocals;
import androidx.compose.runtime.Composer;
import unnamed.SizeModifier;
import unnamed.ShimmerHighlight;
import unnamed.ImageModel;
import com.google.accompanist.placeholder.PlaceholderDefaults;
import androidx.compose.ui.graphics.ColorKt;
import unnamed.ObserverHandle;

public final class ComponentsKt {
  public static final void AsyncImageWithPlaceholder(
      final AppColors colors,
      final String url,
      Modifier composeModifier,
      Composer composer,
      final int changed,
      final int defaults) {
    int dirty;
    Modifier composeModifier2;
    // Calling getClass() on colors and url fails fast with a NullPointerException if either is
    // null.
    colors.getClass();
    url.getClass();
    Composer restart = (Composer) composer;
    restart.startRestartGroup(-29225030);
    // Each parameter has a 3-bit slot in changed. If slot 0 (mask 6) is empty, colors is compared,
    // giving 4 for changed and 2 for same. Bit 8 of the incoming flags selects changedInstance
    // over changed. For example, changed = 0 with a new colors object gives dirty = 4.
    if ((changed & 6) == 0) {
      dirty = (((changed & 8) == 0 ? restart.changed(colors) : restart.changedInstance(colors)) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    // The url slot is mask 48: 32 means changed and 16 means same.
    if ((changed & 48) == 0) {
      dirty |= restart.changed(url) ? 32 : 16;
    }
    // Bit 4 of defaults means the caller omitted the modifier, so its slot is set to 384 without
    // comparing the argument.
    int modifierDefault = defaults & 4;
    if (modifierDefault != 0) {
      dirty |= 384;
      composeModifier2 = composeModifier;
    } else if ((changed & 384) == 0) {
      composeModifier2 = composeModifier;
      dirty |= restart.changed(composeModifier) ? 256 : 128;
    } else {
      composeModifier2 = composeModifier;
    }
    // 147 is 1|2|16|128 and 146 is 2|16|128. The body may be skipped only when all three
    // parameters report the same value and bit 0 (force) is clear. For example, dirty = 146 lets
    // shouldExecute skip.
    if (restart.shouldExecute((dirty & 147) != 146, dirty & 1)) {
      if (modifierDefault != 0) {
        composeModifier2 = Modifier.Companion;
      }
      // On first composition rememberedValue returns the Empty sentinel, so the state is created
      // once. It starts as TRUE so the placeholder shows before any painter state arrives.
      Object remembered = restart.rememberedValue();
      Object composable = Composer.Companion.getEmpty();
      if (remembered == composable) {
        remembered = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        restart.updateRememberedValue(remembered);
      }
      final MutableState loadingState = (MutableState) remembered;
      Modifier sizedModifier = composeModifier2.then(SizeModifier.fillMaxSize);
      // Reading the state during composition subscribes this scope, so writes from the callback
      // recompose it.
      boolean placeholderVisible = AsyncImageWithPlaceholder$lambda$1(loadingState);
      // The secondary color is the placeholder base and the placeholder color is the shimmer
      // highlight.
      long placeholderColor = ColorKt.Color(colors.getSecondary());
      long highlightColor = ColorKt.Color(colors.getPlaceholder());
      InfiniteRepeatableSpec animationSpec = PlaceholderDefaults.INSTANCE.getShimmerAnimationSpec();
      animationSpec.getClass();
      Modifier placeholderModifier = PlaceholderModifier.placeholder(sizedModifier, placeholderVisible,
          placeholderColor, null, new ShimmerHighlight(highlightColor, animationSpec), 52);
      // The callback is remembered so the same instance is passed on every recomposition.
      Object rememberedCallback = restart.rememberedValue();
      if (rememberedCallback == composable) {
        rememberedCallback = new StateUpdater(loadingState, 4);
        restart.updateRememberedValue(rememberedCallback);
      }
      Function1 onState = (Function1) rememberedCallback;
      Alignment alignment = Alignment.Companion.getCenter();
      Context context = (Context) restart.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // The shared image loader: SingletonImageLoader creates it once, from the application context.
      ImageLoader imageLoader = SingletonImageLoader.get(context);
      // The model bundles the URL, the equality delegate from the composition local, and the
      // shared loader. Crop scaling fills the sized bounds.
      ImageComposables.asyncImage(new ImageModel(url, (AsyncImageModelEqualityDelegate) restart.consume(ImageCompositionLocals.localImageConfig),
              imageLoader), placeholderModifier, AsyncImagePainter.Companion.getDefaultTransform(), onState, alignment,
          ContentScale.Companion.getCrop(), restart, 1597488, 0);
    } else {
      // When skipping, the group's stored content is kept as it was.
      restart.skipToGroupEnd();
    }
    ObserverHandle recomposeScope = restart.endRestartGroup();
    // The restart lambda captures composeModifier2, so a defaulted modifier is replayed as
    // Modifier.Companion.
    if (recomposeScope != null) {
      recomposeScope.block = new RestartLambda(colors, url, composeModifier2, changed, defaults, 2);
    }
  }

  private static final boolean AsyncImageWithPlaceholder$lambda$1(MutableState mb4Var) {
    return (Boolean) mb4Var.getValue();
  }

  private static final void AsyncImageWithPlaceholder$lambda$2(MutableState mb4Var, boolean z) {
    mb4Var.setValue(z);
  }

  /**
   * Any state other than AsyncImagePainter.State.Loading hides the placeholder, including error states.
   */
  private static final Unit AsyncImageWithPlaceholder$lambda$3$0(MutableState loadingState, AsyncImagePainter.State state) {
    state.getClass();
    AsyncImageWithPlaceholder$lambda$2(loadingState, state instanceof AsyncImagePainter.State.Loading);
    return Unit.INSTANCE;
  }

  private static final Unit AsyncImageWithPlaceholder$lambda$4(AppColors colors, String url,
      Modifier composeModifier, int changed, int defaults, Composer composer, int force) {
    // OR-ing bit 0 into changed marks the rerun as forced, which the shouldExecute check reads
    // through dirty & 1.
    AsyncImageWithPlaceholder(colors, url, composeModifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  // Entry points used by the lambda classes.
  public static Unit restartAsyncImageWithPlaceholder(AppColors colors, String url, Modifier composeModifier,
      int changed, int defaults, Composer composer, int force) {
    return AsyncImageWithPlaceholder$lambda$4(colors, url, composeModifier, changed, defaults, composer, force);
  }

  public static Unit onImageStateChanged(MutableState loadingState, AsyncImagePainter.State state) {
    return AsyncImageWithPlaceholder$lambda$3$0(loadingState, state);
  }
}
