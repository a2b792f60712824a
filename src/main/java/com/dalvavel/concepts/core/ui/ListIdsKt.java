/*
 * A final class with no members, so it holds nothing and cannot be subclassed.
 */
package com.dalvavel.concepts.core.ui;

public final class ListIdsKt {
}
