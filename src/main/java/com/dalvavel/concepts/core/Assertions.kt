package com.dalvavel.concepts.core

/**
 * Stops execution on a false condition by throwing AssertionError, in every build; the Java side
 * has thAssertDebug in AssertKt.
 */
fun thAssert(value: Boolean) {
    if (!value) {
        throw AssertionError()
    }
}
