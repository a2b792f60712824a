/*
 * Final class that declares no fields or methods.
 */
package com.dalvavel.concepts.core.export;

public final class ErrorKt {
}
