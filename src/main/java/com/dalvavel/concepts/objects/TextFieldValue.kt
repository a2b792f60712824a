/*
 * Pairs a text value with a Boolean flag named debounce.
 */
package com.dalvavel.concepts.objects

data class TextFieldValue(val value: String, val debounce: Boolean)
