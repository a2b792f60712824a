/*
 * Declares an empty class with no members.
 */
package com.dalvavel.concepts.core;

public final class LocaleKt {
}
