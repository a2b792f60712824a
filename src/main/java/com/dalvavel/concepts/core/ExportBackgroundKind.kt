/*
 * Export background kinds with integer codes: Paper is 0, Transparent is 1.
 */
package com.dalvavel.concepts.core

enum class ExportBackgroundKind(val value: Int) {
    Paper(0),
    Transparent(1)
}
