/*
 * Each invoke builds a new cg1 from the stored mode, 0.0f and the provider; the constructor
 * narrows its int to a byte.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FloatAnimationFactory implements Function0 {
    public final byte mode;
    public final Function0 provider;

    public FloatAnimationFactory(final int n, final Function0 provider) {
        this.mode = (byte)n;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return new cg1(this.mode, 0.0f, this.provider);
    }
}
