/*
 * Supplies color values on demand through three shared Function0 singletons that differ only in
 * kind. Kind 0 packs a fixed constant into a ColorValue, kind 1 wraps ColorValue.DEFAULT, and kind
 * 2 or any other kind returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueFactory implements Function0<Object> {
    public static final ValueFactory copyFactory = new ValueFactory(1);
    public static final ValueFactory nullFactory;
    public static final ValueFactory seedFactory;
    public final int kind;

    static {
        seedFactory = new ValueFactory(0);
        nullFactory = new ValueFactory(2);
    }

    public ValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        long value;
        switch (this.kind) {
            case 0:
                value = ColorToArgb.pack(1308617531);
                return new ColorValue(value);
            case 1:
                value = ColorValue.DEFAULT;
                return new ColorValue(value);
        }
        return null;
    }
}
