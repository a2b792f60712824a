/*
 * Four status bar groups coded 0 to 3 in declaration order.
 */
package com.dalvavel.concepts.core

enum class StatusBarGroup(val value: Int) {
    Measurements(0), Offset(1), Zoom(2),
    Rotation(3);
}
