/*
 * Deferred call to one of several composable content functions. A constructor captures up to four
 * arguments plus two ints. invoke later receives the composer and an Integer, casts each captured
 * Object back to the type its branch expects and forwards everything. The kind byte ties a
 * constructor to a branch: the constructors fixing kind 1 and 2 pick their branch themselves,
 * while the other two take kind from the caller, who must pass a value whose branch matches the
 * argument types. A mismatch shows up only at invoke, as a ClassCastException.
 */
package unnamed;

import com.dalvavel.concepts.compose.ElementsKt;
import com.dalvavel.concepts.objects.compose.component.FreeSamplesBannerKt;
import com.dalvavel.concepts.objects.compose.component.SignInBannerKt;
import com.dalvavel.concepts.objects.compose.screen.edit.ObjectEditKt;
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectState;
import com.dalvavel.concepts.objects.model.list.FreeSamplesState;
import com.dalvavel.concepts.pdf.compose.PdfLayoutRowKt;
import com.dalvavel.concepts.pdf.model.PdfPageLayout;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda taking the composer and the changed flags; {@code kind} selects which
 * composable is invoked with the captured arguments.
 */
public final class ComposeFunction2Adapter implements Function2 {
    /**
     * Branch selector read by invoke; 0 to 4 each name a branch, and any other value falls to the
     * sign-in banner.
     */
    public final byte kind;
    /**
     * Holds a d for kind 2 and AppColors in every other branch.
     */
    public final Object style;
    public final Object subject;
    public final Object modifier;
    public final Object action;
    /**
     * intArg and flags pass through unchanged, except that kind 2 sets the low bit of flags first.
     */
    public final int intArg;
    public final int flags;

    public ComposeFunction2Adapter(AppColors style, FreeSamplesState subject, s94 modifier, Function1 action, int intArg, int flags) {
        kind = 1;
        this.style = style;
        this.subject = subject;
        this.modifier = modifier;
        this.action = action;
        this.intArg = intArg;
        this.flags = flags;
    }

    /**
     * Meant for kinds 3 and 4, whose branches read action as a Function1 and subject as an
     * EditObjectState or a PdfPageLayout.
     */
    public ComposeFunction2Adapter(Object subject, AppColors colors, Function1 function, s94 modifier, int intArg, int flags, byte kind) {
        this.kind = kind;
        this.subject = subject;
        this.style = colors;
        this.action = function;
        this.modifier = modifier;
        this.intArg = intArg;
        this.flags = flags;
    }

    /**
     * Meant for kind 0, where action must be an mv6, and for the default branch, where it must be
     * a Function0.
     */
    public ComposeFunction2Adapter(String text, AppColors colors, s94 modifier, Object action, int intArg, int flags, byte kind) {
        this.kind = kind;
        this.subject = text;
        this.style = colors;
        this.modifier = modifier;
        this.action = action;
        this.intArg = intArg;
        this.flags = flags;
    }

    public ComposeFunction2Adapter(d style, String subject, int intArg, mf1 modifier, rf1 action, int flags) {
        kind = 2;
        this.style = style;
        this.subject = subject;
        this.intArg = intArg;
        this.modifier = modifier;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        Object action = this.action;
        Object modifier = this.modifier;
        Object style = this.style;
        Object subject = this.subject;
        switch (kind) {
            case 0:
                {
                    String text = (String) subject;
                    AppColors colors = (AppColors) style;
                    s94 mod = (s94) modifier;
                    mv6 mv = (mv6) action;
                    sv0 sv = (sv0) composer;
                    int intValue = (Integer) changed;
                    return ElementsKt.elementContent(text, colors, mod, mv, intArg, flags, sv, intValue);
                }
            case 1:
                {
                    AppColors colors = (AppColors) style;
                    FreeSamplesState state = (FreeSamplesState) subject;
                    s94 mod = (s94) modifier;
                    Function1 function = (Function1) action;
                    sv0 sv = (sv0) composer;
                    int intValue = (Integer) changed;
                    return FreeSamplesBannerKt.freeSamplesBannerContent(colors, state, mod, function, intArg, flags, sv, intValue);
                }
            case 2:
                {
                    d target = (d) style;
                    String text = (String) subject;
                    mf1 mf = (mf1) modifier;
                    rf1 rf = (rf1) action;
                    sv0 sv = (sv0) composer;
                    ((Integer) changed).intValue();
                    // Bit 1 is forced on before sa9.o, so flags 4 becomes 5; c59.g's result is not
                    // used, so the branch returns Unit itself.
                    int updatedFlags = sa9.o(flags | 1);
                    c59.g(target, text, intArg, mf, rf, sv, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    EditObjectState state = (EditObjectState) subject;
                    AppColors colors = (AppColors) style;
                    Function1 function = (Function1) action;
                    s94 mod = (s94) modifier;
                    sv0 sv = (sv0) composer;
                    int intValue = (Integer) changed;
                    return ObjectEditKt.objectEditContent(state, colors, function, mod, intArg, flags, sv, intValue);
                }
            case 4:
                {
                    PdfPageLayout layout = (PdfPageLayout) subject;
                    AppColors colors = (AppColors) style;
                    Function1 function = (Function1) action;
                    s94 mod = (s94) modifier;
                    sv0 sv = (sv0) composer;
                    int intValue = (Integer) changed;
                    return PdfLayoutRowKt.pdfLayoutRowContent(layout, colors, function, mod, intArg, flags, sv, intValue);
                }
            // Reached for any kind other than 0 to 4, so an unexpected byte renders the sign-in
            // banner rather than failing.
            default:
                {
                    String text = (String) subject;
                    AppColors colors = (AppColors) style;
                    s94 mod = (s94) modifier;
                    Function0 function = (Function0) action;
                    sv0 sv = (sv0) composer;
                    int intValue = (Integer) changed;
                    return SignInBannerKt.signInBannerContent(text, colors, mod, function, intArg, flags, sv, intValue);
                }
        }
    }
}
