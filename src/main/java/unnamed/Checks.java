package unnamed;

import android.util.Log;

import java.util.Objects;

/**
 * Argument, state and null checks the callers use in place of inline throw statements. The
 * fail/illegal/report helpers always throw, so a caller's "return null" after one is never
 * reached; warn only logs.
 */
public final class Checks {
    private static final String TAG = "Checks";

    private Checks() {
    }

    // Null checks

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static <T> T notNull(T value) {
        return checkNotNull(value);
    }

    /** A missing view, argument or root: the generated bindings throw NullPointerException. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void fail() {
        throw new NullPointerException();
    }

    public static <T> T requireValid(T value) {
        return checkNotNull(value);
    }

    // Argument checks

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireFormat(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Collection capacities and sizes must not be negative. */
    public static int checkCapacity(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** The first count slots of the array must be non-null; the array is returned. */
    public static Object[] checkElements(int count, Object[] array) {
        for (int index = 0; index < count; index++) {
            if (array[index] == null) {
                throw new NullPointerException("at index " + index);
            }
        }
        return array;
    }

    // State checks

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    // Other helpers

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
