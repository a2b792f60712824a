/*
 * Kotlin form of ErrorsKt.errorCode (a Java static; AccountRepository calls it as an extension).
 */
package com.dalvavel.concepts.google

/** The string resource describing this sign-in failure; null means show nothing. */
fun Throwable.errorCode(): Int? = ErrorsKt.errorCode(this)
