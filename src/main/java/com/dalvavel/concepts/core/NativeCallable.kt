package com.dalvavel.concepts.core

/**
 * Anything whose methods call into the native engine. callNative and callNativeFast check
 * isValid before each call, so a released handle is never passed on to native code.
 */
interface NativeCallable {
    /**
     * Whether the object may still be used for native calls.
     */
    val isValid: Boolean
}
