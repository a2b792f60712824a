/*
 * Wraps calls into native-backed objects so they run only while the object reports itself valid.
 * callNative records a short caller backtrace from getBacktrace as crash-report metadata, runs the
 * function, and removes those entries in a finally block, so they exist only during the call, even
 * when it throws. callNativeFast skips the metadata, and both report an error and return null for
 * an invalid object.
 */
package com.dalvavel.concepts.core;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import timber.log.Timber;
import com.bugsnag.android.Bugsnag;

public final class NativeCallKt {
    public static final String NATIVECALL_BUGSNAG_NAME = "nativecalltrace";
    public static final String NATIVECALL_BUGSNAG_SECTION = "Crash";
    public static final String NATIVECALL_IGNORE_FILENAME = "NativeCall";
    /**
     * getBacktrace stops at this many entries, so one call adds at most four metadata keys.
     */
    public static final int NATIVECALL_MAX_BACKTRACE_SIZE = 4;

    public static final <T extends NativeCallable, R> R callNative(T callable, Function1<? super T, ? extends R> fn) {
        if (callable.isValid()) {
            String[] backtrace = getBacktrace();
            int length = backtrace.length;
            int i = 0;
            // Attach the caller backtrace to crash reports while the native call runs
            for (int index = 0; index < length; index++) {
                // Each key is built from the frame's index and the name prefix; the finally block
                // rebuilds keys with the same formula so exactly these entries are removed.
                String format = NATIVECALL_BUGSNAG_NAME + "_" + index;
                String str = backtrace[index];
                Bugsnag.addMetadata(NATIVECALL_BUGSNAG_SECTION, format, str);
            }
            try {
                return fn.invoke(callable);
            } finally {
                int length2 = backtrace.length;
                while (i < length2) {
                    String format = NATIVECALL_BUGSNAG_NAME + "_" + i;
                    // Bugsnag drops the Crash section itself once its last entry is cleared.
                    Bugsnag.clearMetadata(NATIVECALL_BUGSNAG_SECTION, format);
                    i++;
                }
            }
        }
        // Also reached after a valid call returns, because the return sits inside the branch; this
        // line runs only for an invalid callable.
        Timber.e("Method called on invalid native object");
        return null;
    }

    /**
     * The same call for a function that does not take the callable, as the Java wrappers write it:
     * callNative(this, () -> fooImpl()).
     */
    public static final <T extends NativeCallable, R> R callNative(T callable, Function0<? extends R> fn) {
        return callNative(callable, (Function1<T, R>) it -> fn.invoke());
    }

    /**
     * Same validity check as callNative, without recording or removing any backtrace metadata.
     */
    public static final <T extends NativeCallable, R> R callNativeFast(T callable, Function1<? super T, ? extends R> fn) {
        if (callable.isValid()) {
            return fn.invoke(callable);
        }
        Timber.e("Method called on invalid native object");
        return null;
    }

    /**
     * callNativeFast for a function that does not take the callable.
     */
    public static final <T extends NativeCallable, R> R callNativeFast(T callable, Function0<? extends R> fn) {
        return callNativeFast(callable, (Function1<T, R>) it -> fn.invoke());
    }

    /**
     * Collects "file:line" strings, innermost frame first. With frames from two files containing
     * NativeCall, then A:10, B:20, C:30, D:40, E:50, the flag skips A:10 and the result is B:20,
     * C:30, D:40, E:50. The walk stops there because the cap is reached.
     */
    public static final String[] getBacktrace() {
        StackTraceElement[] it = new Throwable().getStackTrace();
        String[] strArr = new String[0];
        int length = it.length;
        boolean lastWasNativeCall = false;
        int i = 0;
        while (i < length) {
            StackTraceElement stackTraceElement = it[i];
            // Frames with no file name or a negative line number are ignored and leave the skip
            // flag unchanged.
            if (stackTraceElement.getFileName() != null && stackTraceElement.getLineNumber() >= 0) {
                String fileName = stackTraceElement.getFileName();
                if (StringsKt.contains(fileName, NATIVECALL_IGNORE_FILENAME, false)) {
                    lastWasNativeCall = true;
                } else {
                    // Skip the frame directly following a NativeCall frame
                    if (lastWasNativeCall) {
                        lastWasNativeCall = false;
                    } else {
                        strArr = ArraysKt.plus(strArr, stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber());
                        if (strArr.length == NATIVECALL_MAX_BACKTRACE_SIZE) {
                            break;
                        }
                    }
                }
            }
            i++;
        }
        return strArr;
    }
}
