/*
 * Bit values for input state. Each non-zero entry is a distinct power of two, so several can be
 * combined with bitwise OR and tested with AND.
 */
package com.dalvavel.concepts.core

/**
 * Bitmask values representing information about states of flags.
 */
private enum class InputFlag(val value: Int) {
    /**
     * Zero means no bit is set.
     */
    NONE(0),
    LEFT_BUTTON_PRESSED(1),
    RIGHT_BUTTON_PRESSED(2),
    MIDDLE_BUTTON_PRESSED(4),
    XBUTTON1_PRESSED(8),
    XBUTTON2_PRESSED(16),
    CONTROL_KEY_PRESSED(32),
    SHIFT_KEY_PRESSED(64),
    BARREL_BUTTON_PRESSED(128),
    ERASING(256),
    IN_RANGE(512),
    IN_CONTACT(1024),
    TOUCH_CONFIDENCE(2048),
    HORIZONTAL_MOUSE_WHEEL(4096),
}
