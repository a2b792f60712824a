/*
 * Holds one folder string as a value with data-class equality and copying.
 */
package com.dalvavel.concepts.storage.model

data class RootFolder(val folder: String)
