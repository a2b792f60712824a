/*
 * Kinds of clipboard payload, each tagged with an explicit integer code 0 to 2.
 */
package com.dalvavel.concepts.core

enum class ClipboardItemType(val value: Int) {
    ConceptsSelection(0),
    Image(1),
    Color(2)
}
