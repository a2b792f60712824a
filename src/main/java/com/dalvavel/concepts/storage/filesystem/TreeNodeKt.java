/*
 * Declares an empty final class with no members, fields, or methods.
 */
package com.dalvavel.concepts.storage.filesystem;

public final class TreeNodeKt {}
