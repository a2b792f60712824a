/*
 * Holds a fixed set of named color constants as packed int values, read statically; the private
 * constructor leaves INSTANCE as the only object.
 */
package com.dalvavel.concepts.style;

public final class StoreColor {
    public static final StoreColor INSTANCE = new StoreColor();
    public static final int WHITE = -1;
    public static final int TEAL = -11965073;
    public static final int BLUE = -13066802;
    public static final int TEAL_LIGHT = -8805988;
    public static final int PURPLE = -6325270;

    private StoreColor() {
        super();
    }
}
