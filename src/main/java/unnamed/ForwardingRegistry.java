/*
 * Implements ew5 by passing every call to delegate with its arguments unchanged and returning the
 * delegate's result.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ForwardingRegistry implements ew5 {
    public final fw5 delegate;
    public final eq1 provider;

    public ForwardingRegistry(fw5 delegate, eq1 provider) {
        this.delegate = delegate;
        this.provider = provider;
    }

    @Override
    public final boolean a(Object value) {
        return this.delegate.a(value);
    }

    @Override
    public final Map b() {
        return this.delegate.b();
    }

    @Override
    public final Object c(String key) {
        return this.delegate.c(key);
    }

    @Override
    public final dw5 d(String key, Function0 valueProvider) {
        return this.delegate.d(key, valueProvider);
    }
}
