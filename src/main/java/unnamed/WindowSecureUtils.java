/*
 * Hosts a popup from composable code and reports whether a view's window is marked secure.
 * SecureDialogHost works out which arguments changed and fills in defaults. It then creates one
 * remembered PopupHost per call site and keeps it in step with the latest dismiss callback,
 * properties, style string, layout direction and position provider through remembered effect
 * lambdas. Finally it emits a layout node whose measure policy and positioning come from the
 * popup. The two ProvidableLocal fields supply the style string and the flag that the host reads.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class WindowSecureUtils {
    /**
     * Read as a String when the popup host is built and again on each update.
     */
    public static final ProvidableLocal primaryStyle = new ProvidableLocal(MemoryProvider.DEFAULT_STRING_FACTORY);
    public static final ProvidableLocal secondaryStyle = new ProvidableLocal(MemoryProvider.DEFAULT_FLAG_FACTORY);

    public static final void SecureDialogHost(PositionProvider positionProvider, Function0 onDismissRequest, PopupConfig properties, ComposableBlock content, ComposeComposer composerParam, int changed, int defaults) {
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(-1772091631);
        int dirty;
        // The bits under masks 6, 0x30, 0x180 and 0xc00 carry the caller's knowledge of whether
        // positionProvider, onDismissRequest, properties and content changed. When they are zero,
        // the composer compares the value itself and sets the changed bit (4, 32, 256, 2048) or
        // the same bit (2, 16, 128, 1024).
        if ((changed & 6) == 0) {
            dirty = (composer.changed(positionProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dismissDefault = defaults & 2;
        Function0 dismissRequest;
        // Defaulted parameters (defaults bit 2 for onDismissRequest, bit 4 for properties) are
        // marked unchanged here. They are replaced with null and PopupConfig(31) only once the
        // body runs.
        if (dismissDefault != 0) {
            dirty |= 0x30;
            dismissRequest = onDismissRequest;
        } else if ((changed & 0x30) == 0) {
            dismissRequest = onDismissRequest;
            dirty |= composer.changedInstance(onDismissRequest) ? 32 : 16;
        } else {
            dismissRequest = onDismissRequest;
        }
        int propertiesDefault = defaults & 4;
        PopupConfig popupProperties;
        if (propertiesDefault != 0) {
            dirty |= 0x180;
            popupProperties = properties;
        } else if ((changed & 0x180) == 0) {
            popupProperties = properties;
            dirty |= composer.changed(properties) ? 256 : 128;
        } else {
            popupProperties = properties;
        }
        int dirtyFlags = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(content) ? 2048 : 1024) : dirty;
        // 0x493 is 1171, covering bit 0 and each parameter's same bit. Example: changed 0 with
        // nothing new gives dirty 1170, and 1170 & 1171 = 1170, so the second argument is false.
        // Any changed parameter, or bit 0, makes it true.
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x493) != 1170)) {
            if (dismissDefault != 0) {
                dismissRequest = null;
            }
            if (propertiesDefault != 0) {
                popupProperties = new PopupConfig(31);
            }
            View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
            DensityInfo density = (DensityInfo) composer.consume(LocalProvider.DENSITY);
            String str = (String) composer.consume(primaryStyle);
            Direction direction = (Direction) composer.consume(LocalProvider.LAYOUT_DIRECTION);
            ParentContext parentContext = ObjectUtils.rememberParentContext(composer);
            StateHolder currentContent = StateFactory.rememberUpdated(content, composer);
            Object[] inputs = new Object[0];
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerEmptyHolder.EMPTY;
            if (remembered == empty) {
                // The UUID factory is stored on first composition and reused after that.
                // rememberSaveable, given no inputs, yields the popup's UUID.
                remembered = MemoryProvider.UUID_FACTORY;
                composer.updateRememberedValue(remembered);
            }
            UUID uuid = (UUID) Saveables.rememberSaveable(Arrays.copyOf(inputs, 0), DefaultSavers.AUTO, (Function0) remembered, composer, 3456, 0);
            boolean flagValue = ((Boolean) composer.consume(secondaryStyle)).booleanValue();
            Object popupValue = composer.rememberedValue();
            if (popupValue == empty) {
                // The PopupHost is built only on first composition, capturing the values current
                // then. Its content reads the currentContent holder rather than content directly.
                PopupHost host = new PopupHost(dismissRequest, popupProperties, str, view, density, positionProvider, uuid, flagValue);
                popupValue = host;
                host.setContent(parentContext, new ComposableBlock(-297523940, true, new PopupContentLambda(host, currentContent, 1)));
                composer.updateRememberedValue(host);
            }
            PopupHost popup = (PopupHost) popupValue;
            // The update lambda is rebuilt when the popup instance, dismiss callback, properties,
            // style string or layout direction changed. The masks pick the changed bits 32 and 256
            // out of dirtyFlags.
            boolean updateChanged = composer.changedInstance(popup) | (dirtyFlags & 112) == 32 | (dirtyFlags & 896) == 256 | composer.changed(str) | composer.changedInt(direction.ordinal());
            Object update = composer.rememberedValue();
            if (updateChanged || update == empty) {
                update = new PopupUpdateLambda(popup, dismissRequest, popupProperties, str, direction, 0);
                composer.updateRememberedValue(update);
            }
            Effects.disposableEffect(popup, (Function1) update, composer);
            boolean syncChanged = composer.changedInstance(popup) | (dirtyFlags & 112) == 32 | (dirtyFlags & 896) == 256 | composer.changed(str) | composer.changedInt(direction.ordinal());
            Object sync = composer.rememberedValue();
            if (syncChanged || sync == empty) {
                sync = new PopupSyncLambda(popup, dismissRequest, popupProperties, str, direction, 0);
                composer.updateRememberedValue(sync);
            }
            // Unlike the keyed effect above, the sync lambda is handed to Effects.sideEffect and
            // is not keyed on the popup.
            Effects.sideEffect((Function0) sync, composer);
            boolean popupChanged = composer.changedInstance(popup);
            // (dirtyFlags & 14) == 4 means positionProvider changed. Either that or a new popup
            // rebuilds the dispose lambda keyed on that provider.
            boolean providerChanged = (dirtyFlags & 14) == 4;
            Object dispose = composer.rememberedValue();
            if (popupChanged | providerChanged || dispose == empty) {
                dispose = new PopupDisposeLambda(2, popup, positionProvider);
                composer.updateRememberedValue(dispose);
            }
            Effects.disposableEffect(positionProvider, (Function1) dispose, composer);
            boolean launchChanged = composer.changedInstance(popup);
            Object launch = composer.rememberedValue();
            if (launchChanged || launch == empty) {
                launch = new PopupLaunchLambda(popup, null, 4);
                composer.updateRememberedValue(launch);
            }
            Effects.launchedEffect(composer, popup, (Function2) launch);
            boolean positionChanged = composer.changedInstance(popup);
            Object positioned = composer.rememberedValue();
            if (positionChanged || positioned == empty) {
                positioned = new PopupPositionLambda(popup, 0);
                composer.updateRememberedValue(positioned);
            }
            ComposeModifier modifier = LayoutModifiers.onPositioned(Modifier2.EMPTY, (Function1) positioned);
            boolean policyChanged = composer.changedInstance(popup) | composer.changedInt(direction.ordinal());
            Object policy = composer.rememberedValue();
            if (policyChanged || policy == empty) {
                policy = new PopupMeasureLambda(0, popup, direction);
                composer.updateRememberedValue(policy);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) policy;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionDensity locals = composer.currentLocals();
            ComposeModifier materialized = ComposedModifier.materialize(composer, modifier);
            ComposeCompanionHolder.COMPANION.getClass();
            ComposeNodeConstructor composeNodeConstructor = ComposeUpdaters.CONSTRUCTOR;
            // The node is created when the composer is inserting and reused otherwise. It is then
            // given the measure policy, current locals, compound key hash and materialized
            // modifier, in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, measurePolicy, ComposeUpdaters.SET_MEASURE_POLICY);
            ComposerSetters.set(composer, locals, ComposeUpdaters.SET_LOCALS);
            ComposerSetters.set(composer, keyHash, ComposeUpdaters.SET_KEY_HASH);
            ComposerSetters.apply(composer, ComposeUpdaters.APPLY_NODE);
            ComposerSetters.set(composer, materialized, ComposeUpdaters.SET_MODIFIER);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        ObserverHandle observerHandle = composer.endRestartGroup();
        if (observerHandle != null) {
            // The restart lambda captures the resolved dismiss callback and properties, together
            // with the original changed and defaults values, so recomposing this group repeats the
            // same call.
            observerHandle.onRecompose = new GroupLambda(positionProvider, dismissRequest, popupProperties, content, changed, defaults);
        }
    }

    public static final boolean isSecureWindow(View view) {
        WindowManager.LayoutParams layoutParams;
        ViewGroup.LayoutParams layoutParams2 = view.getRootView().getLayoutParams();
        if (layoutParams2 instanceof WindowManager.LayoutParams) {
            layoutParams = (WindowManager.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }
        // True only when the root view's layout params are WindowManager.LayoutParams with bit
        // 8192 (FLAG_SECURE) set. Any other params type gives false.
        return layoutParams != null && (layoutParams.flags & 8192) != 0;
    }
}
