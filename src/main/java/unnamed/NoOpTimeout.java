/*
 * mx6 whose overrides do nothing: e and h ignore their argument and return this, and g returns at
 * once.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends mx6 {

    @Override
    public final mx6 e(final long n) {
        return this;
    }

    @Override
    public final void g() {
    }

    @Override
    public final mx6 h(final long n) {
        TimeUnit.MILLISECONDS.getClass();
        return this;
    }
}
