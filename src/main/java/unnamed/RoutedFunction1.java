/*
 * One Function1 whose byte selector, fixed at construction, picks which of many unrelated
 * one-argument behaviours invoke runs. Each case casts the argument to the type its branch expects
 * and returns the callee's result, a computed value or Unit. Callers must pair a selector with a
 * matching argument type, because a mismatch throws ClassCastException at the cast. Selectors 0 to
 * 28 have their own cases, and every other value reaches the floating-menu position handler.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.EngineAccountState;
import com.dalvavel.concepts.common.LayoutData;
import com.dalvavel.concepts.core.AppAnalyticsNetwork;
import com.dalvavel.concepts.objects.UIEvent;
import com.dalvavel.concepts.objects.compose.component.BannerPreviewsKt;
import com.dalvavel.concepts.sharing.compose.AcceptShareContentKt;
import com.dalvavel.concepts.sharing.compose.AcceptShareObjectPackErrorKt;
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class RoutedFunction1 implements Function1 {
    /**
     * Set once in the constructor and never changed; negative values and values above 28 all take
     * the default branch.
     */
    public final /* synthetic */ byte selector;

    public /* synthetic */ RoutedFunction1(byte selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return AcceptShareContentKt.handleEvent((AcceptShareViewModel.UIEvent) obj);
            case 1:
                return AcceptShareContentKt.consumeEvent((AcceptShareViewModel.UIEvent) obj);
            case 2:
                return AcceptShareContentKt.forwardEvent((AcceptShareViewModel.UIEvent) obj);
            case 3:
                return AcceptShareContentKt.dispatchEvent((AcceptShareViewModel.UIEvent) obj);
            case 4:
                return AcceptShareContentKt.receiveEvent((AcceptShareViewModel.UIEvent) obj);
            case 5:
                return AcceptShareContentKt.processEvent((AcceptShareViewModel.UIEvent) obj);
            case 6:
                return AcceptShareObjectPackErrorKt.handleEvent((AcceptShareViewModel.UIEvent) obj);
            case 7:
                return AccountRepository.getEngineDebounceTime((EngineAccountState) obj);
            case 8: {
                Context currentContext = (Context) obj;
                // getClass() serves as a null check, so a null context throws
                // NullPointerException; a ContextWrapper is unwrapped one level, and any other
                // Context yields null rather than itself.
                currentContext.getClass();
                return currentContext instanceof ContextWrapper ? ((ContextWrapper) currentContext).getBaseContext() : null;
            }
            case 9: {
                ValueSink it = (SignalSink) obj;
                // Rejects a null sink before putting Unit into it; the same Unit instance that was
                // put is returned.
                it.getClass();
                Unit unit = Unit.INSTANCE;
                it.put(unit);
                return unit;
            }
            case 10:
                // Ignores its argument entirely and always returns TRUE.
                return Boolean.TRUE;
            case 11:
                ((Long) obj).getClass();
                // The Long is only null-checked by the getClass() call above; its value is never
                // used.
                return Unit.INSTANCE;
            case 12:
                // True unless the element is an ExcludedElement; a null argument also gives true,
                // because instanceof is false for null.
                return !(((ElementBase) obj) instanceof ExcludedElement);
            case 13:
                return AppAnalyticsNetwork.isProtocolFailure((Exception) obj);
            case 14:
                return AppAnalyticsNetwork.isHandshakeFailure((Exception) obj);
            case 15:
                return AppAnalyticsNetwork.isPeerUnverified((Exception) obj);
            case 16:
                return AppAnalyticsNetwork.isIoException((Exception) obj);
            case 17:
                // Identity after a cast, so only an argument that is not a ResolvedValue fails.
                return (ResolvedValue) obj;
            case 18:
                return BannerPreviewsKt.handleEvent((UIEvent) obj);
            case 19:
                return BannerPreviewsKt.consumeEvent((UIEvent) obj);
            case 20:
                return BannerPreviewsKt.forwardEvent((UIEvent) obj);
            case 21:
                return BannerPreviewsKt.dispatchEvent((UIEvent) obj);
            case 22:
                return BannerPreviewsKt.receiveEvent((UIEvent) obj);
            case 23: {
                FontSpec fontModifier = (FontSpec) obj;
                // Cases 23, 25 and 26 only cast and discard their argument, so the cast still
                // rejects a wrong type before Unit is returned.
                return Unit.INSTANCE;
            }
            case 24:
                ((ReleasableHandle) (Handle) obj).release();
                // The handle must also be a ReleasableHandle; release() runs before Unit is
                // returned.
                return Unit.INSTANCE;
            case 25: {
                ModifierSpec modifier = (ModifierSpec) obj;
                return Unit.INSTANCE;
            }
            case 26: {
                ModifierSpec def = (ModifierSpec) obj;
                return Unit.INSTANCE;
            }
            case 27: {
                LocalReader reader = (LocalReader) obj;
                LocalKey contextKey = PlatformLocals.context;
                // Reads the Context from the reader's locals under PlatformLocals.context, then
                // picks TvIndication.DEFAULT when leanback is reported and TouchIndication.DEFAULT
                // otherwise.
                reader.getClass();
                Object style;
                // Leanback marks a TV device
                if (!((Context) LocalReads.read(reader, contextKey)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    IndicationStyles.Companion.getClass();
                    style = TouchIndication.DEFAULT;
                } else {
                    style = TvIndication.DEFAULT;
                }
                return style;
            }
            case 28:
                // Passes a fixed 0 as the second argument to SkipOps.skip, then returns Unit.
                SkipOps.skip((SkipTarget) obj, 0);
                return Unit.INSTANCE;
            default:
                // Reached by selector 29 and above as well as by every negative selector.
                return CanvasViewModel.onFloatingMenuPosition((LayoutData.FloatingMenuPosition) obj);
        }
    }
}
