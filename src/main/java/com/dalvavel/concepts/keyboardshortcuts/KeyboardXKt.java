/*
 * Static key-code checks that the class methods don't show in full: a direct test for the two
 * delete codes, and set lookups in KeyboardX.
 */
package com.dalvavel.concepts.keyboardshortcuts;

public final class KeyboardXKt {
    // KEYCODE_DEL or KEYCODE_FORWARD_DEL
    public static final boolean isDel(int keyCode) {
        return keyCode == 67 || keyCode == 112;
    }

    public static final boolean isModalPassThroughKey(int keyCode) {
        // The int is boxed to Integer for contains, and the set is read through the singleton
        // getter on every call.
        return KeyboardX.INSTANCE.getModalPassThroughKeys().contains(keyCode);
    }

    public static final boolean isSystemKey(int keyCode) {
        return KeyboardX.INSTANCE.getSystemKeys().contains(keyCode);
    }
}
