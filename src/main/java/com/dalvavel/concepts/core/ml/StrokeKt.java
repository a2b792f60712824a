/*
 * Holds nothing: a final class whose body declares no members.
 */
package com.dalvavel.concepts.core.ml;

public final class StrokeKt {
}
