package unnamed;

import com.dalvavel.concepts.controls.FloatingPosition;
import com.dalvavel.concepts.controls.OverlaysLayoutManagerKt;

import kotlin.jvm.functions.Function0;

/*
 * Supplier handed to IntXKt.ifZero: tag 5 gives the width stored in the floating position
 * (OverlaysLayoutManagerKt.widthOf), null when it has no size.
 */
public final class FloatingWidthSupplier implements Function0 {
    private final Object position;
    private final byte tag;

    public FloatingWidthSupplier(Object position, byte tag) {
        this.position = position;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        if (this.tag == 5) {
            return OverlaysLayoutManagerKt.widthOf((FloatingPosition) this.position);
        }
        throw new IllegalStateException("FloatingWidthSupplier: unknown tag " + this.tag);
    }
}
