/*
 * Lists text edit actions, each with a fixed integer code from 0x00 to 0x04.
 */
package com.dalvavel.concepts.core

enum class TextEditAction(val value: Int) {
    Duplicate(0x00),

    Lock(0x01),

    Delete(0x02),

    Confirm(0x03),

    Cancel(0x04)
}
