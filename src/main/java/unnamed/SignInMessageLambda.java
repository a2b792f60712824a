/*
 * Captures the message text, the colours and the sign-in callback, and on each invoke passes them
 * with the composer and the unboxed flags to SignInBannerKt.signInBannerMessage, returning its
 * result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.dalvavel.concepts.objects.compose.component.SignInBannerKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Message slot of SignInBanner: the text with its highlighted sign-in link. */
public final class SignInMessageLambda implements Function2 {
    public final String messageText;
    public final AppColors appColors;
    /**
     * This callback is passed through to signInBannerMessage as is, and this class never calls it
     * itself.
     */
    public final Function0 signIn;
    public final int kind;

    public SignInMessageLambda(String messageText, AppColors appColors, Function0 signIn, int kind) {
        this.messageText = messageText;
        this.appColors = appColors;
        this.signIn = signIn;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The casts throw ClassCastException if composer is not a Composer or flags is not a
        // Number.
        return SignInBannerKt.signInBannerMessage(this.messageText, this.appColors, this.signIn, (Composer) composer, ((Number) flags).intValue());
    }
}
