/*
 * Two-value rotation setting, each constant tagged with a fixed Int: Disabled 0, Enabled 1.
 */
package com.dalvavel.concepts.core

enum class SelectionRotationMode(val value: Int) {
    Disabled(0),
    Enabled(1);
}
