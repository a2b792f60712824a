/*
 * Lazily supplies one of thirty default values or objects, picked by the kind code fixed at
 * construction and produced each time invoke runs. Some kinds call factory functions elsewhere.
 * Some build fresh instances, such as an empty map store or zeroed holders, and some return shared
 * singletons or Unit. Several return null. Two kinds turn a fixed provider list into a sequence
 * and collect it, wrapping any failure while listing providers the way ServiceLoader reports
 * errors.
 */
package unnamed;

import androidx.xr.runtime.ServiceLoaderExtKt;

import com.dalvavel.concepts.compose.StoreComponentsKt;
import com.dalvavel.concepts.di.RulesModule;
import com.dalvavel.concepts.interstitial.composable.TrialEndedComposableKt;
import com.dalvavel.concepts.reversetrial.ReverseTrial;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;
import com.dalvavel.concepts.store.compose.StoreEssentialsPurchasedKt;
import com.dalvavel.concepts.store.compose.StoreSubscriptionPurchasedKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DependencyFactory implements Function0 {
    public final byte kind;

    public DependencyFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Shared null result for kinds 5, 7, 22 and 23.
        Object none = null;
        switch (kind) {
            case 0:
                return ReverseTrial.initialValue();
            case 1:
                return ReverseTrialStartViewModel.initialState();
            case 2:
                return new DefaultDependency();
            case 3:
                return RulesModule.provideRules();
            case 4:
                // Each call gets its own new empty LinkedHashMap, so two results never hold the
                // same map.
                return new MapStore(new LinkedHashMap<>());
            case 5:
                return none;
            case 6:
                // Kinds 6, 25 and 26 return a new zeroed holder on every call rather than a shared
                // one.
                return new IntHolder(0);
            case 7:
                return none;
            case 8:
                {
                    // Service providers are listed directly instead of being looked up at runtime.
                    Iterator iterator;
                    try {
                        iterator = Arrays.asList(new ComponentProvider[]{new ComponentProvider()}).iterator();
                    } catch (Throwable e) {
                        // A failure while building the provider list is rethrown as
                        // ServiceConfigurationError, with the original kept as its cause.
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    // The iterator is turned into a sequence, normalized and collected before the
                    // result is returned.
                    return ResultCollector.collect(SequenceHelpers.normalize(SequenceHelpers.asSequence(iterator)));
                }
            case 9:
                {
                    Iterator iterator;
                    try {
                        // The provider array is empty, so this path collects an empty sequence.
                        iterator = Arrays.asList(new ExtensionProvider[0]).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    return ResultCollector.collect(SequenceHelpers.normalize(SequenceHelpers.asSequence(iterator)));
                }
            case 10:
                return new EmptyDependency();
            case 11:
                // Passes the LoadableService class together with the default factory to that
                // helper.
                return ServiceLoaderExtKt.b(LoadableService.class, LoadableServiceFactory.DEFAULT);
            case 12:
                return StoreComponentsKt.defaultContent();
            case 13:
                return StoreComponentsKt.emptyContent();
            case 14:
                return StoreEssentialsPurchasedKt.defaultContent();
            case 15:
                return StoreEssentialsPurchasedKt.emptyContent();
            case 16:
                return StoreSubscriptionPurchasedKt.defaultContent();
            case 17:
                return StoreSubscriptionPurchasedKt.emptyContent();
            case 18:
                return StoreSubscriptionPurchasedKt.initialState();
            case 19:
                return StoreSubscriptionPurchasedKt.idleState();
            case 20:
                return StoreSubscriptionPurchasedKt.placeholderContent();
            case 21:
                return Unit.INSTANCE;
            case 22:
                return none;
            case 23:
                return none;
            case 24:
                return SharedObject.DEFAULT;
            case 25:
                return new LongHolder(0L);
            case 26:
                return new LongHolder(0L);
            case 27:
                return ColorDefaults.DEFAULT;
            case 28:
                return TrialEndedComposableKt.defaultContent();
            // Kind 29 and every code outside 0 to 28, negatives included, land here.
            default:
                return TrialEndedComposableKt.emptyContent();
        }
    }
}
