/*
 * Keeps the colours and changed flags of one SignInBannerIcon call and hands them, with the
 * composer and flags it receives, to SignInBannerKt.signInBannerIconUpdate.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.dalvavel.concepts.objects.compose.component.SignInBannerKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function2;

/** Restart block of SignInBannerIcon. */
public final class SignInIconLambda implements Function2 {
    public final AppColors appColors;
    public final int changed;
    public final int kind;

    public SignInIconLambda(AppColors appColors, int changed, int kind) {
        this.appColors = appColors;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // flags arrives as an Object and is unboxed through Number.intValue, so a non-Number
        // argument throws ClassCastException.
        return SignInBannerKt.signInBannerIconUpdate(this.appColors, this.changed, (Composer) composer, ((Number) flags).intValue());
    }
}
