package com.dalvavel.concepts.objects.compose.screen.images;

import android.content.Context;

import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ComposerEmpty;
import unnamed.ImageLoaderHolder;
import unnamed.Modifier2;
import unnamed.ImageLoaderFactory;
import unnamed.ComposeUtils;
import unnamed.RestartLambda;
import unnamed.ImageLoaderDefaults;
import unnamed.AndroidCompositionLocals;
import unnamed.ContentScales;
import unnamed.ComposeModifier;
import unnamed.ImageComposables;
import unnamed.MultiTypeWrapper;
import unnamed.StateUpdater;
import unnamed.PlaceholderModifier;
import unnamed.HighlightAnimationSpec;
import unnamed.VerticalAlignment;
import unnamed.ImageConfig;
import unnamed.SnapshotStates;
import unnamed.MutableValueState;
import unnamed.ComposerImpl;
import unnamed.AlignmentCompanion;
import unnamed.ImageLoaderService;
import unnamed.ImageLoadingState;
import unnamed.ComposerEmptyHolder;
import unnamed.ImageCompositionLocals;
import unnamed.ImageState;
import unnamed.ComposeComposer;
import unnamed.ImagePainters;
import unnamed.SizeModifier;
import unnamed.ShimmerHighlight;
import unnamed.ImageModel;
import unnamed.PlaceholderDefaults;
import unnamed.ColorToArgb;
import unnamed.ObserverHandle;

/**
 * Shows a remote image over a shimmer placeholder that stays visible while the image is still
 * loading.
 */
