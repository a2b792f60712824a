/*
 * Binds one int argument and a case index into a two-argument callback, so a single class can
 * stand in for thirty composable functions. invoke casts its inputs to the composer type qv0 and
 * an Integer change mask. The switch on the case index then picks which function receives the
 * argument, the composer and the mask. Values 0 to 28 each map to exactly one call, and every
 * other index goes to the default.
 */
package unnamed;

import com.dalvavel.concepts.compose.ConceptsTextFieldKt;
import com.dalvavel.concepts.compose.ElementsKt;
import com.dalvavel.concepts.interstitial.business.ConceptsForBusinessComposableKt;
import com.dalvavel.concepts.objects.compose.component.BackButtonKt;
import com.dalvavel.concepts.objects.compose.component.BannerPreviewsKt;
import com.dalvavel.concepts.objects.compose.component.ComponentKt;
import com.dalvavel.concepts.objects.compose.component.EditButtonsKt;
import com.dalvavel.concepts.objects.compose.component.GridCellsKt;
import com.dalvavel.concepts.objects.compose.screen.CommonKt;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesDetailKt;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesHeadingKt;
import com.dalvavel.concepts.reengagement.ComposablesKt;
import com.dalvavel.concepts.sharing.compose.AcceptShareContentKt;
import com.dalvavel.concepts.sharing.compose.AcceptShareObjectPackErrorKt;
import com.dalvavel.concepts.sharing.compose.ComponentCatalogKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {

    /**
     * Passed as the first parameter to whichever function the case index selects. Its meaning
     * depends on that target.
     */
    public final int argument;
    /**
     * Fixed at construction, so an instance always routes to the same target. Values 0 to 28
     * select explicit cases, and any other value, such as 29 or -1, selects the default.
     */
    public final int caseIndex;

    public ComposableDispatcher(int argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int caseIndex = this.caseIndex;
        qv0 composer = (qv0) composerValue;
        // A null mask throws NullPointerException on unboxing, and a non-Integer throws
        // ClassCastException, before any target is called.
        int changed = (Integer) changedValue;
        int argument = this.argument;
        switch (caseIndex) {
            case 0:
                return AcceptShareContentKt.i(argument, composer, changed);
            case 1:
                return AcceptShareObjectPackErrorKt.d(argument, composer, changed);
            case 2:
                return BackButtonKt.c(argument, composer, changed);
            case 3:
                return BannerPreviewsKt.f(argument, composer, changed);
            case 4:
                return BannerPreviewsKt.d(argument, composer, changed);
            case 5:
                return CommonKt.f(argument, composer, changed);
            case 6:
                return ComponentCatalogKt.a(argument, composer, changed);
            case 7:
                // Cases 6 through 9 call functions with the same class name from four different
                // packages, so only the qualified names here tell them apart.
                return com.dalvavel.concepts.common.compose.ComponentCatalogKt.c(argument, composer, changed);
            case 8:
                return com.dalvavel.concepts.reengagement.ComponentCatalogKt.e(argument, composer, changed);
            case 9:
                return com.dalvavel.concepts.objects.compose.component.ComponentCatalogKt.a(argument, composer, changed);
            case 10:
                return ComponentKt.e(argument, composer, changed);
            case 11:
                return ComposablesKt.c(argument, composer, changed);
            case 12:
                return ConceptsForBusinessComposableKt.c(argument, composer, changed);
            case 13:
                return ConceptsTextFieldKt.j(argument, composer, changed);
            case 14:
                return EditButtonsKt.c(argument, composer, changed);
            case 15:
                // Cases 15 through 26 all go to ElementsKt, each to a different function.
                // Reordering these cases would change which function a given index reaches, for
                // callers that already hold instances built with those indices.
                return ElementsKt.i(argument, composer, changed);
            case 16:
                return ElementsKt.b(argument, composer, changed);
            case 17:
                return ElementsKt.d(argument, composer, changed);
            case 18:
                return ElementsKt.l(argument, composer, changed);
            case 19:
                return ElementsKt.g(argument, composer, changed);
            case 20:
                return ElementsKt.f(argument, composer, changed);
            case 21:
                return ElementsKt.c(argument, composer, changed);
            case 22:
                return ElementsKt.h(argument, composer, changed);
            case 23:
                return ElementsKt.a(argument, composer, changed);
            case 24:
                return ElementsKt.j(argument, composer, changed);
            case 25:
                return ElementsKt.n(argument, composer, changed);
            case 26:
                return ElementsKt.k(argument, composer, changed);
            case 27:
                return GridCellsKt.c(argument, composer, changed);
            case 28:
                return ImagesDetailKt.j(argument, composer, changed);
            // Reached for 29 and for any index outside 0 to 28.
            default:
                return ImagesHeadingKt.a(argument, composer, changed);
        }
    }
}
