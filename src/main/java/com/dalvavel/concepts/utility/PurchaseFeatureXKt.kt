/*
 * ORs every feature's value into one Int mask, and an empty set yields 0.
 */
package com.dalvavel.concepts.utility

import com.dalvavel.concepts.core.PurchaseFeature

fun Set<PurchaseFeature>.or(): Int = fold(0) { acc, feature ->
    acc
            .or(feature.value)
}
