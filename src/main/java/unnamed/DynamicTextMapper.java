/*
 * Function1 that hands the stored StoreStringLoader and the DynamicText argument to one of two
 * static loadDynamicText helpers. Kind 0 uses the StoreFrontKt helper and any other kind uses the
 * StoreKt helper, returning whatever that helper returns.
 */
package unnamed;

import com.dalvavel.concepts.store.StoreStringLoader;
import com.dalvavel.concepts.store.compose.StoreFrontKt;
import com.dalvavel.concepts.store.compose.StoreKt;
import com.dalvavel.concepts.store.model.DynamicText;

import kotlin.jvm.functions.Function1;

public final class DynamicTextMapper implements Function1 {
    public final int kind;
    public final StoreStringLoader loader;

    public DynamicTextMapper(StoreStringLoader storeStringLoader, int i) {
        kind = i;
        this.loader = storeStringLoader;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // An argument that is not a DynamicText fails the cast with a ClassCastException.
                return StoreFrontKt.loadDynamicText(this.loader, (DynamicText) obj);
            default:
                return StoreKt.loadDynamicText(this.loader, (DynamicText) obj);
        }
    }
}
