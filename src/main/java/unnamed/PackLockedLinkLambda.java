/*
 * Captures the message resource id, link text, colours and dispatch function, and on each invoke
 * passes them with the given composer and flags to PacksLockedBannerKt.packsLockedBannerMessage.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.dalvavel.concepts.objects.compose.component.PacksLockedBannerKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Message slot of PacksLockedBanner: the locked message with the subscription link. */
public final class PackLockedLinkLambda implements Function2 {
    public final int messageStringResId;
    public final String linkText;
    public final AppColors appColors;
    /**
     * Passed through to the helper as is; invoke itself never calls it.
     */
    public final Function1 dispatch;

    public PackLockedLinkLambda(int messageStringResId, String linkText, AppColors appColors, Function1 dispatch) {
        this.messageStringResId = messageStringResId;
        this.linkText = linkText;
        this.appColors = appColors;
        this.dispatch = dispatch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The raw Function2 signature hands composer and flags in as Object, so the casts throw
        // ClassCastException if anything other than a Composer and a Number is passed.
        return PacksLockedBannerKt.packsLockedBannerMessage(this.messageStringResId, this.linkText, this.appColors, this.dispatch,
                (Composer) composer, ((Number) flags).intValue());
    }
}
