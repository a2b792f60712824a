/*
 * A Function2 that stores the arguments of one of two composable calls and replays them with the
 * composer passed to invoke. kind, set by whichever constructor ran, picks ConceptCard (kind 0) or
 * the object-pack share recomposition (kind 1). The same Object fields hold different types for
 * each kind and are cast back in invoke.
 */
package unnamed;

import com.dalvavel.concepts.objects.compose.screen.share.ObjectPackShareKt;
import com.dalvavel.concepts.objects.domain.model.share.ShareObjectPackState;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PackShareAction implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object extra;
    public final int flags;
    public final int count;
    public final int mask;
    public final int kind;

    /**
     * Sets kind 0; first, second, third and extra must keep these types, because invoke casts them
     * back.
     */
    public PackShareAction(String first, DismissHandler second, TextStyle third, int flags,
                           int count, RequestOptions extra, int mask) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.count = count;
        this.extra = extra;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // Kind 0 ignores changed and passes ComposeUtils.changedFlags(mask | 1), so mask 4
                // becomes changedFlags(5).
                int safeChanged = ComposeUtils.changedFlags(mask | 1);
                ConceptCardKt.ConceptCard((String) first, (DismissHandler) second, (TextStyle) third, flags, count, (RequestOptions) extra, (ComposeComposer) composer, safeChanged);
                return Unit.INSTANCE;


            default:
                // Kind 1 passes the stored mask plus changed unboxed, so changed must be an
                // Integer here; extra comes before count in this call.
                return ObjectPackShareKt.recomposeObjectPackShare((ShareObjectPackState)first, (AppColors)second, (Function1)third, flags, (ComposeModifier)extra, count, mask, (ComposeComposer) composer, ((Integer)changed).intValue());
        }
    }
    /**
     * Sets kind 1, storing the state, colours and callback in the same Object fields that kind 0
     * uses.
     */
    public PackShareAction(ShareObjectPackState first, AppColors second, Function1 third, int flags, ComposeModifier extra, int count, int mask) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.extra = extra;
        this.count = count;
        this.mask = mask;
    }
}
