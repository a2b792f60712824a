/*
 * Reflective callable reference bound to no receiver; invoke delegates to get, which runs
 * invokeTarget on the reflected object and then throws, so invoke never returns a value.
 */
package unnamed;

public class ReflectivePropertyHolder extends ReflectiveBase implements ReflectiveTarget {
    public ReflectivePropertyHolder(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final void invokeTarget() {
        ReflectiveTarget target = (ReflectiveTarget) getReflected();
        target.invokeTarget();
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // getClass only dereferences factory, failing with NullPointerException if it is null; the
        // reflected callable is this object itself.
        ReflectionAccess.factory.getClass();
        return this;
    }

    @Override
    public Object get(Object obj) {
        invokeTarget();
        // throw null raises a NullPointerException, so get never completes normally once
        // invokeTarget returns.
        throw null;
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }
}
