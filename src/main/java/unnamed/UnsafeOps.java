/*
 * Performs a compare-and-swap on an object field through Unsafe at a raw field offset and reports
 * whether it succeeded.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeOps {

    public static boolean casObjectField(Unsafe unsafe, FailureAwareFuture obj, long offset, Object expectedValue, Object newValue) {
        // Retry while the field still holds the expected value
        do {
            if (unsafe.compareAndSwapObject(obj, offset, expectedValue, newValue)) {
                return true;
            }
        } while (unsafe.getObject(obj, offset) == expectedValue);

        // False means the field was seen holding a value other than expectedValue.
        return false;
    }

}
