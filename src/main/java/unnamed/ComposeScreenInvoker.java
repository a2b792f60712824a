/*
 * Routes a two-argument function call to one of several Compose preview functions, chosen by a
 * screen id fixed at construction. The first argument is cast to ComposeComposer and the second
 * unboxed as change flags. Both are passed on with the stored argument, and the chosen function's
 * result is returned unchanged. Because it is a Function2, one class can stand in wherever any of
 * these previews is expected as a callback.
 */
package unnamed;

import com.dalvavel.concepts.compose.StoreComponentsKt;
import com.dalvavel.concepts.compose.TipsKt;
import com.dalvavel.concepts.compose.WarningBannerKt;
import com.dalvavel.concepts.interstitial.composable.TrialEndedComposableKt;
import com.dalvavel.concepts.interstitial.composable.WelcomeBackComposableKt;
import com.dalvavel.concepts.objects.compose.screen.buy.SubscriptionBuyKt;
import com.dalvavel.concepts.objects.compose.screen.create.SharedWithMeComponentsKt;
import com.dalvavel.concepts.objects.compose.screen.images.VerifyAgeSectionKt;
import com.dalvavel.concepts.reversetrial.composable.WelcomePageKt;
import com.dalvavel.concepts.store.compose.StoreEssentialsPurchasedKt;
import com.dalvavel.concepts.store.compose.StoreFrontKt;
import com.dalvavel.concepts.store.compose.StoreKt;
import com.dalvavel.concepts.store.compose.StoreSubscriptionPurchasedKt;
import com.dalvavel.concepts.whatsnew.compose.WhatsNewComposableKt;

import kotlin.jvm.functions.Function2;

public final class ComposeScreenInvoker implements Function2 {

    public final int screenId;
    public final int argument;

    /**
     * Parameter order is argument first, then screen id, the reverse of the field order. Swapping
     * them at a call site selects the wrong preview without any error.
     */
    public ComposeScreenInvoker(int argument, int screenId) {
        this.screenId = screenId;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposeComposer composer = (ComposeComposer) p1;
        // Unboxing throws if p2 is null, and a p2 that is not an Integer or a p1 that is not a
        // ComposeComposer throws ClassCastException.
        int changed = (Integer) p2;
        int i = this.argument;
        // Ids 0 through 12 each select one preview, with 7 listed out of numeric order. Any other
        // id, including negatives, falls to the what's-new preview, so an unknown id never throws
        // here.
        switch (this.screenId) {
            case 0 -> {
                return SharedWithMeComponentsKt.invokePreviewSharedWithMe(i, composer, changed);
            }
            case 1 -> {
                return StoreComponentsKt.buttonPreviewsLambda(i, composer, changed);
            }
            case 2 -> {
                return StoreEssentialsPurchasedKt.storeEssentialsPurchasedPreviewUpdate(i, composer, changed);
            }
            case 3 -> {
                return StoreFrontKt.storeFrontPreviewEntry(i, composer, changed);
            }
            case 4 -> {
                return StoreKt.storeContentPreviewUpdate(i, composer, changed);
            }
            case 5 -> {
                return StoreSubscriptionPurchasedKt.renderStoreSubscriptionPurchasedPreview(i, composer, changed);
            }
            case 6 -> {
                return SubscriptionBuyKt.recomposeSubscriptionBuyPreview(i, composer, changed);
            }
            case 8 -> {
                return TrialEndedComposableKt.previewRecomposeUpdate(i, composer, changed);
            }
            case 9 -> {
                return VerifyAgeSectionKt.previewVerifyAgeSection(i, composer, changed);
            }
            case 10 -> {
                return WarningBannerKt.previewWarningBanner(i, composer, changed);
            }
            case 11 -> {
                return WelcomeBackComposableKt.invokePreviewWelcomeBackComposable(i, composer, changed);
            }
            case 7 -> {
                return TipsKt.previewTipLambda(i, composer, changed);
            }
            case 12 -> {
                return WelcomePageKt.invokeTrialWelcomePagePreview(i, composer, changed);
            }
            default -> {
                return WhatsNewComposableKt.updateWhatsNewPreview(i, composer, changed);
            }
        }
    }
}
