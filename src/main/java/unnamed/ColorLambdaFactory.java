/*
 * Turns a captured AppColors and a fixed kind code into the two-argument function Compose calls
 * with a composer and a boxed changed-flags value. invoke unboxes both arguments and switches on
 * kind to one banner content function. It passes the colours, composer and flags straight through
 * and returns that function's result. Kind is set once at construction, so an instance always
 * draws the same slot. Kind 3 and any unlisted code are accepted by the constructor but throw
 * IllegalStateException on the first invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.dalvavel.concepts.objects.compose.component.FreeSamplesBannerKt;
import com.dalvavel.concepts.objects.compose.component.NoNetworkBannerKt;
import com.dalvavel.concepts.objects.compose.component.PackPurchaseCompletedBannerKt;
import com.dalvavel.concepts.objects.compose.component.SignInBannerKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function2;

/**
 * Banner content lambda (composer, changed) capturing the app colours; kind picks the banner slot it draws:
 * 0 free-samples icon, 1 no-network icon, 2 no-network message, 4 purchase-completed icon, 5 sign-in icon.
 */
public final class ColorLambdaFactory implements Function2 {
    public final AppColors appColors;
    public final int kind;

    public ColorLambdaFactory(AppColors appColors, int kind) {
        this.appColors = appColors;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The flags arrive boxed; reading them through Number needs no exact box type, and the
        // value is passed on unchanged.
        int flags = ((Number) changed).intValue();
        switch (this.kind) {
            case 0:
                return FreeSamplesBannerKt.freeSamplesBannerIcon(this.appColors, c, flags);
            case 1:
                return NoNetworkBannerKt.noNetworkBannerIcon(this.appColors, c, flags);
            case 2:
                return NoNetworkBannerKt.noNetworkBannerMessage(this.appColors, c, flags);
            case 4:
                return PackPurchaseCompletedBannerKt.packPurchaseCompletedBannerIcon(this.appColors, c, flags);
            case 5:
                return SignInBannerKt.signInBannerIconContent(this.appColors, c, flags);
            default:
                throw new IllegalStateException("Unknown banner lambda " + this.kind);
        }
    }
}
