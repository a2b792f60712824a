package com.dalvavel.concepts.core

class DBDocument {

    // Pointer to the native document, managed by native code.
    private var nativePtr: Long = 0

    external fun empty(): Boolean

    /**
     * Returns Any?, so callers must cast the result and handle null.
     */
    external fun propertyWithKeyPath(keyPath: String): Any?
}