public final class ComponentsKt {
  public static final void AsyncImageWithPlaceholder(
      final AppColors colors,
      final String url,
      ComposeModifier composeModifier,
      ComposeComposer composer,
      final int changed,
      final int defaults) {
    int dirty;
    ComposeModifier composeModifier2;
    colors.getClass();
    url.getClass();
    ComposerImpl restart = (ComposerImpl) composer;
    restart.startRestartGroup(-29225030);
    // Each parameter has its own bit group in changed: 6 for colors, 48 for url, 384 for the
    // modifier. When a group is zero, the composer is asked whether that value changed, and the
    // answer is recorded in dirty.
    if ((changed & 6) == 0) {
      dirty = (((changed & 8) == 0 ? restart.changed(colors) : restart.changedInstance(colors)) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= restart.changed(url) ? 32 : 16;
    }
    // Bit 4 of defaults means the caller left out the modifier. Its group is then marked as
    // static, and the empty modifier is substituted only when the body runs.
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
    // The body is skipped only when all three parameters are marked unchanged and bit 0 is clear,
    // as (dirty & 147) == 146 requires.
    if (restart.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
      if (modifierDefault != 0) {
        composeModifier2 = Modifier2.empty;
      }
      Object remembered = restart.rememberedValue();
      ComposerEmpty composable = ComposerEmptyHolder.empty;
      // The state starts as true, so the placeholder shows until the first image state arrives.
      if (remembered == composable) {
        remembered = SnapshotStates.mutableStateOf(Boolean.TRUE);
        restart.updateRememberedValue(remembered);
      }
      final MutableValueState loadingState = (MutableValueState) remembered;
      ComposeModifier sizedModifier = composeModifier2.then(SizeModifier.fillMaxSize);
      boolean placeholderVisible = AsyncImageWithPlaceholder$lambda$1(loadingState);
      long placeholderColor = ColorToArgb.convert(colors.getSecondary());
      long highlightColor = ColorToArgb.convert(colors.getPlaceholder());
      HighlightAnimationSpec animationSpec = (HighlightAnimationSpec) PlaceholderDefaults.highlightSpec.getValue();
      animationSpec.getClass();
      ComposeModifier placeholderModifier = PlaceholderModifier.placeholder(sizedModifier, placeholderVisible,
          placeholderColor, null, new ShimmerHighlight(highlightColor, animationSpec), 52);
      // The callback is remembered so every recomposition passes asyncImage the same instance.
      Object rememberedCallback = restart.rememberedValue();
      if (rememberedCallback == composable) {
        rememberedCallback = new StateUpdater(loadingState, 4);
        restart.updateRememberedValue(rememberedCallback);
      }
      Function1 onState = (Function1) rememberedCallback;
      VerticalAlignment alignment = AlignmentCompanion.center;
      Context context = (Context) restart.consume(AndroidCompositionLocals.localContext);
      // Reuses the shared image loader, creating and publishing it atomically when none is set yet.
      AtomicReference loaderReference = ImageLoaderHolder.reference;
      Object current = loaderReference.get();
      boolean isLoader = current instanceof ImageLoaderService;
      ImageLoaderService created = null;
      ImageLoaderService imageLoader;
      if (isLoader) {
        imageLoader = (ImageLoaderService) current;
      } else {
        imageLoader = null;
      }
      // If another thread publishes a loader first, that loader is adopted. A loader built here is
      // kept in pending for a later retry, so the factory runs at most once per call.
      if (imageLoader == null) {
        retry: while (true) {
          Object observed = loaderReference.get();
          ImageLoaderService pending;
          if (observed instanceof ImageLoaderService) {
            ImageLoaderService existing = (ImageLoaderService) observed;
            pending = created;
            created = existing;
          } else {
            if (created == null) {
              // The application context is used so the shared loader does not keep a reference to
              // the caller's context.
              Context applicationContext = context.getApplicationContext();
              MultiTypeWrapper loaderDefaults = ImageLoaderDefaults.defaultValue;
              created = ImageLoaderFactory.create(applicationContext);
            }
            pending = created;
          }
          // The compareAndSet is retried while the reference still holds the observed value. Once
          // it changes, the outer loop reads it again.
          do {
            if (loaderReference.compareAndSet(observed, created)) {
              imageLoader = created;
              break retry;
            }
          } while (loaderReference.get() == observed);
          created = pending;
        }
      }
      // The model combines the URL, the current image config and the shared loader. The image is
      // cropped and centered within the placeholder modifier.
      ImageComposables.asyncImage(new ImageModel(url, (ImageConfig) restart.consume(ImageCompositionLocals.localImageConfig),
              imageLoader), placeholderModifier, ImagePainters.defaultTransform, onState, alignment,
          ContentScales.crop, restart, 1597488, 0);
    } else {
      restart.skipToGroupEnd();
    }
    ObserverHandle recomposeScope = restart.endRestartGroup();
    if (recomposeScope != null) {
      // The restart passes the original defaults mask, so a left-out modifier is resolved again on
      // the next run.
      recomposeScope.block = new RestartLambda(colors, url, composeModifier2, changed, defaults, 2);
    }
  }

  private static final boolean AsyncImageWithPlaceholder$lambda$1(MutableValueState mb4Var) {
    return (Boolean) mb4Var.getValue();
  }

  private static final void AsyncImageWithPlaceholder$lambda$2(MutableValueState mb4Var, boolean z) {
    mb4Var.setValue(z);
  }

  /**
   * Any state other than ImageLoadingState hides the placeholder, including error states.
   */
  private static final Unit AsyncImageWithPlaceholder$lambda$3$0(MutableValueState loadingState, ImageState state) {
    state.getClass();
    AsyncImageWithPlaceholder$lambda$2(loadingState, state instanceof ImageLoadingState);
    return Unit.INSTANCE;
  }

  private static final Unit AsyncImageWithPlaceholder$lambda$4(AppColors colors, String url,
      ComposeModifier composeModifier, int changed, int defaults, ComposeComposer composer, int force) {
    // Bit 0 of changed is set before the flags are updated, so the restarted call does not take
    // the skip path.
    AsyncImageWithPlaceholder(colors, url, composeModifier, composer, ComposeUtils.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  // Entry points used by the lambda classes.
  public static Unit restartAsyncImageWithPlaceholder(AppColors colors, String url, ComposeModifier composeModifier,
      int changed, int defaults, ComposeComposer composer, int force) {
    return AsyncImageWithPlaceholder$lambda$4(colors, url, composeModifier, changed, defaults, composer, force);
  }

  public static Unit onImageStateChanged(MutableValueState loadingState, ImageState state) {
    return AsyncImageWithPlaceholder$lambda$3$0(loadingState, state);
  }
}
