package unnamed;

import android.util.Log;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.ConcurrentModificationException;

import kotlin.jvm.functions.Function2;

/**
 * The error helpers the callers use in place of a throw statement, plus a small kind-selected
 * lambda. The throwing helpers always throw: a caller's "return null" after one is never reached.
 * The helpers named log, info, report and reportWarning only log and return, so their callers go
 * on with their own fallback (return null, return false, ...).
 * <p>
 * As a lambda (the int constructor) it is the alignment function of a spaced arrangement,
 * (remaining space, layout direction) -> offset, which keeps the items at the start.
 */
public final class CoroutineErrors implements Function2<Integer, LayoutDirection, Integer> {
    private static final String TAG = "Errors";

    public final int kind;

    public CoroutineErrors(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer remaining, LayoutDirection layoutDirection) {
        // Start alignment: no offset for the leftover space.
        return 0;
    }

    // Throwing helpers: IllegalArgumentException

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }

    public static void failInvalid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportInvalid(String message) {
        throw new IllegalArgumentException(message);
    }

    // Throwing helpers: IllegalStateException

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void invalidUsage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    // Logging helpers: the caller continues with its own fallback.

    public static void log(String message) {
        Log.e(TAG, message);
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void reportWarning(String message) {
        Log.w(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
