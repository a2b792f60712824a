/*
 * A privileged action that finds the Unsafe singleton by reading each static field declared on
 * Unsafe reflectively and returning the first value that is an Unsafe instance.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLocator implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws IllegalAccessException {
        Unsafe unsafe = UnsafeAccess.unsafe;
        for (Field field : Unsafe.class.getDeclaredFields()) {
            // setAccessible is needed because the singleton field is private.
            field.setAccessible(true);
            Object obj = field.get(null);
            Class cls = Unsafe.class;
            Object objCast = cls.isInstance(obj) ? cls.cast(obj) : null;
            if (objCast != null) {
                return (Unsafe)objCast;
            }
        }
        // When no field holds an Unsafe instance, the search ends with NoSuchFieldError.
        throw new NoSuchFieldError("the Unsafe");
    }
}
