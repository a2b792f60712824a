/*
 * An immutable value holding a name and a read-only flag, compared field by field as a data class.
 */
package com.dalvavel.concepts.core

data class ObjectState(val name: String, val isReadOnly: Boolean)
