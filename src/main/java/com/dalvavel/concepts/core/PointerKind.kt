/*
 * A private enum, visible only within this file, that gives three input kinds the Int codes 0, 1
 * and 2.
 */
package com.dalvavel.concepts.core

private enum class PointerKind(val value: Int) {
    MOUSE(0), PEN(1), TOUCH(2);
}
