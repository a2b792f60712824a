/*
 * Each constant carries an explicit Int code: None 0, Pro 1, PDF 2.
 */
package com.dalvavel.concepts.core

enum class PurchaseFeature(val value: Int) {
    None(0), Pro(1), PDF(2);
}
