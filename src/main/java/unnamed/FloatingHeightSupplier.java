package unnamed;

import com.dalvavel.concepts.controls.FloatingPosition;
import com.dalvavel.concepts.controls.OverlaysLayoutManagerKt;
import com.dalvavel.concepts.common.model.Size;

import kotlin.jvm.functions.Function0;

/*
 * Supplier handed to IntXKt.ifZero: tag 27 gives the height stored in the floating position,
 * a stored 0 meaning the workspace height (OverlaysLayoutManagerKt.resolveHeight).
 */
public final class FloatingHeightSupplier implements Function0 {
    private final Object position;
    private final Object size;
    private final byte tag;

    public FloatingHeightSupplier(Object position, Object size, byte tag) {
        this.position = position;
        this.size = size;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        if (this.tag == 27) {
            return OverlaysLayoutManagerKt.resolveHeight((FloatingPosition) this.position, (Size) this.size);
        }
        throw new IllegalStateException("FloatingHeightSupplier: unknown tag " + this.tag);
    }
}
