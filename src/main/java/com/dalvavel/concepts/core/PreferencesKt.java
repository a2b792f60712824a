/*
 * A final class with no members and no state.
 */
package com.dalvavel.concepts.core;

public final class PreferencesKt {}
