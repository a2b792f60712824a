/*
 * An immutable pair of Boolean flags, canDelete and canRename, with data-class equality and copy.
 */
package com.dalvavel.concepts.core

data class ObjectActions(val canDelete: Boolean, val canRename: Boolean)
