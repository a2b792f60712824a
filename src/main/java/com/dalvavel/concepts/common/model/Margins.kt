/*
 * Four integer edge margins, with factories for equal margins and for zero.
 */
package com.dalvavel.concepts.common.model

data class Margins(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        fun all(margin: Int) = Margins(margin, margin, margin, margin)
        fun none() = Margins(0, 0, 0, 0)
    }
}
