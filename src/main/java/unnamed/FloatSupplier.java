/*
 * Wraps a fixed float as a no-argument Kotlin function that returns it boxed on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {
    public final float value;

    public FloatSupplier(float value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(this.value);
    }
}
