/*
 * Returns the following scaling mode, wrapping from the last back to the first.
 */
package com.dalvavel.concepts.presenter

import com.dalvavel.concepts.core.SelectionScalingMode

fun SelectionScalingMode.next(): SelectionScalingMode {
    return SelectionScalingMode.values()[(ordinal + 1) % SelectionScalingMode.values().size]
}
