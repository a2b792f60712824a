/*
 * Two layering modes, Automatic and Manual, carrying explicit integer values 0 and 1.
 */
package com.dalvavel.concepts.core

enum class LayeringMode(val value: Int) {
    Automatic(0),
    Manual(1)
}
